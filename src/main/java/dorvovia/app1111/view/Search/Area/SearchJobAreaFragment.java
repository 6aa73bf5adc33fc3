/*
 * Hosts an area picker page with a Taiwan tab and an overseas tab in a ViewPager, plus a
 * collapsible chip panel listing the chosen areas. A caller sets it up through one of the
 * newInstance methods or getData, which store the static callback, the data key and the page.
 * onViewCreated loads the starting selection from DataManager under dataKey, or else from the JSON
 * in the arguments, and publishes allAreaList under AREA_LIST_ARRAY so both tabs can read it. It
 * then works out maxCount and builds the tabs. Tabs report choices through SearchAreaCallback: the
 * single-pick keys return at once, and the others replace allAreaList and redraw the chips.
 * Confirm closes the page and sends the list to searchCallback.
 */
package dorvovia.app1111.view.Search.Area;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.databinding.SearchJobAreaBinding;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.ChoseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作地區 fragment
 */
public class SearchJobAreaFragment extends JobBaseFragment implements SearchAreaCallback {
    private SearchJobAreaBinding binding;
    private ViewPagerAdapter adapter;
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private TextView titleText;
    private FlexboxLayout flexboxLayout;
    private RelativeLayout flexboxRelative;
    private TaiwanAreaFragment taiwanAreaFragment;
    private OverseasAreaFragment overseasAreaFragment;
    private ImageView openAndClose;
    private LinearLayout titleLayout;
    /**
     * Selected areas across both tabs; the chips, the title count and both tab adapters are driven
     * from this list.
     */
    private ArrayList<BaseOptionType> allAreaList = new ArrayList<>();
    /**
     * Static, so the callback set by the last newInstance or getData call is the one every
     * instance uses.
     */
    public static SearchCallback searchCallback;
    private String dataKey;
    /**
     * Static; confirm sends the analytics event only when this is 0, and getData sets it.
     */
    private static int mPage = -1;
    public static String REQUEST_KEY_GOTO_BACK = "SearchJobAreaRequestKeyGotoBack";
    private static final String MAX_COUNT_KEY = "MAX_COUNT_KEY";//可選數量上限
    private static final String SELECTED_AREA_LIST = "SELECTED_AREA_LIST";
    private static final String DATA_KEY = "DATA_KEY";
    /**
     * Selection limit, worked out in onViewCreated and passed to both tabs in setupViewPager.
     */
    private int maxCount = 0;
    private ImageView clearAllButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the key that getData saved in the arguments; if none is saved, the current
        // value is kept.
        if (getArguments() != null) dataKey = getArguments().getString(DATA_KEY, dataKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SearchJobAreaBinding.inflate(inflater, container, false);
        tableLayout = binding.areaTabs;
        viewPager = binding.areaViewpager;
        titleText = binding.titleText;
        flexboxLayout = binding.flexbox;
        flexboxRelative = binding.flexboxLayout;
        openAndClose = binding.imgOpenClose;
        View confirm = binding.confirm;
        View goBackPage = binding.icBack;
        titleLayout = binding.titleLayout;
        confirm.setOnClickListener(onClickListener);
        goBackPage.setOnClickListener(onClickListener);
        clearAllButton = binding.clearAllButton;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Configures an existing instance with page -1; the key is also written to the arguments.
     */
    public void newInstance(SearchCallback callback, String key) {
        int page = -1;
        getData(callback, key, page);
    }

    /**
     * Passes the preset selection as JSON in the arguments, with no data key, so onViewCreated
     * takes the arguments branch.
     */
    public static SearchJobAreaFragment newInstance(ArrayList<BaseOptionType> areaList, int maxCount, SearchCallback mSearchCallback) {
        SearchJobAreaFragment fragment = new SearchJobAreaFragment();
        Bundle args = new Bundle();
        args.putString(SELECTED_AREA_LIST, new Gson().toJson(areaList));
        args.putInt(MAX_COUNT_KEY, maxCount);
        fragment.setArguments(args);
        searchCallback = mSearchCallback;
        return fragment;
    }

    /**
     * Stores the limit in the arguments, and getData adds the key there too, so both survive
     * re-creation.
     */
    public static SearchJobAreaFragment newInstanceWithMaxCount(SearchCallback callback, String key,  int maxCount) {
        Bundle args = new Bundle();
        args.putInt(MAX_COUNT_KEY, maxCount);
        SearchJobAreaFragment fragment = new SearchJobAreaFragment();
        fragment.setArguments(args);
        int page = -1;
        fragment.getData(callback, key, page);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        SearchData searchData = new SearchData();
        // A non-empty dataKey with stored SearchData wins; otherwise the arguments JSON is used,
        // and a missing or null JSON becomes an empty list.
        if (!TextUtils.isEmpty(dataKey) && (DataManager.getInstance(getBaseActivity()).getData(dataKey) != null)) {
            searchData = (SearchData) DataManager.getInstance(getBaseActivity()).getData(dataKey);
        } else if (getArguments() != null) {
            String areaListFromArguments = getArguments().getString(SELECTED_AREA_LIST);
            ArrayList<BaseOptionType> arrayList = new Gson().fromJson(areaListFromArguments, new TypeToken<ArrayList<BaseOptionType>>() {
            }.getType());
            arrayList = (arrayList == null ? new ArrayList<>() : arrayList);
            searchData.setAreaList(arrayList);
        }

        if (searchData.getAreaList() != null) {
            allAreaList.addAll(searchData.getAreaList());
        }
        // Publishing here lets each tab's initView mark the starting selection.
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.AREA_LIST_ARRAY, allAreaList);

        // Default limit is 1 for the map filter and resume contact keys and 50 otherwise; a
        // nonzero MAX_COUNT_KEY argument overrides it. Example: an argument of 5 gives 5, and an
        // absent argument reads 0 and keeps the default.
        if (dataKey != null && (dataKey.equals(DataManagerKey.MAP_FILTER_DATA) ||
                dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA))) {
            maxCount = 1;
        }else {
            maxCount = 50;
        }
        if (getArguments() != null) {
            int maxCountFromArguments = getArguments().getInt(MAX_COUNT_KEY, 0);
            maxCount = maxCountFromArguments == 0 ? maxCount : maxCountFromArguments;
        }
        // Single-pick mode hides the panel toggle and the clear button; multi-pick wires the title
        // and runs its toggle once right away.
        if (maxCount == 1) {
            openAndClose.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
        }else {
            openAndClose.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.VISIBLE);
            titleLayout.setOnClickListener(onClickListener);
            titleLayout.performClick();
        }

        // Must follow the maxCount step, since setupViewPager hands that value to both tabs.
        setupViewPager(viewPager);
        tableLayout.setupWithViewPager(viewPager);

        // The chip panel is fixed at half the screen height.
        flexboxRelative.getLayoutParams().height = Utils.getHeightPixels(getBaseActivity()) / 2;

        // Clear empties the selection, collapses the panel and unmarks every item in both tabs.
        clearAllButton.setOnClickListener((View view1) -> {
            allAreaList.clear();
            setPageTitle();
            flexboxRelative.setVisibility(View.GONE);
            flexboxLayout.removeAllViews();
            taiwanAreaFragment.jobAreaAdapter.setmSelectedList(allAreaList);
            overseasAreaFragment.jobOverseasAreaAdapter.setmSelectedList(allAreaList);
        });
    }

    private void initView() {
        binding.confirm.setText(getTranslatedText(core_lib.R.string.g_sure));
    }

    /**
     * Shared handler for confirm, the title row and back, told apart by view id.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.confirm) {
                if (mPage == 0) {
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_area_location), CatchLogEvent.CLICK);
                }
                // Confirm closes the page and then reports the selection with position code 2.
                gotoBack(null, false);
                searchCallback.searchPosition(2, allAreaList);
            } else if (id == R.id.title_layout) {
                // The panel opens only when it is hidden and there is at least one selection; any
                // other click collapses it.
                if (flexboxLayout.getVisibility() == View.GONE && !allAreaList.isEmpty()) {
                    openAndClose.setImageResource(R.drawable.icon_arrow_gray_up);
                    flexboxRelative.setVisibility(View.VISIBLE);
                    flexboxLayout.setVisibility(View.VISIBLE);
                } else {
                    openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
                    flexboxRelative.setVisibility(View.GONE);
                    flexboxLayout.setVisibility(View.GONE);
                }
            } else if (id == R.id.ic_back) {
                gotoBack(null, false);
            }
        }
    };

    /**
     * An empty selection also collapses the chip area. Multi-pick titles fill chose_area with the
     * label, the count and the limit, such as 3 and 50, and the text is rendered as HTML.
     */
    private void setPageTitle() {
        if (allAreaList.isEmpty()) {
            openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
            flexboxLayout.setVisibility(View.GONE);
        }
        String title = maxCount == 1 ? getTranslatedText(core_lib.R.string.picker_selectRegion) : getBaseActivity().getString(R.string.chose_area, getTranslatedText(core_lib.R.string.picker_selectedRegion), allAreaList.size(), maxCount);
        titleText.setText(Html.fromHtml(title));
    }

    /**
     * Re-publishes the selection, then rebuilds one chip per area labelled with its nameA.
     * Deleting a chip removes that area and refreshes the title and both tab adapters.
     */
    private void setTitleText() {
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.AREA_LIST_ARRAY, allAreaList);
        setPageTitle();
        flexboxLayout.removeAllViews();
        for (int i = 0; i < allAreaList.size(); i++) {
            ChoseView choseView = new ChoseView(getBaseActivity());
            BaseOptionType optionType = allAreaList.get(i);
            choseView.setTitleText(optionType.getNameA());
            choseView.getDelete().setOnClickListener((View view) -> {
                flexboxLayout.removeView(choseView);
                allAreaList.remove(optionType);
                setPageTitle();
                taiwanAreaFragment.jobAreaAdapter.setmSelectedList(allAreaList);
                overseasAreaFragment.jobOverseasAreaAdapter.setmSelectedList(allAreaList);
            });
            flexboxLayout.addView(choseView);
        }
    }

    /**
     * Taiwan is added first and overseas second, so they sit at positions 0 and 1. Both get the
     * same key, limit and this page as their callback.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        taiwanAreaFragment = new TaiwanAreaFragment();
        overseasAreaFragment = new OverseasAreaFragment();
        taiwanAreaFragment.setData(dataKey, maxCount);
        overseasAreaFragment.setData(dataKey, maxCount);
        taiwanAreaFragment.setSearchAreaCallback(this);
        overseasAreaFragment.setSearchAreaCallback(this);
        adapter.addFragment(taiwanAreaFragment, getTranslatedText(core_lib.R.string.picker_taiwanOnly));
        adapter.addFragment(overseasAreaFragment, getTranslatedText(core_lib.R.string.picker_overseas));
        viewPager.setAdapter(adapter);
    }

    public void getData(SearchCallback callback, String key, int page) {
        searchCallback = callback;
        dataKey = key;
        mPage = page;
        // The key is kept in the arguments too, so a page the system recreates finds it again.
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putString(DATA_KEY, key);
    }

    /**
     * Posts an empty result under REQUEST_KEY_GOTO_BACK before the base back handling, so a
     * listener on the parent manager learns the page closed.
     */
    @Override
    protected void gotoBack(@Nullable String data, boolean isSelected) {
        getParentFragmentManager().setFragmentResult(REQUEST_KEY_GOTO_BACK, new Bundle());
        super.gotoBack(data, isSelected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the chips and title each time the page resumes.
        setTitleText();
    }

    /**
     * inner class
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel lists: a fragment and its tab title share the same index.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public @NonNull
        Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * 國內地區callback
     */
    @Override
    public void searchTaiwanAreaCallback(ArrayList<BaseOptionType> mAreaList) {
        // The map filter key returns at once with code 2 and the resume contact key with code
        // 1002, both closing the page. Any other key replaces the whole selection with the tab's
        // list and redraws the chips.
        if (dataKey != null && dataKey.equals(DataManagerKey.MAP_FILTER_DATA)) {
            searchCallback.searchPosition(2, mAreaList);
            gotoBack(null, false);
            return;
        }

        if (dataKey != null && dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA)) {
            searchCallback.searchPosition(1002, mAreaList);
            gotoBack(null, false);
            return;
        }

        allAreaList.clear();
        allAreaList.addAll(mAreaList);
        setTitleText();
    }

    /**
     * 國外地區callback
     */
    @Override
    public void searchOverseasAreaCallback(ArrayList<BaseOptionType> mAreaList) {
        // Same routing as the Taiwan callback, so both tabs behave alike.
        if (dataKey != null && dataKey.equals(DataManagerKey.MAP_FILTER_DATA)) {
            searchCallback.searchPosition(2, mAreaList);
            gotoBack(null, false);
            return;
        }

        if (dataKey != null && dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA)) {
            searchCallback.searchPosition(1002, mAreaList);
            gotoBack(null, false);
            return;
        }

        allAreaList.clear();
        allAreaList.addAll(mAreaList);
        setTitleText();
    }
}
