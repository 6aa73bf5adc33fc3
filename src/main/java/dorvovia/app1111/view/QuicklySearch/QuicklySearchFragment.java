/*
 * Runs a six-page quick job search wizard inside one fragment. Page 1 picks work types, page 2
 * picks areas through a tap-to-select map, pages 3 to 5 narrow position types, positions and
 * position names, and page 6 saves the conditions and runs the search. The next and back handlers
 * move the page counter and call changeAdapter, which swaps the visible views and sends a count
 * request. onResult reads page again when the reply arrives to decide how to use it. Selections
 * come back through the QuicklySearchListClickListener callbacks into mSearchData and the item
 * lists. isBack tells each step to keep the adapters and area buckets built on the way forward
 * instead of rebuilding them.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AllSearchConditionTypeData;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.JobListData;
import com.lorderel.api.data.JobData.PositionTotalCount;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.CustomStepLayout;
import dorvovia.app1111.view.Search.SearchBaseFragment;
import dorvovia.app1111.view.Search.SearchList.ConvertUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Listens to its own lists: every adapter built here is given this fragment, so a selection in any
 * step returns through one of the Item*OnClickListener methods below.
 */
public class QuicklySearchFragment extends SearchBaseFragment implements
        QuicklySearchListClickListener {

    /**
     * The first adapter serves page 1, and the three second-type adapters serve pages 3, 4 and 5.
     * Each is built in onResult only on a forward visit and is reattached unchanged when stepping
     * back, so earlier picks stay shown.
     */
    private QuicklySearchFirstAdapter quicklySearchFirstAdapter;
    private QuicklySearchSecondAdapter quicklySearchSecondAdapter,
            quicklySearchThreeAdapter,
            quicklySearchFourAdapter;
    private CustomStepLayout customStepLayout;
    private TextView tvChose, tvMore;
    private TextView workCount;
    private ImageButton btnNorth, btnCentral, btnSouth, btnEast, btnOutside, btnIsland;
    private LinearLayout nextLayout, pageFourLayout;
    private RecyclerView typeRecycleView, positionRecycleView;
    private ScrollView scrollView;
    /**
     * Holds this fragment once onCreateView runs; it is the listener passed to every adapter.
     */
    private QuicklySearchListClickListener quicklySearchListClickListener;

    /**
     * Picks made on page 3 and page 4. Their codes filter the next count request, and their
     * matches in positionArrayList and positionArrayList2 give the job count shown when moving on.
     */
    private ArrayList<BaseOptionType> itemNameCList = new ArrayList<>(), itemNameCList2 = new ArrayList<>();
    /**
     * Areas taken from the region sheet. sheetDialogFinish clears and refills this list, and it is
     * cleared again whenever page 2 is entered going forward.
     */
    private ArrayList<BaseOptionType> choseArea = new ArrayList<>();
    /**
     * Every city option, parsed from preferences on entering page 2; onResult sorts those that
     * appear in the count reply into the region buckets.
     */
    private ArrayList<BaseOptionType> baseOptionTypes;

    private AllSearchConditionTypeData allSearchConditionTypeData;
    /**
     * Flattened parent and child area codes from the page 2 reply, used only to test whether a
     * city option's number appears in that reply.
     */
    private ArrayList<String> location = new ArrayList<>();
    private ArrayList<PositionTotalCount.AreaData> areaDataArrayList = new ArrayList<>(); // 選完工作類別往這邊看
    private ArrayList<PositionTotalCount.Position> positionArrayList = new ArrayList<>(); // 職類
    private ArrayList<PositionTotalCount.Position> positionArrayList2 = new ArrayList<>();  // 職務
    private ArrayList<PositionTotalCount.Position> positionArrayList3 = new ArrayList<>();  // 其他

    /**
     * Region buckets handed to the area sheet. They are recreated empty on a forward entry to page
     * 2 and filled by onResult, so a back visit reuses them without adding the same cities twice.
     */
    private ArrayList<BaseOptionType> northType, centralType, southType, eastType, outerIslandType, overSeasType;

    /**
     * Carries the region found by the last touch (0 for none, 1 to 6 by position in
     * imageButtonArrayList) to the click that follows it.
     */
    private MapButtonData mapButtonData;
    /**
     * Conditions gathered across the pages; serialized to preferences and sent with the search on
     * page 6.
     */
    private SearchData mSearchData = new SearchData();
    private QuicklySearchFinish quicklySearchFinish = new QuicklySearchFinish();
    /**
     * Map buttons in the fixed order north, central, east, south, outside, island. The touch
     * handler stores index plus one, and the click switch maps 1 to 6 back to buckets in this same
     * order, so the two must change together.
     */
    private ArrayList<ImageButton> imageButtonArrayList = new ArrayList<>();

    /**
     * isNext gates the next button's click. isBack is set by backLastPage and cleared on every
     * forward move, and steps read it to keep existing adapters and selections.
     */
    private boolean isNext = false, isBack = false;
    /**
     * Current step from 1 to 6. It drops to 0 only when backing out of step 1, which leaves the
     * fragment.
     */
    private int page = 1;

    /**
     * Last job count formatted with separators; on page 6 it is handed to the finish page.
     */
    private String tvWorkCount = "";

    /**
     * Icons passed to the page 1 adapter with the work type list.
     */
    private int[] img = {R.drawable.icon_view_work_jobs,
            R.drawable.icon_view_work_part_time_1,
            R.drawable.icon_view_work_part_time_2,
            R.drawable.icon_view_work_manager};

    /**
     * Chosen area numbers as strings, rebuilt on page 3 and reused by the page 4 and 5 requests.
     */
    private ArrayList<String> areaListNo = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataManager = DataManager.getInstance(getBaseActivity());
        View view;
        // Multi-window mode gets the smaller layout; the later steps also scroll back to the top
        // only in that mode.
        if (getBaseActivity().isInMultiWindowMode()) {
            view = inflater.inflate(R.layout.quickly_search_layout_small, container, false);
        } else {
            view = inflater.inflate(R.layout.quickly_search_layout, container, false);
        }

        quicklySearchListClickListener = this;
        mapButtonData = new MapButtonData();

        LinearLayout firstLast = view.findViewById(R.id.first_last);


        nextLayout = view.findViewById(R.id.first_next);
        scrollView = view.findViewById(R.id.scrollView);
        customStepLayout = view.findViewById(R.id.custom_step_layout);
        // Five steps are drawn, and changeAdapter marks index page - 1, so page 1 marks index 0.
        customStepLayout.setStepCount(5);
        tvChose = view.findViewById(R.id.tv_chose);
        tvMore = view.findViewById(R.id.tv_count);
        workCount = view.findViewById(R.id.work_count_first);
        typeRecycleView = view.findViewById(R.id.first_recycler_view);
        positionRecycleView = view.findViewById(R.id.second_recycler_view);
        pageFourLayout = view.findViewById(R.id.page_four_layout);
        btnNorth = view.findViewById(R.id.btn_north);
        btnCentral = view.findViewById(R.id.btn_central);
        btnSouth = view.findViewById(R.id.btn_south);
        btnEast = view.findViewById(R.id.btn_east);
        btnOutside = view.findViewById(R.id.btn_outside);
        btnIsland = view.findViewById(R.id.btn_island);

        customStepLayout.seleteCount(0, false);

        // The screen name depends on whether the wizard was opened from the menu; changeAdapter
        // repeats this choice for every page.
        if (JobBaseFragment.isFromMenu) {
            FirebaseAnalyticsManager.INSTANCE
                    .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_pair_worktype));

        } else {
            FirebaseAnalyticsManager.INSTANCE
                    .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_worktype));
        }

        imageButtonArrayList.add(btnNorth);
        imageButtonArrayList.add(btnCentral);
        imageButtonArrayList.add(btnEast);
        imageButtonArrayList.add(btnSouth);
        imageButtonArrayList.add(btnOutside);
        imageButtonArrayList.add(btnIsland);

        // Because the touch listener returns false, the button still handles the tap and fires its
        // click, so mapBtnClick always reads the region the touch has just stored.
        for (ImageButton imageButton : imageButtonArrayList) {
            imageButton.setOnTouchListener(mapBtnTouch);
            imageButton.setOnClickListener(mapBtnClick);
        }

        // Next stays hidden until ItemMenuOnClickListener receives a non-empty work type
        // selection.
        nextLayout.setVisibility(View.GONE);
        workTypeList();
        firstLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backLastPage();
            }
        });
        // Moves forward only after a selection has enabled it. disNext runs after changeAdapter,
        // so next is hidden even when that step called showNext, and a new selection callback must
        // reveal it again.
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNext) {
                    isBack = false;
                    page += 1;
                    changeAdapter();
                    disNext();
                }
            }
        });
        return view;
    }

    /**
     * Sets up page 1 as a two-column grid of work types parsed from the cached JSON and requests
     * the job count for the current type. On a back visit the earlier adapter and type are kept,
     * so the previous choice stays selected.
     */
    private void workTypeList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        typeRecycleView.setLayoutManager(gridLayoutManager);
        String allWorkType = PreferenceHelper.INSTANCE.getSearchConditionTypeList();
        // With an empty cached string, allSearchConditionTypeData keeps its earlier value, and the
        // grid is filled only if that value holds roles.
        if (!allWorkType.isEmpty()) {
            Gson gson1 = new Gson();
            allSearchConditionTypeData = gson1.fromJson(allWorkType, AllSearchConditionTypeData.class);
        }
        if (allSearchConditionTypeData != null && allSearchConditionTypeData.getArrRole() != null) {
            if (!isBack)
                quicklySearchFirstAdapter = new QuicklySearchFirstAdapter(getBaseActivity(), allSearchConditionTypeData.getArrRole(), img, quicklySearchListClickListener);
            typeRecycleView.setAdapter(quicklySearchFirstAdapter);
        }

        String workPlease = getBaseActivity().getString(R.string.please_chose_working_type);
        tvChose.setText(Html.fromHtml(workPlease));

        // A forward visit resets the type to 23 before any work type is tapped; a back visit keeps
        // the summed type from ItemMenuOnClickListener.
        if (!isBack)
            mSearchData.setType(23);
        showProgressView();
        // The reply is handled in onResult while page is 1, where the area counts are summed into
        // the shown job count.
        ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 0, mSearchData.getType(), null, this);

    }

    /**
     * Steps back one page and marks the move as a back move. From page 1 the counter reaches 0 and
     * the fragment leaves through gotoBack. onResult also calls this on a failed reply, so a
     * failure on page 3 returns the wizard to page 2.
     */
    private void backLastPage()
    {
        page -= 1;
        isBack = true;
        if(page == 0)
        {
            gotoBack();
            return;
        }
        changeAdapter();

    }

    /**
     * Enters the step held in page by updating the step marker, screen name, title and visible
     * views, then fires that step's request. Both directions call it, and isBack decides what
     * state survives.
     */
    private void changeAdapter() {
        customStepLayout.seleteCount(page - 1, false);

        switch (page) {
            case 1:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_pair_worktype));
                } else {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_worktype));
                }

                // Page 1 shows only the type grid, so the position grid's spacing is detached.
                removeItemDecoration();
                typeRecycleView.setVisibility(View.VISIBLE);
                positionRecycleView.setVisibility(View.GONE);
                pageFourLayout.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                // Returning to page 1 drops the areas from the search. choseArea itself is kept
                // until page 2 is entered going forward.
                mSearchData.setAreaList(new ArrayList<>());
                workTypeList();
                break;
            case 2:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_area));
                } else {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_area));
                }

                // Drops the page 3 counts from an earlier visit; the page 3 reply fills the list
                // again.
                positionArrayList.clear();

                showProgressView();
                // The reply fills the region buckets in onResult, using the city list parsed just
                // below.
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 1, mSearchData.getType(), null, this);
                typeRecycleView.setVisibility(View.GONE);
                positionRecycleView.setVisibility(View.GONE);
                pageFourLayout.setVisibility(View.VISIBLE);
                String baseType = PreferenceHelper.INSTANCE.getCityList();
                Type basetype = new TypeToken<ArrayList<BaseOptionType>>() {
                }.getType();
                baseOptionTypes = new Gson().fromJson(baseType, basetype);

                // A forward entry starts areas from nothing: it empties choseArea, shares the
                // empty list under QUICKLY_AREALIST, restores the normal map images and creates
                // fresh buckets.
                if (!isBack) {
                    choseArea.clear();
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_AREALIST, choseArea);
                    clearArea();
                    northType = new ArrayList<>();
                    centralType = new ArrayList<>();
                    southType = new ArrayList<>();
                    eastType = new ArrayList<>();
                    outerIslandType = new ArrayList<>();
                    overSeasType = new ArrayList<>();
                }
                String pleaseChoseArea = getBaseActivity().getString(R.string.chose_work);
                tvChose.setText(Html.fromHtml(pleaseChoseArea));
                // Shows the limit of 10 areas. On a back visit choseArea still holds the earlier
                // picks, so the chosen count and the next button come back too.
                setCountList(10, choseArea);
                mSearchData.setAreaList(choseArea);
                tvMore.setVisibility(View.VISIBLE);
                if (choseArea.size() > 0) {
                    showNext();
                }
                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
                break;
            case 3:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_jobtype));
                } else {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_jobtype));
                }

                // Area codes are rebuilt from the search's current area list on every entry, so
                // pages 3 to 5 always filter by the latest area picks.
                areaListNo.clear();
                for (int a = 0; a < mSearchData.getAreaList().size(); a++) {
                    areaListNo.add(String.valueOf(mSearchData.getAreaList().get(a).getNo()));
                }
                showProgressView();
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT,
                        2,
                        mSearchData.getType(),
                        areaListNo,
                        this);

                String pleaseChosePositionType = getBaseActivity().getString(R.string.chose_position_type);
                tvChose.setText(Html.fromHtml(pleaseChosePositionType));
                pageFourLayout.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(getBaseActivity().getString(R.string.tv_more));
                // Entering page 3 empties the duty list; only the page 5 callback fills it again.
                mSearchData.setDutyList(new ArrayList<>());
                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
                break;
            case 4:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_jobvalue));
                } else {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_jobvalue));
                }

                // Sums the page 3 counts of the position types chosen there, so the count is
                // updated before the page 4 reply arrives.
                getPositionWorkCount1(positionArrayList, itemNameCList);

                ArrayList<String> strings = new ArrayList<>();
                ArrayList<String> positionCode = getCodes(itemNameCList);
                showProgressView();
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT,
                        3,
                        mSearchData.getType(),
                        areaListNo, positionCode,
                        this);
                String pleaseChosePosition = getBaseActivity().getString(R.string.chose_position);
                tvChose.setText(Html.fromHtml(pleaseChosePosition));
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(getBaseActivity().getString(R.string.tv_more));
                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
                break;
            case 5:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_jobname));
                } else {
                    FirebaseAnalyticsManager.INSTANCE
                            .sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_jobname));
                }

                // Does the same for page 4: sums the counts of the chosen positions out of the
                // page 4 reply.
                getPositionWorkCount1(positionArrayList2, itemNameCList2);

                ArrayList<String> strings1 = new ArrayList<>();
                positionCode = getCodes(itemNameCList2);
                showProgressView();
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT,
                        5,
                        mSearchData.getType(),
                        areaListNo, positionCode,
                        this);
                String pleaseChosePositionName = getBaseActivity().getString(R.string.chose_position_name);
                tvChose.setText(Html.fromHtml(pleaseChosePositionName));
                tvMore.setVisibility(View.VISIBLE);
                // Page 5 allows at most 5 picks, and the hint states that limit before any
                // selection is made.
                tvMore.setText(String.format(getBaseActivity().getString(R.string.most_count), 5));
                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
                break;
            case 6:
                // Final step: saves the conditions for the personal search, opens the finish page,
                // stores mSearchData as JSON in preferences, then runs the search. onResult passes
                // the total to quicklySearchFinish while page is still 6.
                saveDataForPersonalSearch();
                replacePage(quicklySearchFinish);
                Gson gson = new Gson();
                String gsonString = gson.toJson(mSearchData);
                PreferenceHelper.INSTANCE.setQuickJobSearch(gsonString);
                showProgressView();
                ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB,
                        mSearchData,
                        1,
                        getUserData(),
                        this);


                break;
        }
    }

    // 依點擊位置的像素判斷點到哪個地區按鈕
    private View.OnTouchListener mapBtnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The region images overlap, so the bounds of a button do not tell which region was
            // hit. A non-zero pixel (not fully transparent) under the finger marks the hit, and
            // the first match wins. A cast failure or an out-of-bitmap coordinate is swallowed and
            // clears tranNum, so no region opens.
            try {
                for (int a = 0; a < imageButtonArrayList.size(); a++) {
                    BitmapDrawable img = (BitmapDrawable) imageButtonArrayList.get(a).getDrawable();
                    int pixel = img.getBitmap().getPixel((int) event.getX(), (int) event.getY());
                    if (pixel != 0) {
                        // Index plus one gives 1 to 6, in the same order the click switch uses.
                        mapButtonData.setTranNum(a + 1);
                        return false;
                    }
                    // Cleared after each miss, so if no button matches, the value left after the
                    // loop is 0 and the click opens nothing.
                    mapButtonData.setTranNum(0);
                }
            } catch (Exception e) {
                e.getStackTrace();
                mapButtonData.setTranNum(0);
            }
            return false;
        }
    };

    /**
     * Opens the area sheet with the bucket for the region the touch found; 0 matches no case, so
     * nothing opens. Each button's elevation is then set from its selected state.
     */
    private View.OnClickListener mapBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int a = mapButtonData.getTranNum();
            switch (a) {
                case 1:
                    choseArea(northType);
                    break;
                case 2:
                    choseArea(centralType);
                    break;
                case 3:
                    choseArea(eastType);
                    break;
                case 4:
                    choseArea(southType);
                    break;
                case 5:
                    choseArea(outerIslandType);
                    break;
                case 6:
                    choseArea(overSeasType);
                    break;
            }
            for (ImageButton imageButton : imageButtonArrayList) {
                if (imageButton.isSelected()) {
                    imageButton.setElevation(1);
                } else {
                    imageButton.setElevation(0);
                }
            }
        }
    };

    /**
     * Shares the chosen bucket through DataManager under AREA_ARRAY and opens the sheet, passing
     * this fragment to it through setInstance.
     */
    private void choseArea(ArrayList<BaseOptionType> areaType) {
        QuicklySearchChoseAreaFragment quicklySearchChoseAreaFragment = new QuicklySearchChoseAreaFragment();
        quicklySearchChoseAreaFragment.setInstance(this);
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.AREA_ARRAY, areaType);
        gotoNextPage(quicklySearchChoseAreaFragment, null, true);
    }

    @Override
    public void ItemAreaOnClickListener(ArrayList<BaseOptionType> areaArray) {
        if (areaArray == null) {
            return;
        }
        sheetDialogFinish(areaArray);
    }

    @Override
    public void ItemMenuOnClickListener(ArrayList<BaseMenuType> itemMenuCList) {
        if (itemMenuCList.size() > 0) {
            showNext();
        } else {
            disNext();
        }
        int listType = 0;
        for (int i = 0; i < itemMenuCList.size(); i++) {
            listType += itemMenuCList.get(i).getNo();
        }
        mSearchData.setType(listType);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void ItemOnClickListener(ArrayList<BaseOptionType> itemCList) {
        if (itemCList.size() > 0) {
            showNext();
        } else {
            disNext();
        }
        if (page == 2) {
            setCountList(10, itemCList);
            mSearchData.setAreaList(itemCList);
        }
        if (page == 3) {
            // Keeps the passed list itself; getPositionWorkCount1 and getCodes read it when the
            // wizard moves on.
            itemNameCList = itemCList;
            setCountList(3, itemCList);
        } else if (page == 4) {
            itemNameCList2 = itemCList;
            setCountList(3, itemCList);
        } else if (page == 5) {
            mSearchData.setDutyList(itemCList);
            setCountList(5, itemCList);
        }

    }

    // 取得選擇項目的代碼
    private ArrayList<String> getCodes(ArrayList<BaseOptionType> baseOptionTypes) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        baseOptionTypes.stream().map(BaseOptionType::getNo).forEach(integer -> {
            stringArrayList.add(String.valueOf(integer));
        });
        return stringArrayList;
    }

    /**
     * Sums every count in the page 3 reply, so before any pick the shown total covers all position
     * types.
     */
    private void getPositionWorkCount() {
        int positionCount = 0;
        for (int a = 0; a < positionArrayList.size(); a++) {
            positionCount += positionArrayList.get(a).getCount();
        }
        setCount(positionCount);
    }

    /**
     * Sums the counts of reply entries whose code string equals the number of a selected item. For
     * example, entries "100" with 5 and "200" with 7 and a selection of 200 give 7; an empty
     * selection gives 0.
     */
    private void getPositionWorkCount1(ArrayList<PositionTotalCount.Position> position,
                                       ArrayList<BaseOptionType> baseOptionTypes) {
        int workCount = 0;
        for (int a = 0; a < position.size(); a++) {
            for (int b = 0; b < baseOptionTypes.size(); b++) {
                if (position.get(a).getCodeno().equals(String.valueOf(baseOptionTypes.get(b).getNo()))) {
                    workCount += position.get(a).getCount();
                    // Stops at the first match, so a number selected twice still adds the entry's
                    // count only once.
                    break;
                }
            }
        }
        setCount(workCount);
    }

    /**
     * Sums the counts of all returned areas; used for the page 1 and page 2 replies.
     */
    private void getTypeWorkCount() {
        int workCount = 0;
        for (int a = 0; a < areaDataArrayList.size(); a++) {
            workCount += areaDataArrayList.get(a).getCount();
        }
        setCount(workCount);
    }

    private void setCount(int count) {
        tvWorkCount = Utils.formatTosepara(count);
        workCount.setText(tvWorkCount);
    }

    /**
     * Picks the hint text. With a selection it fills in the limit and the number chosen, otherwise
     * only the limit. It displays the limit but does not enforce it.
     */
    private void setCountList(int max, ArrayList<BaseOptionType> list) {
        String s = list.size() > 0 ?
                getBaseActivity().getString(R.string.most_count_chose, max, list.size()) :
                getBaseActivity().getString(R.string.most_count, max);
        tvMore.setText(Html.fromHtml(s));
    }

    /**
     * Applies a new area selection. It shares the list through DataManager, copies it into
     * choseArea, counts how many areas fall in each map region to light the matching buttons, then
     * updates the hint, the search's areas and the next button.
     */
    private void sheetDialogFinish(ArrayList<BaseOptionType> baseOptionTypes) {
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_AREALIST, baseOptionTypes);

        choseArea.clear();
        choseArea.addAll(baseOptionTypes);
        int north = 0, central = 0, south = 0, east = 0, outside = 0, island = 0;
        for (int a = 0; a < choseArea.size(); a++) {
            // Regions come from the number modulo 100000. The range 400 to 499 is east first, then
            // below 900 is north, below 1400 central, below 2100 south, below 2300 east, below
            // 10000 outside, and the rest island. For example 101250 gives 1250, central, and
            // 100450 gives 450, east. onResult sorts the buckets with the same thresholds, so the
            // two must stay in step.
            if (getYilanNo(choseArea.get(a).getNo())) {
                east += 1;
            } else if (choseArea.get(a).getNo() % 100000 < 900) {
                north += 1;
            } else if (choseArea.get(a).getNo() % 100000 < 1400) {
                central += 1;
            } else if (choseArea.get(a).getNo() % 100000 < 2100) {
                south += 1;
            } else if (choseArea.get(a).getNo() % 100000 < 2300) {
                east += 1;
            } else if (choseArea.get(a).getNo() % 100000 < 10000) {
                outside += 1;
            } else {
                island += 1;
            }
        }
        setSelect(north,
                btnNorth,
                R.drawable.map_taipel_normal,
                R.drawable.map_taipel);
        setSelect(central,
                btnCentral,
                R.drawable.map_taichung_normal,
                R.drawable.map_taichung);
        setSelect(south,
                btnSouth,
                R.drawable.map_south_normal,
                R.drawable.map_south);
        setSelect(east,
                btnEast,
                R.drawable.map_east_normal,
                R.drawable.map_east);
        setSelect(outside,
                btnOutside,
                R.drawable.map_outside_normal,
                R.drawable.map_outside);
        setSelect(island,
                btnIsland,
                R.drawable.map_island_normal,
                R.drawable.map_island);
        setCountList(10, choseArea);
        mSearchData.setAreaList(choseArea);
        if (choseArea.size() > 0) {
            showNext();
        } else {
            disNext();
        }
    }

    /**
     * Returns every map button to its normal image. setSelect with 0 changes only the buttons that
     * are currently selected.
     */
    private void clearArea() {
        setSelect(0,
                btnNorth,
                R.drawable.map_taipel_normal,
                R.drawable.map_taipel);
        setSelect(0,
                btnCentral,
                R.drawable.map_taichung_normal,
                R.drawable.map_taichung);
        setSelect(0,
                btnSouth,
                R.drawable.map_south_normal,
                R.drawable.map_south);
        setSelect(0,
                btnEast,
                R.drawable.map_east_normal,
                R.drawable.map_east);
        setSelect(0,
                btnOutside,
                R.drawable.map_outside_normal,
                R.drawable.map_outside);
        setSelect(0,
                btnIsland,
                R.drawable.map_island_normal,
                R.drawable.map_island);
    }

    /**
     * True when the number modulo 100000 lies in 400 to 499, so 100420 gives true and 100500
     * false. Callers test this before the below-900 north rule, which would otherwise claim the
     * range.
     */
    private boolean getYilanNo(int no) {
        int i = no % 100000;
        return i < 500 && i >= 400;
    }

    /**
     * Keeps the click gate and the button's visibility in step; showNext below is its counterpart.
     */
    private void disNext() {
        isNext = false;
        nextLayout.setVisibility(View.GONE);
    }

    private void showNext() {
        isNext = true;
        nextLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A positive count selects the button, raises it and shows the pressed image. A zero count
     * resets only a selected button, and an unselected button with zero is left untouched.
     */
    private void setSelect(int num, ImageButton button, int normal, int pressed) {
        if (num == 0 && button.isSelected()) {
            button.setSelected(false);
            button.setElevation(0);
            button.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), normal));
        }
        if (num > 0) {
            button.setSelected(true);
            button.setElevation(1);
            button.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), pressed));
        }
    }

    /**
     * Called before every add, so the decoration is never attached twice when page 3 is visited
     * again.
     */
    private void removeItemDecoration() {
        positionRecycleView.removeItemDecoration(itemDecoration);
    }

    /**
     * Pads the position grid, which scrolls sideways in three rows. Positions 0 to 2 form the
     * first column and get 84 on the left. The last column gets 64 on the right, and itemCount % 3
     * tells how full that column is. With 7 items only position 6 is padded, with 8 positions 6
     * and 7, and with 9 positions 6 to 8.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemCount = parent.getAdapter().getItemCount();
            int gridSize = itemCount % 3;
            if (parent.getChildAdapterPosition(view) == itemCount - 1
                    || gridSize != 1 && parent.getChildAdapterPosition(view) == itemCount - 2
                    || gridSize == 0 && parent.getChildAdapterPosition(view) == itemCount - 3
            ) {
                outRect.set(0, 0, 64, 0);
            }
            if (parent.getChildAdapterPosition(view) == 0
                    || parent.getChildAdapterPosition(view) == 1
                    || parent.getChildAdapterPosition(view) == 2
            ) {
                // Set after the right padding and replacing it, so with 3 or fewer items, where
                // the first column is also the last, the items get only the left inset.
                outRect.set(84, 0, 0, 0);

            }
        }
    };

    /**
     * Stores the summed type, the duty codes and the area codes for the current user through the
     * personal search helper.
     */
    private void saveDataForPersonalSearch() {
        getPersonalSearchHelper().updatePersonalSearchParam(getUserId(), String.valueOf(mSearchData.getType()),
                mSearchData.getDutyCodeListString(),
                mSearchData.getAreaCodeListString());
    }

    /**
     * Handles replies for both request kinds. A reply that is null or not code 200 moves the
     * wizard back a page instead of updating it.
     */
    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        if (resultHttpData != null && resultHttpData.getRtnCode() == 200) {
            switch (resultHttpData.getTag()) {
                case ApiAction.API_JOB_ACTION_GET_POSITION_COUNT:
                    // The count request is read by page at reply time. Pages 1 and 2 use the area
                    // counts, and pages 3, 4 and 5 use the first, second and third position
                    // levels.
                    PositionTotalCount positionTotalCount = (PositionTotalCount) resultHttpData.getRtnData();
                    switch (page) {
                        case 1:
                            areaDataArrayList = positionTotalCount.getArea();
                            getTypeWorkCount();
                            break;
                        case 2:
                            areaDataArrayList = positionTotalCount.getArea();
                            getTypeWorkCount();
                            // Rebuilt for each reply: every area's own code followed by its
                            // comma-separated child codes, so a city matches whether it is a
                            // parent or a child.
                            location.clear();
                            for (int i = 0; i < areaDataArrayList.size(); i++) {
                                //以逗號分隔子地區代碼
                                String array[] = areaDataArrayList.get(i).getChildcodes().split(",");
                                location.add(areaDataArrayList.get(i).getCodeno());//加入parentNumber
                                location.addAll(Arrays.asList(array));          //逐次將所有disID放入陣列
                            }

                            // Filled only on a forward visit, because only then were the buckets
                            // recreated empty in changeAdapter.
                            if (baseOptionTypes != null && !isBack) {

                                for (int a = 0; a < baseOptionTypes.size(); a++) {
                                    if (location.indexOf(String.valueOf(baseOptionTypes.get(a).getNo())) != -1) {
                                        // 有對應的地區，但第一層不要
                                        if (baseOptionTypes.get(a).getLayer() != 1) {
                                            // Uses the same region rules as sheetDialogFinish.
                                            // Numbers of 10000 and above after the modulo go to
                                            // overSeasType, which the sixth map button opens.
                                            if (getYilanNo(baseOptionTypes.get(a).getNo())) {
                                                eastType.add(baseOptionTypes.get(a));
                                            } else if (baseOptionTypes.get(a).getNo() % 100000 < 900) {
                                                northType.add(baseOptionTypes.get(a));
                                            } else if (baseOptionTypes.get(a).getNo() % 100000 < 1400) {
                                                centralType.add(baseOptionTypes.get(a));
                                            } else if (baseOptionTypes.get(a).getNo() % 100000 < 2100) {
                                                southType.add(baseOptionTypes.get(a));
                                            } else if (baseOptionTypes.get(a).getNo() % 100000 < 2300) {
                                                eastType.add(baseOptionTypes.get(a));
                                            } else if (baseOptionTypes.get(a).getNo() % 100000 < 10000) {
                                                outerIslandType.add(baseOptionTypes.get(a));
                                            } else {
                                                overSeasType.add(baseOptionTypes.get(a));
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            positionArrayList = positionTotalCount.getPosition1();
                            getPositionWorkCount();
                            // A null list leaves the old adapter in place. A forward visit turns
                            // each entry's code and name into an option for a fresh three-pick
                            // adapter.
                            if (positionArrayList != null) {
                                if (!isBack) {
                                    ArrayList<BaseOptionType> baseOptionTypes = new ArrayList<>();
                                    for (int a = 0; a < positionArrayList.size(); a++) {
                                        baseOptionTypes.add(BaseOptionTypeKt.newBaseOptionType(Integer.valueOf(positionArrayList.get(a).getCodeno()),
                                                positionArrayList.get(a).getCodename()));

                                    }
                                    quicklySearchSecondAdapter = new QuicklySearchSecondAdapter(getBaseActivity(),
                                            baseOptionTypes,
                                            null,
                                            3,
                                            quicklySearchListClickListener);
                                }
                                positionRecycleView.setAdapter(quicklySearchSecondAdapter);
                            }
                            // With HORIZONTAL orientation the span count 3 is the number of rows,
                            // which is the layout itemDecoration's column math assumes.
                            GridLayoutManager positionGrid = new GridLayoutManager(getContext(), 3);
                            removeItemDecoration();
                            positionRecycleView.addItemDecoration(itemDecoration);
                            positionGrid.setOrientation(RecyclerView.HORIZONTAL);
                            positionRecycleView.setLayoutManager(positionGrid);
                            positionRecycleView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            positionArrayList2 = positionTotalCount.getPosition2();
                            // Page 4 builds its adapter only when both the reply list and the page
                            // 3 picks exist.
                            if (positionArrayList2 != null && itemNameCList != null) {
                                if (!isBack) {
                                    ArrayList<BaseOptionType> baseOptionTypes = new ArrayList<>();
                                    for (int b = 0; b < positionArrayList2.size(); b++) {
                                        baseOptionTypes.add(BaseOptionTypeKt.newBaseOptionType(Integer.valueOf(positionArrayList2.get(b).getCodeno()),
                                                positionArrayList2.get(b).getCodename()));
                                    }
                                    quicklySearchThreeAdapter = new QuicklySearchSecondAdapter(getBaseActivity(),
                                            baseOptionTypes,
                                            null,
                                            3,
                                            quicklySearchListClickListener);
                                }
                                positionRecycleView.setAdapter(quicklySearchThreeAdapter);
                            }
                            break;
                        case 5:
                            positionArrayList3 = positionTotalCount.getPosition3();
                            if (positionArrayList3 != null) {
                                if (!isBack) {
                                    ArrayList<BaseOptionType> baseOptionTypes = new ArrayList<>();
                                    for (int b = 0; b < positionArrayList3.size(); b++) {
                                        baseOptionTypes.add(BaseOptionTypeKt.newBaseOptionType(Integer.valueOf(positionArrayList3.get(b).getCodeno()),
                                                positionArrayList3.get(b).getCodename()));
                                    }
                                    // The page 5 adapter gets a limit of 5, matching the hint set
                                    // in changeAdapter.
                                    quicklySearchFourAdapter = new QuicklySearchSecondAdapter(getBaseActivity(),
                                            baseOptionTypes,
                                            null,
                                            5,
                                            quicklySearchListClickListener);
                                }
                                positionRecycleView.setAdapter(quicklySearchFourAdapter);
                            }
                            break;

                    }
                    break;
                case ApiAction.API_JOB_ACTION_SEARCH_JOB:
                    // The search reply yields a total count, which stays 0 when the reply has no
                    // data or no list.
                    int workCount = 0;
                    ArrayList<JobData> arrayList = new ArrayList<>();
                    if (resultHttpData.getRtnData() != null) {
                        JobListData jobListData = new JobListData();
                        jobListData = (JobListData) resultHttpData.getRtnData();
                        if (jobListData.getList() != null && jobListData.getList().size() > 0) {
                            arrayList.addAll(ConvertUtils.getINSTANCE().convertJobDataList(jobListData));

                        }
                    }
                    // Takes the total from the first entry not marked top. Setting i to the size
                    // ends the loop after that entry.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (!arrayList.get(i).isTop()) {
                            workCount = arrayList.get(i).getTotalCount();
                            i = arrayList.size();
                        }
                    }

                    // Shared through DataManager under SEARCH_COUNT; the finish page gets it only
                    // if the wizard is still on page 6.
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.SEARCH_COUNT, workCount);
                    tvWorkCount = Utils.formatTosepara(workCount);
                    if (page == 6) {
                        quicklySearchFinish.setWorkCount(tvWorkCount);
                    }
            }
            // Runs only for successful replies; on failure backLastPage takes over instead.
            dismissProgressView();
        } else {
            backLastPage();
        }
    }

}
