/*
 * Binds SystemActData notices into a list with sticky group headers that sort each row by age into
 * 今天, 本週 or 更久以前. In normal mode, a row tap forwards the notice's actions to the
 * NoticeActionCallBack and marks the notice read locally. In edit mode, rows show checkboxes and
 * taps toggle them. Selected notices are tracked by unique ID in uniqeIDList, and every change
 * made by a tap or by setAll is reported through onActionReadBack, while setEdit clears the
 * selection without reporting.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.SystemActData;

import dorvovia.app1111.InterViewCallback.NoticeActionCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.LogoView;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoticeActAdapter extends StickyViewAdapter {
    /**
     * Action form value that sends a row tap to onActionDeclartCallBack instead of
     * onActionCallBack.
     */
    private static final int DECLART = 3;
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<SystemActData> dataList;
    private NoticeActionCallBack mCallBack;
    private boolean isEdit = false;

    /**
     * IDs of the checked rows; the contains checks keep each ID at most once, and rows read their
     * check state back from it when rebound.
     */
    private ArrayList<String> uniqeIDList = new ArrayList<>();

    public NoticeActAdapter(Context context, ArrayList<SystemActData> list, NoticeActionCallBack callBack){
        this.mContext = context;
        this.dataList = list;
        this.mCallBack = callBack;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setEdit(Boolean edit){
        isEdit = edit;
        // Entering or leaving edit mode drops the selection, then rebinds every row so the
        // checkbox column appears or hides.
        uniqeIDList.clear();
        notifyDataSetChanged();
    }

    @Override
    public String getGroupName(int position) {
        // Only a leading yyyy/MM/dd part of the time is parsed; if parsing fails, listD stays null
        // and is passed on as is.
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd");
        Date nowD = new Date(System.currentTimeMillis());
        Date listD = null;
        try {
            listD = s.parse(dataList.get(position).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int DayCount = getGapCount(listD, nowD);
        // A day gap below 1 is 今天, 1 to 6 is 本週, and 7 or more is 更久以前; e.g. a gap of 3 gives 本週.
        if (DayCount < 1) {
            return "今天";
        } else if (DayCount < 7) {
            return "本週";
        } else {
            return "更久以前";
        }
    }

    @Override
    public boolean isItemHeader(int position) {
        if (dataList == null || position >= dataList.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        } else {
            // A row starts a group when its group name differs from the row above, so names 今天,
            // 今天, 本週 put headers on rows 0 and 2. Each call parses two dates.
            return !getGroupName(position - 1).equals(getGroupName(position));
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        ViewHolder holder = (ViewHolder)viewHolder;
        onDataBindViewHolder(holder, i);
    }

    public void onDataBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if(dataList == null)
            return;
        try {
            SystemActData data = dataList.get(position);

            // These two views are hidden on every row of this list.
            holder.blockLayout.setVisibility(View.GONE);
            holder.positionText.setVisibility(View.GONE);

            if(isEdit){
                // Edit mode gives the row a right padding of -130 and shows the checkbox column;
                // leaving it resets the padding and unchecks the box.
                holder.mainLayout.setPadding(0, 0, -130, 0);
                holder.checkboxLayout.setVisibility(View.VISIBLE);
            }else{
                holder.mainLayout.setPadding(0, 0, 0, 0);
                holder.checkboxLayout.setVisibility(View.GONE);
                holder.checkBox.setChecked(false);
            }

            // Shows the group title on the first row and wherever isItemHeader finds a change of
            // group.
            if (position == 0 || isItemHeader(position)) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.titleText.setText(getGroupName(position));
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }

            // Holders are reused, so the check state is restored from uniqeIDList rather than kept
            // from the previous row.
            if(uniqeIDList.contains(data.getUniqeID())){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }

            holder.mailTypeText.setText(data.getTitle());
            holder.companyNameText.setText(data.getContent());
            holder.dateText.setText(data.getTime());

            holder.image.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_button_color));
            // Uses the alarm icon when the type equals the notice_system string, and the bell icon
            // otherwise.
            holder.image.setImageResource(mContext.getResources().getString(R.string.notice_system).equals(data.getType())? R.drawable.icon_30_alarm : R.drawable.icon_30_menu_bell);
            // Unread notices get a white background and a bold title; read ones get the
            // read_background color and normal weight.
            holder.backgroundLayout.setBackgroundColor(!data.isLocalRead() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.read_background));
            holder.mailTypeText.setTypeface(!data.isLocalRead() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled itself on click, so setUniqeIDList reads
                    // the new state.
                    setUniqeIDList(holder, data);
                }
            });

            holder.mainLayout.setOnClickListener(v -> {
                if(isEdit){
                    // A programmatic setChecked does not fire the checkbox's click listener, so
                    // the ID list is synced by hand right after.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    setUniqeIDList(holder, data);
                    return;
                }

                // With null actions no callback runs, but the notice is still marked read. An
                // empty list, or a first action of form DECLART, goes to onActionDeclartCallBack;
                // any other first form, e.g. 1, goes to onActionCallBack with all the actions.
                if(data.getActions() != null){
                    if(data.getActions().size() != 0 && data.getActions().get(0).getForm() != DECLART){
                        mCallBack.onActionCallBack(data.getActions(), data.getUniqeID());
                    }else {
                        mCallBack.onActionDeclartCallBack(data);
                    }
                }
                // Only the local flag changes; rebinding this row applies the read background and
                // the normal title weight.
                data.setLocalRead(true);
                notifyItemChanged(position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.notice_message_item, viewGroup, false));
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout checkboxLayout;

        private ConstraintLayout mainLayout;
        private LinearLayout blockLayout;
        private LinearLayout backgroundLayout;
        private RelativeLayout titleLayout;
        private ImageView reIcon;
        private CheckBox checkBox;

        private TextView titleText;
        private TextView positionText;
        private TextView mailTypeText;
        private TextView dateText;
        private TextView companyNameText;
        private TextView statusText;

        private CustomImageView image;
        private LogoView imageLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.notice_company_mainlayout);
            checkboxLayout = itemView.findViewById(R.id.checkbox_layout);

            imageLogo = itemView.findViewById(R.id.notice_message_logo);
            image = itemView.findViewById(R.id.notice_message_image);
            mailTypeText = itemView.findViewById(R.id.notice_message_mailtype);
            positionText = itemView.findViewById(R.id.notice_message_position);
            companyNameText = itemView.findViewById(R.id.notice_message_companyname);
            statusText = itemView.findViewById(R.id.notice_message_status);
            dateText = itemView.findViewById(R.id.notice_message_date);

            reIcon = itemView.findViewById(R.id.notice_report_icon);
            blockLayout = itemView.findViewById(R.id.notice_block_layout);

            titleLayout = itemView.findViewById(R.id.title_view);
            titleText = itemView.findViewById(R.id.title_text);

            backgroundLayout = itemView.findViewById(R.id.act_main_view);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }

    public void setAll(boolean isAll){
        // A fresh list object replaces the old one, so a list obtained earlier from getUniqeIDList
        // or onActionReadBack no longer follows the selection.
        uniqeIDList = new ArrayList<>();
        if(isAll){
            for(int i = 0; i< dataList.size(); i++) {
                // Notices that share an ID are added once.
                if (!uniqeIDList.contains(dataList.get(i).getUniqeID()))
                    uniqeIDList.add(dataList.get(i).getUniqeID());
            }
        }
        notifyDataSetChanged();
        if(mCallBack != null)
            mCallBack.onActionReadBack(uniqeIDList);
    }

    /**
     * Syncs one notice's ID with its checkbox: it is added if checked and absent, or removed if
     * unchecked, and then the whole list is reported.
     */
    private void setUniqeIDList(@NonNull ViewHolder holder, SystemActData data){
        if (holder.checkBox.isChecked()) {
            if (!uniqeIDList.contains(data.getUniqeID()))
                uniqeIDList.add(data.getUniqeID());
        } else {
            // remove(Object) drops the first equal string, which is the only copy, given the
            // contains check on add.
            uniqeIDList.remove(data.getUniqeID());
        }
        if(mCallBack != null)
            mCallBack.onActionReadBack(uniqeIDList);
    }

    /**
     * Returns the live list, not a copy, so later checkbox changes show up in it until setAll
     * swaps it.
     */
    public ArrayList<String> getUniqeIDList(){
        if(uniqeIDList == null)
            uniqeIDList = new ArrayList<>();
        return uniqeIDList;
    }
}
