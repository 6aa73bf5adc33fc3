/*
 * Groups area options into five fixed regional rows and shows each row as an expandable list of
 * its second-level areas. The constructor sorts the input once into layer-2 and layer-3 lists and
 * into the region map. Binding builds a child view per layer-2 area of the row's region, and
 * tapping a child hands its layer-3 options to the click listener. setmSelectedList stores
 * per-area counts that binding shows as badges, and layoutPos keeps expanded rows across rebinds.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.JobPositionItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JobAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ListItemOnclickListener listItemOnclickListener;
    private boolean isNeedAll;

    /**
     * Field initializers run before this body, so baseOptionTypeA, baseOptionTypeB and areaMap
     * already exist here although declared later. A null list leaves areaMap empty and the adapter
     * shows no rows.
     */
    public JobAreaAdapter(ArrayList<BaseOptionType> baseOptionType,boolean isNeedAll, ListItemOnclickListener listItemOnclickListener) {
        this.baseOptionType = baseOptionType;
        this.listItemOnclickListener = listItemOnclickListener;
        this.isNeedAll = isNeedAll;

        ArrayList<BaseOptionType> northItemList = new ArrayList<>();
        ArrayList<BaseOptionType> midItemList = new ArrayList<>();
        ArrayList<BaseOptionType> southItemList = new ArrayList<>();
        ArrayList<BaseOptionType> eastItemList = new ArrayList<>();
        ArrayList<BaseOptionType> outlyingItemList = new ArrayList<>();

        if (baseOptionType != null) {
            for (BaseOptionType option : baseOptionType) {
                int no = option.getNo();
                int layer = option.getLayer();

                // Only the lower five digits pick the region; e.g. no 101000 gives value 1000,
                // which is not below 900 but is below 1400, so the option lands in the mid list.
                int value = no % 100000;

                // Layer-2 options become the child rows and layer-3 options the dialog entries;
                // layer-1 options go into neither list.
                if (layer == 2) {
                    baseOptionTypeB.add(option);
                } else if (layer == 3) {
                    baseOptionTypeA.add(option);
                }

                // Only non-layer-1 options whose number ends in 00 are grouped, and binding shows
                // only those also in baseOptionTypeB. Values of 10000 or more fall through every
                // branch and join no region.
                if (layer != 1 && no % 100 == 0) {
                    // Checked before the thresholds, so a value from 400 to 499, which is also
                    // below 900, goes to the east list instead of the north list.
                    if (getYilanNo(no)) {
                        // 宜蘭縣
                        eastItemList.add(option);

                    } else {
                        if (value < 900) {
                            // 北區: 小於 900
                            northItemList.add(option);

                        } else if (value < 1400) {
                            // 中區: 大於 900和小於 1400
                            midItemList.add(option);

                        } else if (value < 2100) {
                            // 南區 : 大於 1400和小於 2100
                            southItemList.add(option);

                        } else if (value < 2300) {
                            // 東區 : 大於 2100和小於 2300
                            eastItemList.add(option);

                        } else if (value < 10000) {
                            // 外島
                            outlyingItemList.add(option);
                        }
                    }
                }
            }
            // Insertion order fixes the row order north, mid, south, east, outlying; if two
            // translated labels were equal, the later put would replace the earlier list and the
            // row count would drop.
            areaMap.put(getTranslatedText("北區"), northItemList);
            areaMap.put(getTranslatedText("中區"), midItemList);
            areaMap.put(getTranslatedText("南區"), southItemList);
            areaMap.put(getTranslatedText("東區"), eastItemList);
            areaMap.put(LanguageHelper.getINSTANCE().getTranslatedText(R.string.picker_outlyingIslands), outlyingItemList);
        }
    }

    private boolean getYilanNo(int no) {

        int value = no % 100000;
        //小於500而且大於等於400
        return value < 500 && value >= 400;
    }

    ArrayList<BaseOptionType> baseOptionType;
    ArrayList<BaseOptionType> baseOptionTypeA = new ArrayList<>();
    ArrayList<BaseOptionType> baseOptionTypeB = new ArrayList<>();
    private String getTranslatedText(String input) {
        return LanguageHelper.getINSTANCE().getTranslatedText(input);
    }

    /**
     * Bound positions, as strings, of rows currently expanded; binding reads it to restore each
     * row's open or closed look after recycling.
     */
    ArrayList<String> layoutPos = new ArrayList<>();

    /**
     * Region label to its options, filled once by the constructor; its size is the item count and
     * its iteration order the row order.
     */
    private final Map<String, List<BaseOptionType>> areaMap = new LinkedHashMap<String, List<BaseOptionType>>();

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
        return areaMap.size();
    }

    @SuppressLint({"DefaultLocale", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final Context context = holder.itemView.getContext();
        final MyHolder myHolder = (MyHolder) holder;

        // Copies the entries into a list on every bind to index them by position, relying on the
        // LinkedHashMap's stable order.
        final Map.Entry<String, List<BaseOptionType>> entry = new ArrayList<>(areaMap.entrySet())
                .get(position);

        myHolder.itemText.setText(entry.getKey());
        myHolder.totalCount.setVisibility(View.GONE);
        // Recycled holders still carry children from an earlier row, so they are cleared before
        // rebuilding.
        myHolder.linearLayout.removeAllViews();


        int region_select = 0;
        // Walks baseOptionTypeB rather than the region list, so children appear in input order and
        // only layer-2 options of this region are shown.
        for (BaseOptionType dataInfo : baseOptionTypeB) {
            if (entry.getValue().contains(dataInfo)) {
                JobPositionItemView jobPositionItemView = new
                        JobPositionItemView(context);
                jobPositionItemView.getPositionText().setText(dataInfo.getNameB());
                ArrayList<BaseOptionType> dialogDataInfos = new ArrayList<>();
                // rg is the shown name, dataInfo's nameB, and is matched against the nameB of
                // layer-3 options.
                String rg = jobPositionItemView.getPositionText().getText().toString();
                jobPositionItemView.getPositionLayout().setOnClickListener(view -> {
                    {
                        dialogDataInfos.clear();
                        // 需要全部的選項
                        if (isNeedAll) {
                            // 新增全部的選項
                            BaseOptionType all = BaseOptionTypeKt.newBaseOptionType(dataInfo);
                            all.setName(all.getName() + " " + LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_all));
                            dialogDataInfos.add(all);
                        }

                        // Stops at the first non-match once more than one entry is collected, so
                        // one parent's layer-3 options must be adjacent in baseOptionTypeA. With
                        // isNeedAll the 'all' entry counts toward that size, e.g. all plus one
                        // match already stops at the next non-match.
                        for (int k = 0; k < baseOptionTypeA.size(); k++) {
                            if (baseOptionTypeA.get(k).getNameB().equals(rg)) {
                                dialogDataInfos.add(baseOptionTypeA.get(k));
                            } else if (dialogDataInfos.size() > 1) {
                                break;
                            }
                        }
                        listItemOnclickListener.listItemOnclickListener(dialogDataInfos);
                    }
                });
                // Counts come from setmSelectedList; the row header shows the sum over its
                // children, e.g. children with 2 and 3 give 5, and zero leaves both badges hidden.
                int mrg = dataInfo.getSelectedChildCount();
                if (mrg > 0) {
                    jobPositionItemView.getCountText().setText(String.format("%d", mrg));
                    region_select = region_select + mrg;
                }
                myHolder.linearLayout.addView(jobPositionItemView);

            }
        }

        if (region_select > 0) {
            myHolder.totalCount.setVisibility(View.VISIBLE);
            myHolder.totalCount.setText(String.format("%d", region_select));
        }

        if (layoutPos.contains(String.valueOf(position))) {
            myHolder.linearLayout.setVisibility(View.VISIBLE);
            myHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.icon_16_arrow_gray_up));
            myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.rounded_gray);
        } else {
            myHolder.linearLayout.setVisibility(View.GONE);
            myHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.icon_16_arrow_gray_down));
            myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.recycle_item_layout_type_gray);
        }


        // The captured position is the one at bind time, which holds because rows are never added
        // or removed after construction.
        myHolder.layout.setOnClickListener(view -> {
            if (!myHolder.linearLayout.isShown()) {
                myHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.icon_16_arrow_gray_up));
                myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.rounded_gray);
                myHolder.linearLayout.setVisibility(View.VISIBLE);
                layoutPos.add(String.valueOf(position));
            } else {
                myHolder.linearLayout.setVisibility(View.GONE);
                layoutPos.remove(String.valueOf(position));
                myHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.icon_16_arrow_gray_down));
                myHolder.backgroundLayout.setBackgroundResource(dorvovia.app1111.R.drawable.recycle_item_layout_type_gray);
            }
        });

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(dorvovia.app1111.R.layout.job_position_item, parent, false);

        return new JobAreaAdapter.MyHolder(v);
    }

    /**
     * Sets each layer-2 option's count to how many selected items share its nameB, e.g. three
     * selected items under one area give 3. These are the same objects as in the constructor's
     * input list. notifyDataSetChanged then rebinds every row so headers and badges update.
     */
    public void setmSelectedList(final ArrayList<BaseOptionType> selectedList) {
        for (final BaseOptionType dataInfo : baseOptionTypeB) {
            final int size = (int) selectedList.stream()
                    .filter(item -> item.getNameB().equals(dataInfo.getNameB()))
                    .count();

            dataInfo.setSelectedChildCount(size);

        }
        notifyDataSetChanged();
    }

}
