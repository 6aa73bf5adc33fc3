/*
 * Shows a list of resumes to choose from, one row per ResumeData, with its name, a summary taken
 * from its message, a radio button and a read-only row of notification choices. The list in
 * pairArray is the only data source: getItemCount reads its size, onBindViewHolder reads one entry
 * by position, and setData swaps the list and redraws every row. The check mark comes from each
 * item's selected flag. A tap on a radio button only passes the row position to the callback, so
 * the callback owner must update the flags and refresh the list for the mark to move.
 */
package dorvovia.app1111.view.Match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;

import dorvovia.app1111.InterViewCallback.MatchReplaceCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference rather than a copy. Later edits by the caller show up
     * only after a notify call.
     */
    private ArrayList<ResumeData> pairArray = new ArrayList<>();
    private Context context;

    private LayoutInflater inflater = null;
    private MatchReplaceCallback callback;

    public MatchAdapter(Context context , ArrayList<ResumeData> items, MatchReplaceCallback matchReplaceCallback) {
        pairArray = items;
        this.context = context;
        this.callback = matchReplaceCallback;
        // The inflater is fetched once from the constructor's context and reused by every
        // onCreateViewHolder call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return pairArray.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position must lie within 0..size-1 of the current list, or get throws.
        final ResumeData item = pairArray.get(position);
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // A new three-entry list and nested adapter are built on every bind, so a recycled row
        // never keeps the previous resume's notification state.
        ArrayList<BaseMenuType> mNotifyList = new ArrayList<>();

        // The display order follows these add calls, while the numeric keys passed with the labels
        // are 1, 2 and 0.
        mNotifyList.add(BaseMenuTypeKt.newBaseMenuType(1, context.getString(R.string.everyday_notify)));
        mNotifyList.add(BaseMenuTypeKt.newBaseMenuType(2, context.getString(R.string.week_notify)));
        mNotifyList.add(BaseMenuTypeKt.newBaseMenuType(0, context.getString(R.string.no_notify)));

        NotifyAdapter notifyAdapter = new NotifyAdapter();
        // The nested list is display only: clicks are turned off and null is passed as the last
        // argument.
        notifyAdapter.setClickable(false);
        notifyAdapter.setData(context,  mNotifyList, item, null);
        myViewHolder.getRvNotify().setAdapter(notifyAdapter);
        myViewHolder.getRvNotify().setItemAnimator(new DefaultItemAnimator());
        // The span count equals the entry count of 3, so all choices sit side by side on one line.
        myViewHolder.getRvNotify().setLayoutManager(new GridLayoutManager(
                context, mNotifyList.size()));
        Utils.setRecyclerViewPadding(myViewHolder.getRvNotify(), notifyAdapter, 1, 10, 0);

        // Every extra control of the shared resume_item layout is hidden on each bind. Only the
        // name, summary, radio button and notification row stay visible.
        myViewHolder.getNotifyCheckbox().setVisibility(View.GONE);
        myViewHolder.getNotifyText().setVisibility(View.GONE);
        myViewHolder.getImgEdit().setVisibility(View.GONE);
        myViewHolder.getImgTrash().setVisibility(View.GONE);
        myViewHolder.getSimpleResumeTag().setVisibility(View.GONE);
        myViewHolder.getTxtCondition().setVisibility(View.GONE);
        myViewHolder.getTxtJobCount().setVisibility(View.GONE);
        myViewHolder.getValue().setText(item.getResumeName());
        // getResumeRole and getResumeMsg are dereferenced with no null check, so both must be
        // non-null.
        int role_length = item.getResumeRole().length();
        // Uses the "not written" text when the role is empty or the message is shorter than 4
        // characters. It does the same when
        // the role is exactly one character shorter than the message, which is read as the message
        // holding no more than the role.
        if (role_length == 0 || item.getResumeMsg().length() < 4 || role_length == item.getResumeMsg().length() - 1
        ) {
            myViewHolder.getSubTitle().setText(context.getString(R.string.not_write));
        } else {
            // Assumes the message wraps the text as three leading characters plus one trailing
            // character. A message of 4 characters gives an empty string here, and the branch
            // below then shows the "not written" text. Shorter messages are handled by the branch
            // above and never reach this line.
            String msg = item.getResumeMsg().substring(3, item.getResumeMsg().length() - 1);
            if(msg.isEmpty()){
                msg = context.getString(R.string.not_write);
            }
            myViewHolder.getSubTitle().setText(msg);
        }
        myViewHolder.getRadioButton().setVisibility(View.VISIBLE);
        // The lambda captures the position this row was bound with and passes that index to the
        // callback.
        myViewHolder.getRadioButton().setOnClickListener(view -> callback.callback(position));
        // The check state is set from the item on every bind, so a recycled row never shows the
        // previous row's check mark.
        myViewHolder.getRadioButton().setChecked(item.getSelected());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is passed
        // only so the layout params resolve.
        return new MyViewHolder(inflater.inflate(R.layout.resume_item, parent,
                false));
    }



    /**
     * Looks up each child view once per created row, so binds reuse the references instead of
     * searching the view tree again.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView value;
        private TextView subTitle;
        private RadioButton radioButton;
        private RecyclerView rvNotify;
        private CheckBox notify_checkbox;
        private TextView notify_text;
        private ImageView img_edit;
        private ImageView img_trash;
        private TextView simple_resume_tag;
        private TextView txt_condition;
        private TextView txt_job_count;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.txt_resume_name);
            subTitle = itemView.findViewById(R.id.txt_resume_sub);
            radioButton = itemView.findViewById(R.id.radio_button);
            rvNotify = itemView.findViewById(R.id.notify_recycler_view);
            notify_checkbox = itemView.findViewById(R.id.notify_checkbox);
            notify_text = itemView.findViewById(R.id.notify_text);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_trash = itemView.findViewById(R.id.img_trash);
            simple_resume_tag = itemView.findViewById(R.id.simple_resume_tag);
            txt_condition = itemView.findViewById(R.id.txt_condition);
            txt_job_count = itemView.findViewById(R.id.txt_job_count);
        }

        public TextView getValue() {
            return value;
        }

        public TextView getSubTitle() {
            return subTitle;
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public RecyclerView getRvNotify() {
            return rvNotify;
        }

        public CheckBox getNotifyCheckbox() {
            return notify_checkbox;
        }

        public TextView getNotifyText() {
            return notify_text;
        }

        public TextView getSimpleResumeTag() {
            return simple_resume_tag;
        }

        public TextView getTxtCondition() {
            return txt_condition;
        }

        public TextView getTxtJobCount() {
            return txt_job_count;
        }

        public ImageView getImgEdit() {
            return img_edit;
        }

        public ImageView getImgTrash() {
            return img_trash;
        }

    }


    /**
     * Replaces the list reference and redraws all rows at once. Later changes to the passed list
     * need another notify call before they show.
     */
    public void setData(ArrayList<ResumeData> resumeList) {
        pairArray = resumeList;
        notifyDataSetChanged();
    }


}
