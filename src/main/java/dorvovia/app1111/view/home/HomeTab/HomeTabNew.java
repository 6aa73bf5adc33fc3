/*
 * Shows one home-screen tab's job list, chosen by a hot-key entry passed in as JSON arguments.
 * Type "1" shows personal recommendations, read from the PersonalSearchHelper cache unless a
 * refresh is forced, otherwise fetched from the API; type "2" runs a keyword search through the
 * API. API replies arrive in onResult, are turned into JobData and bound to a freshly built
 * HomeJobAdapter, while the shimmer, no-data and list views are switched between loading, fail and
 * success states. Card, favorite and application-box clicks log an event, send logged-out users to
 * login, and update the card through helper singletons. While the fragment is resumed, scroll
 * state changes are passed on to an optional Callback.
 */
package dorvovia.app1111.view.home.HomeTab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CropAndJobStatusData;
import com.lorderel.api.data.JobData.HomeRecommedDataNew;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.JobListData;
import com.lorderel.api.data.JobData.PersonalHotKeyData;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.PersonalSearchParamData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.lorderel.newapi.element.masaLog.CatchLogName;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import dorvovia.app1111.Data.HomeJobViewData;
import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.OnApplicationBoxButtonClickListener;
import dorvovia.app1111.MainActivity;
import dorvovia.app1111.R;
import dorvovia.app1111.view.Search.SearchList.ConvertUtils;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.PersonalSearchHelper;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.helper.HomePageAdCampaignsHelper;
import dorvovia.app1111.helper.I18nApiLogHelper;
import dorvovia.app1111.helper.JobCollectHelper;
import dorvovia.app1111.helper.SearchResultsLogHelper;
import dorvovia.app1111.holder.ApplicationBoxDataHolder;
import dorvovia.app1111.holder.HomeDataHolder;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.Login.LoginFragment;
import dorvovia.app1111.view.Search.Data.ReadData;
import dorvovia.app1111.view.Search.SearchBaseFragment;
import dorvovia.app1111.view.Search.SearchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTabNew extends SearchBaseFragment {

    /**
     * Bundle key for the Gson JSON of the hot-key data; newInstance writes it and onCreate reads
     * it back.
     */
    private final static String PERSONAL_HOT_KEY_DATA = "personalHotKeyData";
    /**
     * Bundle key for the one-time forced reload flag; setJobRecycleView removes it once used.
     */
    private final static String AUTO_REFRESH = "autoRefresh";
    /**
     * Optional listener. It stays null unless setCallback is called, and scrollListener then does
     * nothing.
     */
    private Callback callback;

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public HomeTabNew setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Maps RecyclerView scroll states to the callback: IDLE gives onScrollStop, and both DRAGGING
     * and SETTLING give onScrollBegin. A fling therefore reports begin twice, once while dragging
     * and again while settling, before a single stop.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (callback == null) return;

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    callback.onScrollStop();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    callback.onScrollBegin();
                    break;
            }
        }
    };

    private RecyclerView jobRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ShimmerFrameLayout shimmerListContainer;
    private ConstraintLayout noDataMainLayout;
    private TextView noDataText;
    private Button findWorkButton;
    /**
     * Parsed in onCreate. While it is null, or its type is null, gethomeRecommedData loads
     * nothing.
     */
    private PersonalHotKeyData personalHotKeyData;
    /**
     * Holds the list on screen. Each load swaps in a new list instead of editing the old one.
     */
    private ArrayList<JobData> jobList1;
    /**
     * Rebuilt on every successful render, so the click handlers that call notifyItemChanged always
     * reach the adapter now attached.
     */
    private HomeJobAdapter homeJobAdapter;
    private PersonalSearchHelper personalSearchHelper;

    /**
     * Created only when null, so one instance is kept for as long as the fragment object lives,
     * even if its view is rebuilt.
     */
    private HomePageAdCampaignsHelper homePageAdCampaignsHelper;

    public static final String HOME_TAB_NEW_REQUEST_KEY = "home_tab_new_request_key";
    public static final String INFO_NEWS_DATA_KEY = "infoNewsDataKey";
    public static final String WORK_PLACE_DATA_KEY = "workPlaceDataKey";
    public static final String HOME_MORE_CLICK_EVENT = "homeMoreClickEvent";
    public static final String INFO_NEWS_CLICK_EVENT = "infoNewsClickEvent";
    public static final String WORK_PLACE_CLICK_EVENT = "workPlaceClickEvent";

    /**
     * Gson turns a null hotKeyData into the string "null", which onCreate parses back to null. A
     * true autoRefresh causes one forced reload after the first successful render.
     */
    public static HomeTabNew newInstance(PersonalHotKeyData hotKeyData, boolean autoRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(PERSONAL_HOT_KEY_DATA, new Gson().toJson(hotKeyData));
        bundle.putBoolean(AUTO_REFRESH, autoRefresh);
        HomeTabNew fragment = new HomeTabNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, personalHotKeyData stays null and the tab shows nothing.
        if (getArguments() != null) {
            String jsonString = getArguments().getString(PERSONAL_HOT_KEY_DATA);
            personalHotKeyData = new Gson().fromJson(jsonString, PersonalHotKeyData.class);
        }
    }

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_tab_new_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the first gethomeRecommedData call below, because the type "1" path
        // uses it right away.
        personalSearchHelper = getPersonalSearchHelper();

        if (homePageAdCampaignsHelper == null) {
            homePageAdCampaignsHelper = new HomePageAdCampaignsHelper();
        }

        //findView
        jobRecyclerView = view.findViewById(R.id.new_recycler_view_1);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        shimmerListContainer = view.findViewById(R.id.shimmer_list_container);
        noDataMainLayout = view.findViewById(R.id.no_data_main_layout);
        noDataText = view.findViewById(R.id.notice_nodata_text);
        findWorkButton = view.findViewById(R.id.notice_find_job);
        // Starts empty, so the list is never null before the first reply arrives.
        jobList1 = new ArrayList<>();

        //data binding
        noDataText.setText(getBaseActivity().getString(R.string.find_the_ideal_job));
        // The no-data screen's button opens the search page.
        findWorkButton.setOnClickListener(v -> {
            SearchFragment fragment = SearchFragment.newInstance();
            gotoNextPage(fragment);
        });

        //event listener
        swipeRefreshLayout.setOnRefreshListener(() -> gethomeRecommedData(true));
        gethomeRecommedData(false);

        // Registers the job-collection folder handlers; see setFragmentResultListener.
        setFragmentResultListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shimmer animates only while the fragment is resumed, paired with stopShimmer in onPause.
        shimmerListContainer.startShimmer();
        // Added here and removed in onPause, so the listener is never registered twice and gives
        // no callbacks while paused.
        jobRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        shimmerListContainer.stopShimmer();
        jobRecyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * Registers three handlers with JobCollectHelper: one moves a job into a collection folder,
     * one opens the folder-name input dialog, and one creates a folder with the name entered. The
     * move and create handlers show the progress view while the helper reports true and hide it on
     * false, then show the favorite snackbar with the helper's message. Every lambda returns
     * Unit.INSTANCE because the helper takes Kotlin function types.
     */
    private void setFragmentResultListener() {
        JobCollectHelper.getINSTANCE().setFragmentResultListener(
                this,
                event -> {
                    JobCollectHelper.getINSTANCE().moveCollectFolder(
                            HomeTabNew.this,
                            event,
                            isProcessState -> {
                                if (isProcessState) {
                                    showProgressView();
                                } else {
                                    dismissProgressView();
                                }
                                return Unit.INSTANCE;
                            },
                            message -> {
                                showFavoriteSnackbar(message);
                                return Unit.INSTANCE;
                            }
                    );
                    return Unit.INSTANCE;
                },
                () -> {
                    JobCollectHelper.getINSTANCE().showFolderNameInputDialog(HomeTabNew.this);
                    return Unit.INSTANCE;
                },
                folderName -> {
                    JobCollectHelper.getINSTANCE().createJobCollectFolder(
                            HomeTabNew.this,
                            folderName,
                            isProcessState -> {
                                if (isProcessState) {
                                    showProgressView();
                                } else {
                                    dismissProgressView();
                                }
                                return Unit.INSTANCE;
                            },
                            message -> {
                                showFavoriteSnackbar(message);
                                return Unit.INSTANCE;
                            }
                    );
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Picks the loader by hot-key type; any type other than "1" or "2" loads nothing. forceRefresh
     * only matters for type "1", since type "2" always calls the API.
     */
    private void gethomeRecommedData(boolean forceRefresh) {
        if (personalHotKeyData == null || personalHotKeyData.getType() == null) return;

        switch (personalHotKeyData.getType()) {
            case "1":
                //個人推薦
                PersonalSearchParamData searchParamData =
                        personalSearchHelper.getPersonalSearchParam(PersonalSearchHelper.getKeyId(personalHotKeyData));

                //有快取資料
                boolean hasCacheData = personalSearchHelper.getPersonalSearchData(searchParamData) != null;
                // A cache hit without forceRefresh renders at once with no network call and sends
                // no search-results log.
                if (hasCacheData && !forceRefresh) {
                    //取得快取
                    HomeRecommedDataNew homeRecommedData =
                            personalSearchHelper.getPersonalSearchData(searchParamData);
                    getJobList(homeRecommedData);
                } else {
                    //取得 api 資料
                    getPersonalSearchFromApi(searchParamData);
                }
                break;
            case "2":
                //關鍵字搜尋
                SearchData data = new SearchData();
                // The keyword is the first ext entry's parameter, so a type "2" hot key needs at
                // least one ext entry.
                data.setKeyword(personalHotKeyData.getExt().get(0).getParameter());
                // Shows the shimmer before the request; onResult replaces it with the list or the
                // no-data view.
                setVisibilityForProcessApi();
                // Asks for page 1, with this fragment as listener. The reply comes back to
                // onResult tagged API_JOB_ACTION_SEARCH_JOB.
                ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB
                        , data, 1, getUserData(), this);
                break;
        }
    }

    private void getPersonalSearchFromApi(PersonalSearchParamData searchParamData) {
        // The reply comes back to onResult tagged API_JOB_ACTION_PERSONAL_SEARCH, where it is
        // cached, rendered and logged.
        ApiManager.getInstance().personalSearch(ApiAction.API_JOB_ACTION_PERSONAL_SEARCH,
                personalHotKeyData.getKeyName(), searchParamData, true, this);
    }


    //=== 快取資料轉成 job data  ===================================================================================
    private void getJobList(HomeRecommedDataNew homeRecommedData) {
        // Copies each recommendation's fields into a new JobData and marks it read when its
        // positionID is in the local read set. For example, 3 recommendations, one of whose IDs is
        // in the read set, give 3 JobData with one read. If the data or its list is null, jobList1
        // keeps its earlier contents and is rendered again.
        if (homeRecommedData != null && homeRecommedData.getRecommendlist() != null) {
            jobList1 = new ArrayList<>();
            HashSet<String> readList = getReadList();
            for (int i = 0; i < (homeRecommedData.getRecommendlist()).size(); i++) {
                HomeRecommedDataNew.RecommedItem recommentList =
                        (homeRecommedData.getRecommendlist()).get(i);
                JobData data = new JobData();
                data.setPosition(recommentList.getPosition());
                data.setPositionID(recommentList.getPositionID());
                data.setCompanyName(recommentList.getCompanyName());
                data.setCompanyID(recommentList.getCompanyID());
                data.setCompanyLogo(recommentList.getCompanyLogo());
                data.setDistrict(recommentList.getDistrict());
                data.setSalary(recommentList.getSalary());
                data.setRead(readList.contains(recommentList.getPositionID()));
                data.setRecruitFlag(recommentList.isRecruitFlag());
                data.setTop(recommentList.isTop());
                data.setIsRinitiative(recommentList.getRinitiative());
                data.setPositionViews(recommentList.getPositionViews());
                data.setKKLab(recommentList.isKKLab());
                data.setHandpickedUrl(recommentList.getHandpickedUrl());
                data.setSalaryCommit(recommentList.getSalaryCommit());
                data.setRole(recommentList.getRole());
                data.setFastOnJobTime(recommentList.getFastOnJobTime());
                jobList1.add(data);
            }
        }

        setJobRecycleView(jobRecyclerView, jobList1);
    }

    /**
     * Collects read job IDs from the local "DBJob" table, skipping empty IDs. The HashSet makes
     * each lookup in getJobList take constant time.
     */
    private HashSet<String> getReadList() {
        HashSet<String> readList = new HashSet<>();
        ArrayList<ReadData> result = getLocalSQLiteManager().loadReadData("DBJob");
        for (ReadData rd : result) {
            if (!TextUtils.isEmpty(rd.getReadId())) {
                readList.add(rd.getReadId());
            }
        }
        return readList;
    }

    private void cachePersonalSearchData(HomeRecommedDataNew result) {
        //更新快取
        PersonalSearchParamData searchParamData =
                personalSearchHelper.getPersonalSearchParam(PersonalSearchHelper.getKeyId(personalHotKeyData));
        // Overwrites the cached entry for this hot key, so later non-forced loads show this reply.
        personalSearchHelper.setPersonalSearchData(searchParamData, result);
    }

    private void callApiSearchSearchResultsLog(HomeRecommedDataNew result) {
        // Logs the shown positionIDs in list order under the first ext entry's keyID, or "" when
        // ext is null or empty. Callers check first that the recommend list is non-empty.
        List<PersonalHotKeyData.ExtData> extList = personalHotKeyData.getExt();
        String keyID = "";
        if (extList != null && !extList.isEmpty()) {
            keyID = extList.get(0).getKeyID();
        }
        SearchResultsLogHelper.INSTANCE.callApiSearchResultsLogForPersonalSearch(
                getBaseActivity(),
                keyID,
                result
                        .getRecommendlist()
                        .stream()
                        .map(HomeRecommedDataNew.RecommedItem::getPositionID)
                        .collect(Collectors.toList())
        );
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        // Runs for every reply. The refresh spinner is stopped first, so it stops even when the
        // payload is null; a null payload changes nothing else.
        super.onResult(resultHttpData);
        //關閉下拉重新整理
        swipeRefreshLayout.setRefreshing(false);

        if (resultHttpData.getRtnData() != null) {
            switch (resultHttpData.getTag()) {
                case ApiAction.API_JOB_ACTION_SEARCH_JOB:
                    //關鍵字搜尋
                    jobList1 = ConvertUtils.getINSTANCE().convertJobDataList((JobListData) resultHttpData.getRtnData());
                    setJobRecycleView(jobRecyclerView, jobList1);
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_PERSONAL_SEARCH:
                    //個人推薦
                    HomeRecommedDataNew homeRecommedData = (HomeRecommedDataNew) resultHttpData.getRtnData();
                    // An empty or missing list leaves the cache untouched and shows the no-data
                    // view. A non-empty one is cached before rendering, so a forced reload started
                    // during rendering begins from an updated cache.
                    if (homeRecommedData.getRecommendlist() != null && homeRecommedData.getRecommendlist().size() > 0) {
                        //更新快取
                        cachePersonalSearchData(homeRecommedData);
                        //顯示資料
                        getJobList(homeRecommedData);
                        callApiSearchSearchResultsLog(homeRecommedData);
                    } else {
                        setVisibilityForGetJobFail();
                    }
                    dismissProgressView();
                    break;
            }
        }
    }

    private void setJobRecycleView(RecyclerView recyclerView, ArrayList<JobData> dataset) {
        // A null or empty list goes to the no-data state, and no adapter is built.
        if (dataset == null || dataset.size() <= 0) {
            setVisibilityForGetJobFail();
            return;
        }

        // Wraps each job as a full-card view item for the adapter.
        List<HomeJobViewData> homeJobViewDataList = dataset.stream().map(HomeJobViewData.FullJob::new).collect(Collectors.toList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);

        Context context = getContext();
        // Without a context (fragment detached) the layout manager is still set, but no adapter is
        // attached and the visibility stays as it was.
        if (context == null) return;

        // Colors, drawables, strings and the click animation are resolved once here. dp
        // conversion, date formatting and the corp/job status data are passed as lambdas, so the
        // adapter reads them only when it needs them.
        homeJobAdapter = new HomeJobAdapter(
                homePageAdCampaignsHelper.getCommercialAdCampaigns(this),
                value -> Utils.getdp(context, value),
                dateString -> Utils.getUtils(context).getToday(dateString, context),
                () -> ((CropAndJobStatusData) DataManager.getInstance(context).getData(DataManagerKey.CORP_AND_JOB)),
                ContextCompat.getColor(context, R.color.black_text_color_2),
                ContextCompat.getColor(context, R.color.list_background),
                ContextCompat.getColor(context, R.color.list_read_background),
                ContextCompat.getDrawable(context, R.drawable.list_heart_selected),
                ContextCompat.getDrawable(context, R.drawable.list_heart),
                context.getString(R.string.job_top_day),
                context.getString(R.string.job_top_quick),
                (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.collect_click),
                HomeCustomTabType.HOME_RESUME_PAIR_TYPE,
                null,
                getOnItemClick(),
                getOnFavoriteButtonClick()
        );
        homeJobAdapter.setOnApplicationBoxButtonClickListener(
                getOnApplicationBoxButtonClickListener()
        );
        recyclerView.setAdapter(homeJobAdapter);
        // Passes the IDs of collected jobs so each card's heart starts in the right state.
        homeJobAdapter.updateList(homeJobViewDataList, JobCollectHelper.getINSTANCE().getCollectJobIds(), null);
        setVisibilityForGetJobSuccess();

        //handle argument
        boolean hasData = getArguments() != null;
        // The flag is removed before reloading, so the forced reload runs once per fragment
        // instance. For example, newInstance(data, true) with a cache hit first renders the cache,
        // removes the flag, turns on the spinner and calls the API; the second render finds no
        // flag and stops.
        if (hasData && getArguments().getBoolean(AUTO_REFRESH)) {
            getArguments().remove(AUTO_REFRESH);
            String infiName = personalHotKeyData != null ? personalHotKeyData.getKeyName() : "";
            HomeDataHolder.getINSTANCE().setHomeTabNewAutoRefresh(infiName, false);
            swipeRefreshLayout.setRefreshing(true);
            gethomeRecommedData(true);
        }
    }

    /**
     * Loading state shows only the shimmer. INVISIBLE keeps each view's space in the layout.
     */
    private void setVisibilityForProcessApi() {
        shimmerListContainer.setVisibility(View.VISIBLE);
        noDataMainLayout.setVisibility(View.INVISIBLE);
        jobRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Fail state shows the no-data view and also stops the spinner, because this is reached from
     * cache paths where onResult is not called.
     */
    private void setVisibilityForGetJobFail() {
        shimmerListContainer.setVisibility(View.INVISIBLE);
        noDataMainLayout.setVisibility(View.VISIBLE);
        jobRecyclerView.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Success state shows only the list and stops the spinner.
     */
    private void setVisibilityForGetJobSuccess() {
        shimmerListContainer.setVisibility(View.INVISIBLE);
        noDataMainLayout.setVisibility(View.INVISIBLE);
        jobRecyclerView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @NonNull
    private OnApplicationBoxButtonClickListener getOnApplicationBoxButtonClickListener() {
        // The positionID must be a numeric string, because it is parsed as an int for both the log
        // and the application-box call.
        return (position, data) -> {
            int positionId = Integer.parseInt(data.getPositionID());
            String logArg = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("positionID", positionId);
                logArg = jsonObject.toString();
            } catch (JSONException ignored) {
            }

            // The event names the action about to happen: a job already in the box logs a removal,
            // otherwise an addition.
            String eventString = data.isDeliverFolder() ? getString(R.string.event_job_home_job_remove_application_box)  :
                    getString(R.string.event_job_home_job_add_application_box);
            // Logged before the login check, so clicks by logged-out users are recorded too.
            I18nApiLogHelper.getINSTANCE().callApiCatchLog(getBaseActivity(), CatchLogName.JOB_HOME, CatchLogEvent.CLICK, eventString, logArg, null);

            if (!isLogin()) {
                gotoNextPage(new LoginFragment());
                return;
            }

            // Passes the current box state, with two callbacks: the first marks the job as in the
            // box, the second as removed. On success the card is redrawn and the parent fragment
            // gets a result asking it to update the box count; on failure only an error snackbar
            // is shown.
            ApplicationBoxDataHolder.getINSTANCE().changApplicationBoxState(getBaseActivity(), positionId, data.isDeliverFolder(), (isSuccess, resultString) -> {
                if (isSuccess) {
                    showBaseSnackBar(resultString, SnackBarType.SUCCESS);
                    data.setDeliverFolder(true);
                    homeJobAdapter.notifyItemChanged(position);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("update_application_box_count", true);
                    getParentFragmentManager().setFragmentResult("home_fragment_result_request_key", bundle);
                } else {
                    showBaseSnackBar(resultString, SnackBarType.ERROR);
                }
                return Unit.INSTANCE;
            }, (isSuccess, resultString) -> {
                if (isSuccess) {
                    showBaseSnackBar(resultString, SnackBarType.SUCCESS);
                    data.setDeliverFolder(false);
                    homeJobAdapter.notifyItemChanged(position);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("update_application_box_count", true);
                    getParentFragmentManager().setFragmentResult("home_fragment_result_request_key", bundle);
                } else {
                    showBaseSnackBar(resultString, SnackBarType.ERROR);
                }
                return Unit.INSTANCE;
            }, false);
        };
    }

    @NonNull
    private Function2<Integer, JobData, Unit> getOnItemClick() {
        return (integer, jobData) -> {

            // Repeated taps are dropped by Utils.canClickAgain, and a null job is ignored.
            if (!Utils.canClickAgain()) return Unit.INSTANCE;

            if (jobData == null) return Unit.INSTANCE;

            // Any exception, for example from a null personalHotKeyData when building the log
            // text, is caught, and the detail page is then not opened.
            try {
                String jobDataString = new Gson().toJson(jobData);

                I18nApiLogHelper.getINSTANCE().callApiCatchLog(getBaseActivity(), CatchLogName.JOB_HOME,
                        CatchLogEvent.CLICK, getString(R.string.event_job_home_job_card_tab_type, personalHotKeyData.getKeyName()), jobDataString, null);

                JobDetailPageFragment jobDetailPageFragment = new JobDetailPageFragment();
                jobDetailPageFragment.setJobData(jobData);
                // The detail page type is the home event string plus "_" plus the hot key's name.
                jobDetailPageFragment.setType(getBaseActivity().getString(R.string.event_home) + "_" + personalHotKeyData.getKeyName());
                if (jobData.isKKLab()) {
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_home_kklab_job), CatchLogEvent.CLICK);
                }
                gotoNextPage(jobDetailPageFragment);
            } catch (Exception e) {
                e.getStackTrace();
            }
            return Unit.INSTANCE;
        };
    }

    @NonNull
    private Function2<Integer, JobData, Unit> getOnFavoriteButtonClick() {
        // Logs the click with the positionID, then sends logged-out users to login. Logged-in
        // users delete the job from, or add it to, their collection depending on its current
        // state.
        return (position, data) -> {

            String eventString = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("positionID", data.getPositionID());
                eventString = jsonObject.toString();
            } catch (JSONException ignored) {
            }

            String logValue = data.isCollected() ? getString(R.string.event_job_home_job_remove_favorite) :
                    getString(R.string.event_job_home_job_add_favorite);
            I18nApiLogHelper.getINSTANCE().callApiCatchLog(getBaseActivity(), CatchLogName.JOB_HOME, CatchLogEvent.CLICK, logValue, eventString, null);

            if (isLogin()) {
                String jobId = data.getPositionID();
                if (data.isCollected()) {
                    JobCollectHelper.getINSTANCE().delCollectJob(
                            getBaseActivity(),
                            jobId,
                            (it) -> {
                                // Flips the flag instead of setting it to false, and runs without
                                // a success check. It then redraws the card, broadcasts the change
                                // and shows the unfavorite snackbar on the parent's view.
                                data.setCollected(!data.isCollected());
                                homeJobAdapter.notifyItemChanged(position);
                                notifyHomeLikeChange();
                                if (getParentFragment() != null) {
                                    JobCollectHelper.getINSTANCE().showUnfavoriteSnackbar(getParentFragment().getView(), getSnackbarBottomMargin());
                                }
                                return Unit.INSTANCE;
                            }
                    );
                } else {
                    JobCollectHelper.getINSTANCE().collectJob(
                            getBaseActivity(),
                            jobId,
                            (result, message) -> {
                                // The flag is flipped only when the server reports success;
                                // otherwise the server's message is shown as an error.
                                if (result) {
                                    data.setCollected(!data.isCollected());
                                    homeJobAdapter.notifyItemChanged(position);
                                    notifyHomeLikeChange();
                                    showFavoriteSnackbar(message);
                                } else {
                                    showBaseSnackBar(message, SnackBarType.ERROR);
                                }
                                return Unit.INSTANCE;
                            }
                    );
                }
            } else {
                gotoNextPage(new LoginFragment());
            }
            return Unit.INSTANCE;
        };
    }

    private void showFavoriteSnackbar(String message) {
        // Shown only when a parent fragment and its view exist, because the snackbar is anchored
        // to the parent's view.
        if (getParentFragment() == null || getParentFragment().getView() == null) return;
        JobCollectHelper.getINSTANCE().showFavoriteSnackbar(
                getParentFragment().getView(),
                getSnackbarBottomMargin(),
                message,
                () -> {
                    // The snackbar action loads the user's collection folders while showing
                    // progress, then opens a bottom sheet to pick a folder.
                    JobCollectHelper.getINSTANCE().callApiGetJobCollectFolder(
                            HomeTabNew.this,
                            isProcessState -> {
                                if (isProcessState) {
                                    showProgressView();
                                } else {
                                    dismissProgressView();
                                }
                                return Unit.INSTANCE;
                            },
                            jobCollectFolderDataList -> {
                                JobCollectHelper.getINSTANCE().showChooseFolderBottomSheet(HomeTabNew.this, jobCollectFolderDataList);
                                return Unit.INSTANCE;
                            }
                    );
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Lifts snackbars above the bottom tab bar, or uses 0 when the fragment is detached. The host
     * activity must be a MainActivity.
     */
    private int getSnackbarBottomMargin() {
        MainActivity mainActivity = (MainActivity) getActivity();
        return (mainActivity != null) ? mainActivity.getBottomTabBarHeight() : 0;
    }

    private void notifyHomeLikeChange() {
        // Sends an in-app local broadcast so other screens can refresh their favorite state.
        Intent intent = new Intent("refresh_home_like");
        LocalBroadcastManager.getInstance(getBaseActivity())
                .sendBroadcast(intent);
    }

    /**
     * A single gesture may report onScrollBegin more than once before onScrollStop.
     */
    public interface Callback {
        void onScrollBegin();

        void onScrollStop();
    }
}
