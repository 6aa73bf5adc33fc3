/*
 * Lists the layer-2 area entries stored under AREA_ARRAY and reports a tapped one to a callback.
 * The constructor loads the full area list once and keeps both the whole list and its layer-2
 * subset, and the rows are drawn from that subset. Tapping a row gathers every entry that shares
 * the row's nameB and hands them to the SearchAreaCallback, with a renamed copy of the layer-2
 * entry marking the whole group. setmSelectedList writes a selected count onto each layer-2 object
 * and redraws, which drives the badge on each row.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.util.ArrayList;

public class QuicklyAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    SearchAreaCallback searchAreaCallback;
    private LayoutInflater inflater = null;
    ArrayList<BaseOptionType> areaArray = new ArrayList<>();
    ArrayList<BaseOptionType> areaArrayB = new ArrayList<>();
    int changePos = 0;

    public QuicklyAreaAdapter(Context context, SearchAreaCallback searchAreaCallback) {
        this.context = context;
        this.searchAreaCallback = searchAreaCallback;
        setAreaArray();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 設定快速找工作的area陣列
    private void setAreaArray() {
        ArrayList<BaseOptionType> baseOptionTypeList = new ArrayList<>();
        DataManager dataManager = DataManager.getInstance(context);
        // The data under AREA_ARRAY must already be stored before this adapter is built.
        // areaArrayB holds the same objects as this list, so counts set later by setmSelectedList
        // are written onto these entries.
        baseOptionTypeList = (ArrayList<BaseOptionType>) dataManager.getData(DataManagerKey.AREA_ARRAY);

        for (int i = 0; i < baseOptionTypeList.size(); i++) {
            if (baseOptionTypeList.get(i).getLayer() == 2) {
                areaArrayB.add(baseOptionTypeList.get(i));
            }
        }
        this.areaArray.addAll(baseOptionTypeList);
    }

    @Override
    public int getItemCount() {
        return areaArrayB.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;

        myHolder.itemText.setText(areaArrayB.get(position).getNameB());
        int totalCount = areaArrayB.get(position).getSelectedChildCount();
        // The badge appears only for a positive count set by setmSelectedList; a count of 0 hides
        // it.
        if (totalCount > 0) {
            myHolder.totalCount.setVisibility(View.VISIBLE);
            myHolder.totalCount.setText("" + totalCount);
        } else {
            myHolder.totalCount.setVisibility(View.GONE);
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<BaseOptionType> optionTypes = new ArrayList<>();

                // Scans the full list rather than the subset, so the result holds the layer-2
                // entry itself plus every other entry with the same nameB. It is never empty,
                // because the row's own entry always matches.
                for (int i = 0; i < areaArray.size(); i++) {
                    if (areaArrayB.get(position).getNameB().equals(areaArray.get(i).getNameB())) {
                        if (areaArray.get(i).getLayer() == 2) {//B區要直接加進去
                            // A copy is renamed so the stored entry keeps its own nameA. For
                            // example, a nameA of X becomes X, a space and the translated all
                            // text.
                            BaseOptionType baseOptionType = BaseOptionTypeKt.newBaseOptionType(areaArray.get(i));
                            baseOptionType.setNameA(baseOptionType.getNameA() + " "+ LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_all));
                            optionTypes.add(baseOptionType);
                        } else {
                            optionTypes.add(areaArray.get(i));
                        }
                    }
                }
                searchAreaCallback.searchTaiwanAreaCallback(optionTypes);
                changePos = position;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuicklyAreaAdapter.MyHolder(inflater.inflate(dorvovia.app1111.R.layout.quickly_area_item, viewGroup,
                false));
    }

    public void setmSelectedList(ArrayList<BaseOptionType> mSelectedList) {
        int selectedChildCount;
        // For each row, counts the entries in mSelectedList that have the row's nameB. For
        // example, three selected entries under one nameB give that row a badge of 3. A selected
        // layer-2 entry counts the same as any other entry.
        for (int i = 0; i < areaArrayB.size(); i++) {
            selectedChildCount = 0;
            for (int j = 0; j < mSelectedList.size(); j++) {
                if (mSelectedList.get(j).getNameB().equals(areaArrayB.get(i).getNameB())) {
                    selectedChildCount++;
                }
            }
            areaArrayB.get(i).setSelectedChildCount(selectedChildCount);
        }
        notifyDataSetChanged();
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        TextView totalCount;
        RelativeLayout layout;

        public MyHolder(View itemView) {
            super(itemView);

            itemText = itemView.findViewById(dorvovia.app1111.R.id.positionB);
            totalCount = itemView.findViewById(dorvovia.app1111.R.id.total_count);
            layout = itemView.findViewById(dorvovia.app1111.R.id.position_bor);
        }
    }
}
