/*
 * Shows the overseas area options in a list and keeps the current overseas selection, passing
 * every change up through SearchAreaCallback. The host must call setData and setSearchAreaCallback
 * before the view is built, because initView reads the static dataKey and taps use mMaxCount and
 * the callback. initView loads the option tree from the city list JSON in preferences, picks
 * adapter flags from dataKey and marks the areas already stored under AREA_LIST_ARRAY. Taps come
 * back through listItemOnclickListener: layer-1 items toggle at once, and other lists open a
 * bottom sheet whose confirm button applies the result.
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
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.SearchJobAreaListBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.Search.SearchBaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 海外地區 class
 */
public class OverseasAreaFragment extends SearchBaseFragment implements ListItemOnclickListener {
    public JobOverseasAreaAdapter jobOverseasAreaAdapter;
    private SearchJobAreaListBinding binding;
    private SearchAreaCallback searchAreaCallback;
    /**
     * Static, so the values last given to setData are shared by every instance of this fragment.
     */
    private static int mMaxCount;
    private static String dataKey;
    private ArrayList<BaseOptionType> baseOptionTypes;
    private boolean isNeedAll = true;
    /**
     * Current selection; it is reassigned to the list stored under AREA_LIST_ARRAY whenever that
     * entry exists, so choices made on the parent page are seen here.
     */
    private ArrayList<BaseOptionType> optionTypes;
    private boolean showCounty = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SearchJobAreaListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        optionTypes = new ArrayList<>();
        RecyclerView choseJobList = binding.choseJobList;
        choseJobList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The option tree is parsed only once; later view rebuilds reuse the list already held.
        if (baseOptionTypes == null) {
            String cityList = PreferenceHelper.INSTANCE.getCityList();
            Type type = new TypeToken<ArrayList<BaseOptionType>>() {
            }.getType();
            baseOptionTypes = new Gson().fromJson(cityList, type);
        }

        // The map filter and resume contact keys pass isNeedAll as false to the adapter; the
        // search keys and the resume area key pass showCounty as true.
        if (dataKey != null) {
            if (dataKey.equals(DataManagerKey.MAP_FILTER_DATA) ||
                    dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA)) {
                isNeedAll = false;
            }
            if (dataKey.equals(DataManagerKey.SEARCH_DATA) ||
                    dataKey.equals(DataManagerKey.SEARCH_DATA_WORK) ||
                    dataKey.equals(DataManagerKey.SEARCH_DATA_COMPANY) ||
                    dataKey.equals(DataManagerKey.SEARCH_DATA_MATCH) ||
                    dataKey.equals(DataManagerKey.RESUME_AREA)) {
                showCounty = true;
            }
        }

        jobOverseasAreaAdapter = new JobOverseasAreaAdapter(getBaseActivity(), ListExtensionKt.optionTranslate(baseOptionTypes), showCounty, isNeedAll,this);

        // Pre-marks whatever the parent page has already selected.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
            optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
            jobOverseasAreaAdapter.setmSelectedList(ListExtensionKt.optionTranslate(optionTypes));
        }
        choseJobList.setAdapter(jobOverseasAreaAdapter);
    }

    /**
     * @param mBaseOptionTypes 選完的list
     */
    public void ItemOptionOnClickListener(ArrayList<BaseOptionType> mBaseOptionTypes) {
        optionTypes.clear();
        optionTypes.addAll(mBaseOptionTypes);
        jobOverseasAreaAdapter.setmSelectedList(mBaseOptionTypes);
        searchAreaCallback.searchOverseasAreaCallback(mBaseOptionTypes);
    }

    /**
     * Called before the view exists; initView and the tap handling read these values later.
     */
    public void setData(String key, int maxCount) {
        dataKey = key;
        mMaxCount = maxCount;
    }

    public void setSearchAreaCallback(SearchAreaCallback mSearchAreaCallback) {
        this.searchAreaCallback = mSearchAreaCallback;
    }

    @Override
    public void listItemOnclickListener(ArrayList<BaseOptionType> list) {
        // An empty or null tap list is ignored.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Re-reads the shared selection so chips the parent removed are not counted against the
        // limit.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
            optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
        }

        // Layer-1 tap toggles: entries with the same nameC are dropped, and the item is added only
        // if no entry had its nameA. Example with mMaxCount 50: selected [X] with X matching the
        // tapped item on both fields gives isFind false, titleOthers becomes empty, and an empty
        // list is reported, so X is deselected.
        if (list.get(0).getLayer() == 1) {
            ArrayList<BaseOptionType> titleOthers = new ArrayList<>(optionTypes);
            boolean isFind = true;
            for (int i = 0; i < optionTypes.size(); i++) {
                if (optionTypes.get(i).getNameA().equals(list.get(0).getNameA())) {
                    isFind = false;
                }

                if (optionTypes.get(i).getNameC().equals(list.get(0).getNameC())) {
                    titleOthers.remove(optionTypes.get(i));
                }
            }

            // When the remaining entries already reach the limit, the tap is ignored and nothing
            // is reported.
            if (titleOthers.size() < mMaxCount) {
                if (isFind) {
                    titleOthers.add(list.get(0));
                }
                ItemOptionOnClickListener(titleOthers);
            }

        } else {
            //顯示BottomSheet
            setCustomBottomSheet(list, optionTypes, mMaxCount, 1);
            getCustomBottomSheet().setBottomSheetTitle(list.get(0).getNameB());
            getCustomBottomSheet().getCheckButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<BaseOptionType> mBaseOptionTypes = getOptionDes();

                    // On confirm, layer-1 entries whose nameC equals the tapped list's first item
                    // are removed before the bottom sheet result is reported.
                    for (int i = 0; i < getOptionDes().size(); i++) {
                        if (mBaseOptionTypes.get(i).getLayer() == 1) {
                            if (mBaseOptionTypes.get(i).getNameC().equals(list.get(0).getNameC())) {
                                mBaseOptionTypes.remove(mBaseOptionTypes.get(i));
                            }
                        }
                    }
                    ItemOptionOnClickListener(mBaseOptionTypes);
                    getCustomBottomSheet().dismiss();
                }
            });
            getCustomBottomSheet().show();
        }
    }
}
