/*
 * Shows a list of BaseMenuType options in a bottom sheet and lets the user pick one (single mode)
 * or several (multi mode). The selection lives in des, the list the caller passes in and can read
 * back through getDes. Every bind redraws a row from des, and every tap changes des and then asks
 * for the affected rows to be rebound. After each tap, and on each bind in multi mode, the
 * listener gets the mode, the selected count and the amount over maxCount. An option whose text
 * equals the translated "no matter" or "all" label is exclusive: picking it clears the others, and
 * picking a normal option removes it.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.util.ArrayList;

public class BottomSheetCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sentinel for "no limit": the over-limit amount is only computed when maxCount > 0, so -1 or
     * any value <= 0 reports 0.
     */
    private static int NOTSETMAXVALUE = -1;
    private LayoutInflater inflater = null;
    private BottomSheetCountListener bottomSheetCountListener;
    private ArrayList<BaseMenuType> baseMenuTypes;
    /**
     * The constructors replace this with the caller's list, so the adapter and the caller share
     * one list object and changes on either side show on the other.
     */
    private ArrayList<BaseMenuType> des = new ArrayList<>();
    /**
     * When noDefult is true, onBindViewHolder does not add the first option to an empty selection.
     */
    private boolean isSingle, noDefult;
    private int maxCount = NOTSETMAXVALUE;
    private int defultSelect = 0;
    private Context context;
    /**
     * Resolved once when the adapter is built, and compared by text against each option to find
     * the exclusive "no matter" option.
     */
    private final String noMatterText = getTranslatedText(R.string.resume_nomatter);

    private String getTranslatedText(@StringRes int resId) {
        return LanguageHelper.getINSTANCE().getTranslatedText(resId);
    }

    /**
     * The "all" label, used the same way as noMatterText to find the exclusive option.
     */
    private final String allText = getTranslatedText(R.string.searchResult_all);

    /**
     * Holds the label, checkbox, single-mode tick image and clickable row of one
     * bottom_sheet_item_one view.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        CheckBox checkBox;
        ImageView singleImg;
        RelativeLayout layout;

        public MyHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(dorvovia.app1111.R.id.item_text);
            layout = (RelativeLayout) itemView.findViewById(dorvovia.app1111.R.id.item_layout);
            checkBox = (CheckBox) itemView.findViewById(dorvovia.app1111.R.id.item_done);
            singleImg = (ImageView) itemView.findViewById(dorvovia.app1111.R.id.single_checked);
        }
    }

    /*
     * isSingle(false) // Multiple select isSingle(true) // Single select
     * maxCount.. // maxCount  比如 限制Max 3 input : maxCount  > 0. intput : maxCount <= 0
     * is no Limit Max Value.
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes,
                                      ArrayList<BaseMenuType> des, boolean isSingle, BottomSheetCountListener bottomSheetCountListener) {
        // Delegates with NOTSETMAXVALUE, so this adapter never reports an over-limit amount.
        this(context, baseMenuTypes, des, isSingle, NOTSETMAXVALUE, bottomSheetCountListener);
    }

    /*
     * isSingle(false) // Multiple select isSingle(true) // Single select
     * maxCount.. // maxCount  比如 限制Max 3 input : maxCount  > 0. intput : maxCount <= 0
     * is no Limit Max Value.
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes,
                                      ArrayList<BaseMenuType> des, boolean isSingle, int maxCount, BottomSheetCountListener bottomSheetCountListener) {
        this.baseMenuTypes = baseMenuTypes;
        this.context = context;
        this.isSingle = isSingle;
        this.maxCount = maxCount;
        this.bottomSheetCountListener = bottomSheetCountListener;
        this.des = des;

        // Fetched once here and used by onCreateViewHolder for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only takes effect if it is called before the first bind, because the default is added during
     * binding.
     */
    public void setNoDefult(boolean noDefult) {
        this.noDefult = noDefult;
    }

    /**
     * Same as the maxCount constructor but with no limit and with the default selection switched
     * on or off up front.
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes,
                                      ArrayList<BaseMenuType> des, boolean isSingle, boolean noDefult, BottomSheetCountListener bottomSheetCountListener) {
        this.noDefult = noDefult;
        this.baseMenuTypes = baseMenuTypes;
        this.context = context;
        this.isSingle = isSingle;
        this.maxCount = NOTSETMAXVALUE;
        this.bottomSheetCountListener = bottomSheetCountListener;
        this.des = des;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return baseMenuTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        final MyHolder myHolder = ((MyHolder) holder);
        final BaseMenuType baseMenuType = baseMenuTypes.get(position);
        // Exact equality is used here, while the tap handler tests the first selected entry with
        // contains.
        final boolean isNoMatterAndAll = baseMenuType.getDes().equals(noMatterText) || baseMenuType.getDes()
            .equals(allText);

        myHolder.itemText.setText(baseMenuType.getDes());

        // Default selection: with nothing chosen, and the first option's number 0, the option at
        // position 0 is added, whichever row happens to bind first.
        if (des.size() == 0 && baseMenuTypes.get(0).getNo() == 0 && !noDefult)
            des.add(baseMenuTypes.get(0));

        // Holders are recycled, so the row is first reset to unselected; without this a row could
        // keep the tick of the option it showed before.
        myHolder.singleImg.setVisibility(View.GONE);
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);
        myHolder.checkBox.setChecked(false);

        if (!isSingle) {
            // Example: with maxCount 3 and 5 selected the listener gets 2; with maxCount -1 it
            // gets 0.
            int overLimitCont = maxCount > 0
                ? des.size() - maxCount
                : 0; // > 0 => 超出
            if (bottomSheetCountListener != null)
                bottomSheetCountListener.BottomSheetCountListener(isSingle, des.size(), overLimitCont);
        } else
            myHolder.checkBox.setVisibility(View.GONE);

        // Matches on the description text, while deselection below matches on getNo.
        for (BaseMenuType item : des) {
            if (baseMenuType.getDes().equals(item.getDes())) {
                singleCheck(myHolder);
            }
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                // Selected state is read from the view, which singleCheck and the reset above keep
                // in step with des. In single mode a tap on the ticked row picks it again.
                if (myHolder.itemText.isSelected() && !isSingle) {
                    // Multi-mode deselect removes the first entry with the same number and resets
                    // this row's views directly, with no rebind.
                    if (des.size() > 0) {
                        for (int i = 0; i < des.size(); i++) {
                            if (des.get(i)
                                .getNo() == baseMenuType.getNo()) {
                                des.remove(i);
                                break;
                            }
                        }
                        myHolder.singleImg.setVisibility(View.GONE);
                        myHolder.itemText.setSelected(false);
                        myHolder.layout.setSelected(false);
                        myHolder.checkBox.setChecked(false);
                    }
                } else {
                    // Single mode replaces the whole selection and rebinds every row, so the old
                    // row loses its tick.
                    if (isSingle) {
                        des.clear();
                        des.add(baseMenuType);
                        notifyDataSetChanged();
                    } else {
                        // Example: des is [All] and the user taps "B". The first entry holds the
                        // all text, so it is removed and row 0, where the default option sits, is
                        // rebound; des becomes [B].
                        if (!isNoMatterAndAll) {
                            if (des.size() > 0)
                                if (des.get(0)
                                    .getNo() == 0 || des.get(0)
                                    .getDes()
                                    .contains(allText) || des.get(0)
                                    .getDes()
                                    .contains(noMatterText)) {
                                    des.remove(0);
                                    notifyItemChanged(0);
                                }
                            // The limit is not enforced here: the new entry is always added, and
                            // any excess only shows up in overLimitCont.
                            des.add(baseMenuType);
                            // Uses the holder's current position rather than the position captured
                            // at bind time.
                            notifyItemChanged(myHolder.getBindingAdapterPosition());
                        } else {
                            // Picking an exclusive option drops every other selection and rebinds
                            // all rows.
                            des.clear();
                            des.add(baseMenuType);
                            notifyDataSetChanged();
                        }
                    }
                }

                // Reported after every tap in both modes; in single mode the count is always 1
                // after a tap.
                int overLimitCont = maxCount > 0
                    ? des.size() - maxCount
                    : 0; // > 0 => 超出

                if (bottomSheetCountListener != null)
                    bottomSheetCountListener.BottomSheetCountListener(isSingle, des.size(), overLimitCont);
            }
        });
    }

    /**
     * Marks a row as selected: single mode shows the tick image and hides the checkbox, multi mode
     * checks the box.
     */
    private void singleCheck(MyHolder myHolder) {
        myHolder.itemText.setSelected(true);
        myHolder.layout.setSelected(true);

        if (isSingle) {
            myHolder.singleImg.setVisibility(View.VISIBLE);
            myHolder.checkBox.setVisibility(View.GONE);
        } else {
            myHolder.singleImg.setVisibility(View.GONE);
            myHolder.checkBox.setChecked(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyHolder(inflater.inflate(dorvovia.app1111.R.layout.bottom_sheet_item_one, parent, false));
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<BaseMenuType> getDes() {
        return des;
    }

    /**
     * Empties the selection; on the next bind the default option is added again unless noDefult is
     * set.
     */
    public void clear() {
        des.clear();

        notifyDataSetChanged();
    }
}
