/*
 * Shows a list of Taiwan areas and lets the user pick sub-areas in a bottom sheet, then reports
 * the picks to a SearchAreaCallback. onCreateView builds the list from city JSON held in
 * preferences and preselects whatever selection DataManager holds under AREA_LIST_ARRAY. Tapping a
 * row calls listItemOnclickListener, which opens the bottom sheet with that row's options, the
 * current picks and the max count. Confirming the sheet goes through ItemOptionOnClickListener,
 * which updates the local selection, the adapter and the callback. Call setData before the view is
 * created and setSearchAreaCallback before the user can confirm.
 */
package dorvovia.app1111.view.Search.Area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.Search.SearchBaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TaiwanAreaFragment extends SearchBaseFragment implements ListItemOnclickListener {

    /**
     * Static, so the limit is shared by every instance; a setData call on any instance changes it
     * for all of them.
     */
    private static int mMaxCount;
    SearchAreaCallback searchAreaCallback;
    private ArrayList<BaseOptionType> optionTypes;
    View view;
    JobAreaAdapter jobAreaAdapter;
    private String dataKey;
    private ArrayList<BaseOptionType> baseOptionTypes;

    /**
     * Keeps the local selection, the adapter's checked rows and the listener in step.
     * searchAreaCallback is used without a null check, so it must be set first.
     */
    public void ItemOptionOnClickListener(ArrayList<BaseOptionType> mSelectedList) {
        optionTypes.clear();
        optionTypes.addAll(mSelectedList);
        jobAreaAdapter.setmSelectedList(mSelectedList);
        searchAreaCallback.searchTaiwanAreaCallback(mSelectedList);
    }

    @Override
    public void listItemOnclickListener(ArrayList<BaseOptionType> parentList) {

        // Re-reads the shared selection before each opening so picks saved elsewhere show as
        // checked. If nothing is stored, the picks from onCreateView or from the last confirm are
        // kept.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
            optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
        }

        setCustomBottomSheet(parentList, optionTypes, mMaxCount, 1);
        // The title comes from the first parent option, so an empty parentList throws here.
        customBottomSheet.setBottomSheetTitle(parentList.get(0).getNameB());

        // A new listener is set each time the sheet opens and replaces the previous one.
        customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getOptionDes supplies the sheet's current picks.
                ItemOptionOnClickListener(getOptionDes());
                customBottomSheet.dismiss();
            }
        });
        customBottomSheet.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * dataKey decides isHideItem in onCreateView, so this must be called before the view is built.
     */
    public void setData(String dataKey, int maxCount) {
        this.dataKey = dataKey;
        this.mMaxCount = maxCount;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.search_job_area_list, container, false);

        // Starts empty on each view creation; earlier picks come back only through DataManager.
        optionTypes = new ArrayList<>();

        RecyclerView jobChoseList = view.findViewById(R.id.chose_job_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        jobChoseList.setLayoutManager(linearLayoutManager);

        // Kept across view recreation, so the JSON is parsed at most once per fragment instance.
        if (baseOptionTypes == null) {
            String dataCity = PreferenceHelper.INSTANCE.getCityList();
            Type type = new TypeToken<ArrayList<BaseOptionType>>() {
            }.getType();
            baseOptionTypes = new Gson().fromJson(dataCity, type);
        }
        // False only for the map-filter and resume-contact-area keys. A null or any other key
        // gives true; for example, RESUME_CONTACT_AREA gives false.
        boolean isHideItem = (dataKey != null
                && (dataKey.equals(DataManagerKey.MAP_FILTER_DATA)
                || dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA))) ? false : true;

        jobAreaAdapter = new JobAreaAdapter(ListExtensionKt.optionTranslate(baseOptionTypes), isHideItem, this);

        // Preselects the stored areas in the adapter, passing them through the same
        // optionTranslate used for the full list.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
            optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
            jobAreaAdapter.setmSelectedList(ListExtensionKt.optionTranslate(optionTypes));
        }

        jobChoseList.setAdapter(jobAreaAdapter);

        return view;
    }

    public void setSearchAreaCallback(SearchAreaCallback listCallback) {
        this.searchAreaCallback = listCallback;
    }
}
