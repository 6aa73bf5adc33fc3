/*
 * Shows overseas options as expandable rows, one per top-level (layer 1) option, each listing the
 * second-level entries that share its nameC. The constructor keeps only options numbered 110000 or
 * more and sorts them by layer into rows (baseOptionTypeC), children (baseOptionTypeB) and dialog
 * entries (baseOptionTypeA). With showCountry each top-level option is also added as a child so
 * the whole country can be picked. Tapping a child passes a list built through getDialogList to
 * the click listener, setmSelectedList stores counts that binding shows as badges, and layoutPos
 * remembers expanded rows.
 */
package dorvovia.app1111.view.Search.Area;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.JobPositionItemView;

import java.util.ArrayList;

public class JobOverseasAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<BaseOptionType> baseOptionType;
    ArrayList<BaseOptionType> baseOptionTypeC = new ArrayList<>();
    ArrayList<BaseOptionType> baseOptionTypeB = new ArrayList<>();
    ArrayList<BaseOptionType> baseOptionTypeA = new ArrayList<>();
    Context context;
    private LayoutInflater inflater = null;
    private boolean isNeedAll;
    private boolean showCountry;

    ArrayList<String> layoutPos = new ArrayList<>();

    ListItemOnclickListener listItemOnclickListener;

    /**
     * baseOptionType is read without a null check. Layer 1 goes to the rows, layer 2 to the
     * children, and every other layer to baseOptionTypeA; e.g. an option numbered 109999 is
     * skipped whatever its layer.
     */
    public JobOverseasAreaAdapter(
            final Context context,
            final ArrayList<BaseOptionType> baseOptionType,
            final boolean showCountry,
            final boolean isNeedAll,
            final ListItemOnclickListener listItemOnclickListener
    ) {
        this.baseOptionType = baseOptionType;
        this.context = context;
        this.listItemOnclickListener = listItemOnclickListener;
        this.isNeedAll = isNeedAll;
        this.showCountry = showCountry;
        for (int i = 0; i < baseOptionType.size(); i++) {
            if (!(baseOptionType.get(i).getNo() >= 110000)) {
                continue;
            }
            if (baseOptionType.get(i).getLayer() == 1) {
                baseOptionTypeC.add(baseOptionType.get(i));
                if (showCountry) {
                    // Only with showCountry does a top-level option also get a child entry, made
                    // by newBaseOptionType; binding labels such an entry with its nameC and the
                    // 'all' suffix when its nameB is empty.
                    baseOptionTypeB.add(BaseOptionTypeKt.newBaseOptionType(baseOptionType.get(i)));
                }
            } else if (baseOptionType.get(i).getLayer() == 2) {
                baseOptionTypeB.add(baseOptionType.get(i));
            } else {
                baseOptionTypeA.add(baseOptionType.get(i));
            }

        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 專給內部類使用的method
     */
    private ArrayList<BaseOptionType> getDialogList(final ArrayList<BaseOptionType> baseOptionTypeList, final String rec) {

        final ArrayList<BaseOptionType> dialogList = new ArrayList<>();
        // Collects the first run of entries whose nameB equals rec and stops at the first
        // non-match after it, so one parent's entries must be adjacent; an empty result means no
        // match. E.g. [X, X, Y, X] with rec X gives the first two.
        for (int k = 0; k < baseOptionTypeList.size(); k++) {
            if (baseOptionTypeList.get(k).getNameB().equals(rec)) {
                dialogList.add(baseOptionTypeList.get(k));
            } else if (dialogList.size() > 0) {
                break;
            }
        }
        return dialogList;
    }

    private String getTranslatedText(@StringRes int resId) {
        return LanguageHelper.getINSTANCE().getTranslatedText(resId);
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        TextView itemText;
        TextView totalCount;
        ImageView itemImg;
        RelativeLayout layout;
        LinearLayout linearLayout;
        RelativeLayout backgroundLayout;

        public MyHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(dorvovia.app1111.R.id.job_positionC);
            totalCount = (TextView) itemView.findViewById(dorvovia.app1111.R.id.total_count);
            itemImg = (ImageView) itemView.findViewById(dorvovia.app1111.R.id.ic_switch);
            layout = (RelativeLayout) itemView.findViewById(dorvovia.app1111.R.id.position_bor);
            linearLayout = (LinearLayout) itemView.findViewById(dorvovia.app1111.R.id.job_positionB);
            backgroundLayout = (RelativeLayout) itemView.findViewById(dorvovia.app1111.R.id.background_layout);
        }
    }

    @Override
    public int getItemCount() {
        // One row per kept layer-1 option.
        return baseOptionTypeC.size();
    }

    @SuppressLint({"DefaultLocale", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {

        final MyHolder myHolder = (MyHolder) holder;

        if (pos == baseOptionTypeC.size()) {

        } else {
            myHolder.layout.setVisibility(View.VISIBLE);
            myHolder.itemText.setText(baseOptionTypeC.get(pos).getNameC());
            myHolder.totalCount.setVisibility(View.GONE);
            // The row badge is the count setmSelectedList stored on the layer-1 option, hidden
            // when zero.
            int mrc = baseOptionTypeC.get(pos).getSelectedChildCount();
            if (mrc > 0) {
                myHolder.totalCount.setVisibility(View.VISIBLE);
                myHolder.totalCount.setText(String.format("%d", baseOptionTypeC.get(pos).getSelectedChildCount()));
            }
            // Recycled holders keep children from an earlier row, so they are cleared before
            // rebuilding.
            myHolder.linearLayout.removeAllViews();
            for (int j = 0; j < baseOptionTypeB.size(); j++) {
                // Children are tied to the row by nameC, so an entry added under showCountry shows
                // under its own country row.
                if (baseOptionTypeB.get(j).getNameC().equals(baseOptionTypeC.get(pos).getNameC())) {
                    final BaseOptionType dataB = baseOptionTypeB.get(j);

                    JobPositionItemView jobPositionItemView = new
                            JobPositionItemView(context);

                    if (showCountry && dataB.getNameB().isEmpty()) {
                        jobPositionItemView.getPositionText().setText(dataB.getNameC() + " " + getTranslatedText(R.string.searchResult_all));
                    } else {
                        jobPositionItemView.getPositionText().setText(dataB.getNameB());
                    }

                    ArrayList<BaseOptionType> dialogDataInfos = new ArrayList<>();
                    // rec is the shown label, and it is the key passed to getDialogList.
                    String rec = jobPositionItemView.getPositionText().getText().toString();
                    jobPositionItemView.getPositionLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialogDataInfos.clear();
                            // Entries whose layer is 1 are passed on alone, with no lookup.
                            if (dataB.getLayer() == 1) {
                                dialogDataInfos.add(dataB);
                            } else {
                                // 需要全部的選項
                                if (isNeedAll) {

                                    // 新增全部的選項
                                    BaseOptionType all = BaseOptionTypeKt.newBaseOptionType(dataB);
                                    all.setName(all.getName() + " " + getTranslatedText(R.string.searchResult_all));
                                    // Layer-3 entries are tried first, and the 'all' entry goes to
                                    // index 0 only when some were found. If none match, the
                                    // layer-2 entries with the same nameB are used instead and no
                                    // 'all' entry is added. E.g. children X1 and X2 of X give
                                    // [all, X1, X2].
                                    dialogDataInfos.addAll(getDialogList(baseOptionTypeA, rec));
                                    if (dialogDataInfos.size() == 0) {
                                        dialogDataInfos.addAll(getDialogList(baseOptionTypeB, rec));
                                    } else {
                                        dialogDataInfos.add(0, all);
                                    }
                                } else {
                                    // Same lookup without the 'all' entry.
                                    dialogDataInfos.addAll(getDialogList(baseOptionTypeA, rec));

                                    if (dialogDataInfos.size() == 0) {
                                        dialogDataInfos.addAll(getDialogList(baseOptionTypeB, rec));
                                    }
                                }
                            }

                            listItemOnclickListener.listItemOnclickListener(
                                    dialogDataInfos
                            );
                        }
                    });
                    // Each bind creates a fresh child view, so a zero count simply leaves the
                    // badge text unset.
                    int mrg = dataB.getSelectedChildCount();
                    if (mrg > 0) {
                        jobPositionItemView.getCountText().setText(String.format("%d", mrg));
                    }
                    myHolder.linearLayout.addView(jobPositionItemView);

                }
            }

            // Restores the stored expand state, since the holder may have shown another row
            // before.
            if (layoutPos.indexOf(String.valueOf(pos)) != -1) {
                myHolder.linearLayout.setVisibility(View.VISIBLE);
                myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.rounded_gray);
            } else {
                myHolder.linearLayout.setVisibility(View.GONE);
                myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.recycle_item_layout_type_gray);
            }

            // pos is the bind-time position, which stays valid because rows are fixed after
            // construction. The click both toggles the list and records the row in layoutPos.
            myHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myHolder.linearLayout.getVisibility() == View.GONE) {
                        myHolder.linearLayout.setVisibility(View.VISIBLE);
                        myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.rounded_gray);
                        layoutPos.add(String.valueOf(pos));
                    } else {
                        myHolder.linearLayout.setVisibility(View.GONE);
                        myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.recycle_item_layout_type_gray);
                        layoutPos.remove(String.valueOf(pos));
                    }

                }
            });

        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new JobOverseasAreaAdapter.MyHolder(inflater.inflate(dorvovia.app1111.R.layout.job_position_item, parent, false));
    }

    /**
     * Recomputes all badge counts from the selected items, then rebinds every row. A layer-1 child
     * gets 1 if any selected item shares its nameA and 0 otherwise, so it acts as a flag. Other
     * children count selected items with the same nameB, and rows count those with the same nameC.
     */
    public void setmSelectedList(ArrayList<BaseOptionType> dialogDataInfos) {
        int count = 0;

        for (int i = 0; i < baseOptionTypeB.size(); i++) {
            // count is reset per entry, so each value reflects only that entry's own matches.
            count = 0;

            if (baseOptionTypeB.get(i).getLayer() == 1) {
                for (int j = 0; j < dialogDataInfos.size(); j++) {
                    if (dialogDataInfos.get(j).getNameA().equals(baseOptionTypeB.get(i).getNameA())) {
                        count = 1;
                    }
                }

            } else {
                for (int j = 0; j < dialogDataInfos.size(); j++) {
                    if (dialogDataInfos.get(j).getNameB().equals(baseOptionTypeB.get(i).getNameB())) {
                        count = count + 1;
                    }
                }
            }

            baseOptionTypeB.get(i).setSelectedChildCount(count);
        }

        // E.g. two selected items, one with nameC P and nameB Q and one with nameC P and nameB R,
        // give row P a count of 2 and children Q and R a count of 1 each.
        for (int i = 0; i < baseOptionTypeC.size(); i++) {
            count = 0;

            for (int j = 0; j < dialogDataInfos.size(); j++) {
                if (dialogDataInfos.get(j).getNameC().equals(baseOptionTypeC.get(i).getNameC())) {
                    count = count + 1;
                }
            }

            baseOptionTypeC.get(i).setSelectedChildCount(count);

        }
        notifyDataSetChanged();
    }


}
