/*
 * Lets the user pick areas through a row list and a bottom sheet, showing the picks as deletable
 * chips under a collapsible title with a count out of 10. The selection starts from the list
 * stored under QUICKLY_AREALIST. After every change it is passed to the adapter through
 * setmSelectedList, so the row badges stay in step. A row tap comes back through
 * searchTaiwanAreaCallback and opens the bottom sheet, whose check button replaces the selection.
 * Confirm hands the selection to the listener set by setInstance; back restores chips deleted
 * since the last sheet result before leaving.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.view.CustomView.ChoseView;
import dorvovia.app1111.view.Search.SearchBaseFragment;

import java.util.ArrayList;

public class QuicklySearchChoseAreaFragment extends SearchBaseFragment implements SearchAreaCallback, BottomSheetCountListener {

    ArrayList<BaseOptionType> areaList = new ArrayList<>();
    /**
     * Items deleted through chips since the sheet last replaced the selection; back appends them
     * to areaList again.
     */
    ArrayList<BaseOptionType> removeList = new ArrayList<>();
    QuicklyAreaAdapter quicklyAreaAdapter;
    QuicklySearchListClickListener quicklySearchListClickListener;
    TextView titleText;
    FlexboxLayout flexboxLayout;
    ImageView openAndClose;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.confirm) {
                quicklySearchListClickListener.ItemAreaOnClickListener(areaList);
                gotoBack();
            } else if (id == R.id.title_layout) {
                // The chip panel opens only when it is hidden and at least one area is selected;
                // any other tap on the title closes it.
                if (flexboxLayout.getVisibility() == View.GONE && areaList.size() > 0) {
                    openAndClose.setImageResource(R.drawable.icon_arrow_gray_up);
                    flexboxLayout.setVisibility(View.VISIBLE);
                } else {
                    openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
                    flexboxLayout.setVisibility(View.GONE);
                }
            } else if (id == R.id.icon_back) {
                // Re-adds the chips deleted since the last sheet result, appended at the end, so
                // leaving by back undoes those deletions.
                areaList.addAll(removeList);
                gotoBack();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.search_job_area_list, container, false);
        RecyclerView chooseJobList = view.findViewById(R.id.chose_job_list);
        RelativeLayout titleBar = view.findViewById(R.id.title_bar);
        ImageView iconBack = view.findViewById(R.id.icon_back);
        titleText = view.findViewById(R.id.title_text);
        LinearLayout titleLayout = view.findViewById(R.id.title_layout);
        flexboxLayout = view.findViewById(R.id.flexbox);
        openAndClose = view.findViewById(R.id.img_open_close);
        TextView confirm = view.findViewById(R.id.confirm);
        chooseJobList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        quicklyAreaAdapter = new QuicklyAreaAdapter(getBaseActivity(), this);
        chooseJobList.setAdapter(quicklyAreaAdapter);
        DataManager dataManager = DataManager.getInstance(getBaseActivity());

        // When nothing is stored under the key, the selection starts as the empty list.
        if (dataManager.getData(DataManagerKey.QUICKLY_AREALIST) != null) {
            areaList = (ArrayList<BaseOptionType>) dataManager.getData(DataManagerKey.QUICKLY_AREALIST);
            quicklyAreaAdapter.setmSelectedList(areaList);
        }

        titleBar.setVisibility(View.VISIBLE);
        setTitleText();

        confirm.setOnClickListener(onClickListener);
        iconBack.setOnClickListener(onClickListener);
        titleLayout.setOnClickListener(onClickListener);

        return view;
    }

    @Override
    public void searchTaiwanAreaCallback(ArrayList<BaseOptionType> arrayList) {
        // The adapter always sends at least the tapped layer-2 entry, so index 0 exists, and its
        // nameB becomes the sheet title.
        showBottomSheet(arrayList, arrayList.get(0).getNameB());
    }

    @Override
    public void searchOverseasAreaCallback(ArrayList<BaseOptionType> arrayList) {

    }

    private void setTitleText() {
        // The format arguments are the selected-region label, the current count and the fixed 10,
        // and the result is rendered as HTML.
        String text = getBaseActivity().getString(R.string.chose_area, getBaseActivity().getString(core_lib.R.string.picker_selectedRegion), areaList.size(), 10);
        titleText.setText(Html.fromHtml(text));
        // Chips are rebuilt from scratch on each call, so the layout matches areaList exactly.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < areaList.size(); i++) {
            ChoseView choseView = new ChoseView(getBaseActivity());
            BaseOptionType item = areaList.get(i);
            choseView.setTitleText(item.getNameA());
            choseView.getDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A delete updates the title and the adapter counts in place without
                    // rebuilding the other chips. The panel collapses once the last chip is gone.
                    flexboxLayout.removeView(choseView);
                    removeList.add(item);
                    areaList.remove(item);
                    if (areaList.size() == 0) {
                        openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
                        flexboxLayout.setVisibility(View.GONE);
                    }
                    String text = getBaseActivity().getString(R.string.chose_area, getBaseActivity().getString(core_lib.R.string.picker_selectedRegion), areaList.size(), 10);
                    titleText.setText(Html.fromHtml(text));

                    quicklyAreaAdapter.setmSelectedList(areaList);
                }
            });
            flexboxLayout.addView(choseView);
        }
    }


    private void showBottomSheet(ArrayList<BaseOptionType> mBottomData, String parentName) {
        // Passes the tapped group, the current selection and the same 10 shown in the title.
        setCustomBottomSheet(mBottomData, this.areaList, 10, 1);
        customBottomSheet.setBottomSheetTitle(parentName);
        customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // areaList is replaced by the sheet's result; earlier deletions are dropped so a
                // later back press does not add them to this new list.
                areaList = getOptionDes();
                removeList.clear();
                // Rebuilds the chips and the title from the new selection before the adapter
                // counts are refreshed and the sheet is closed.
                setTitleText();
                quicklyAreaAdapter.setmSelectedList(getOptionDes());
                customBottomSheet.dismiss();
            }
        });
        customBottomSheet.show();
    }

    /**
     * Must be called before confirm is tapped, because the confirm click calls this listener
     * directly.
     */
    public void setInstance(QuicklySearchListClickListener quicklySearchListClickListener) {
        this.quicklySearchListClickListener = quicklySearchListClickListener;
    }

}
