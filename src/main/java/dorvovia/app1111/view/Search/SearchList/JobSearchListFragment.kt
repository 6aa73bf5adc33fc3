/*
 * Shows a paged list of job search results and lets the user re-sort, filter, hide companies or
 * industries, collect jobs and start a subscription from it. One of the setData or isFrom* calls
 * has to run before the view is created. They write the mode into companion fields (FROM_PAGE,
 * isCate, isFromPush, mMatchData), and onViewCreated reads those fields to pick the layout and the
 * first load. A load is sent through ApiManager with this fragment as the listener, using
 * searchParam when it is set, else searchData, else the match list API. onResult puts the returned
 * page into tmpJobList. refreshPageSuccess then replaces mJobList when isReload is set, or
 * getJobListSuccess appends to it, and updatePage pushes the result into the adapter inside
 * StickyView. The sort, filter, work-type and work-time sheets change searchData or searchParam
 * and then call refreshPage, and the page index is parked in DataManager while a job detail is
 * open so that paging can resume there.
 */
package dorvovia.app1111.view.Search.SearchList

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.presentation.extension.launchAndRepeatStarted
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.HomeRecommedDataNew
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobData.toSearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.FindJobMasaLogConnectListener
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchJobMoreFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import dorvovia.app1111.view.Search.SearchWorkMoreFragment
import java.util.ArrayList
import org.json.JSONObject
import org.koin.android.ext.android.inject



class JobSearchListFragment : SearchBaseFragment(),
                              DataPageListener,
                              FilterSearchListener,
                              MenuBottomSheetIDListener,
                              KeyWordListener,
                              SearchCallback,
                              JobSearchListButtonCallback,
                              OnJobListHandle {


    /**
     * Injected through Koin and used to parse JSON kept in preferences (search condition types,
     * the trade list) and the bundled match condition JSON in setMatchData.
     */
    val gson by inject<Gson>()
    /**
     * Holds the page that onResult or onViewCreated just produced until a success handler merges
     * it into mJobList and sets it back to null; the merge code dereferences it with !!, so those
     * handlers may only run after it has been filled.
     */
    var tmpJobList: ArrayList<JobData>? = null

    /**
     * Request tag used by LoadMorePage when no SearchParam is set; onResult sends results with
     * this tag to the open JobDetailPageFragment instead of merging them into this list.
     */
    private val API_JOB_ACTION_SEARCH_JOB_PAGE = 100
    private var mRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Starts at PAGE_INITIAL_INDEX (-1); onViewCreated treats -1 as no page loaded yet and starts
     * a load of page 1, while any other value means the view is being recreated and the existing
     * adapter is reattached.
     */
    private var mPageIndex = PAGE_INITIAL_INDEX
    /**
     * Holds the option lists the sheets are built from (arrFieldSort, arrRole, arrWorktime,
     * arrXJT); onViewCreated parses it from PreferenceHelper.searchConditionTypeList when that
     * stored text is non-empty.
     */
    override lateinit var allSearchConditionTypeData: AllSearchConditionTypeData
    /**
     * Refilled from arrFieldSort each time the sort row is tapped, and shown both by
     * showSortSelector and by the BottomSheetMenuFragment sort sheets.
     */
    private val mSortMenuList = ArrayList<BaseMenuType>()
    /**
     * The jobs carried by the match data; in match mode and in the FROM_PAGE 7 branch
     * onViewCreated uses this list as the first page instead of fetching one.
     */
    private var mCategoryArray = ArrayList<JobData>()
    /**
     * Page type chosen by the setData overloads and the isFrom* calls; the code compares it with
     * 0, 1, 4 and 5 to pick analytics events, the labels and sheets of the two filter buttons, and
     * the search history record type.
     */
    private var mTypePage = -1
    private val tutorialHelper by inject<TutorialHelper>()

    /**
     * Kept from onHideCompany and onExcludeIndustry so that onResult can name the hidden company
     * or industry in its toast after the reload finishes.
     */
    private var mCompanyName = ""
    private var mIndustryName = ""

    /**
     * isFirst makes onViewCreated call saveNowSearchData only once per instance; first makes match
     * mode fall back to sort 3 only on the first view creation, so a sort picked later survives a
     * recreated view.
     */
    private var isFirst = true
    private var first = true
    /**
     * Filled in onResult from the resume match response; its size sets the number in the name of
     * the custom match that setMatchData builds.
     */
    private var pairArray = java.util.ArrayList<ResumeData>()
    /**
     * The list that both the adapter and JobDetailPageFragment receive, so marks changed in place
     * show in both; getJobList() appends to this same object, and when onFilterSearch swaps in a
     * new list it sets isFilter so that updatePage builds an adapter over the new one.
     */
    private var mJobList: java.util.ArrayList<JobData>? = null
    /**
     * When non-null, every load sends this object, which carries its own page number, instead of
     * searchData; KeyWordListener with a non-empty keyword and onFilterSearch set it back to null
     * so that searchData drives loads again.
     */
    private var searchParam : SearchParam? = null

    val searchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }

    /**
     * A null search becomes an empty SearchData, FROM_PAGE goes back to 0 and match mode is left;
     * a home keyword search sets mTypePage 5, which onResume maps to the keyword list analytics
     * name.
     */
    fun setData(mSearchData: SearchData?, isHomeKeywordSearch: Boolean) {
        FROM_PAGE = 0
        searchData = mSearchData ?: SearchData()
        clearCate()
        if (isHomeKeywordSearch) {
            mTypePage = 5
        }
    }

    /**
     * Unlike the first overload, also copies typePage into the static JobBaseFragment.mFragmentInt
     * and clears push mode, because push mode is kept in a companion field that outlives earlier
     * instances.
     */
    fun setData(mSearchData: SearchData?, typePage: Int) {
        FROM_PAGE = 0
        searchData = mSearchData ?: SearchData()
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
    }

    /**
     * Same steps as the typePage overload, and also records whether the search came from a hotkey.
     */
    fun setData(mSearchData: SearchData?, typePage: Int, isFromHotkey: Boolean) {
        FROM_PAGE = 0
        searchData = mSearchData ?: SearchData()
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
        this.isFromHotkey = isFromHotkey
    }

    /**
     * Merges tmpJobList into mJobList and returns mJobList itself, so callers that assign the
     * result to mJobList keep the same object; mJobList must be non-null before the call. Each job
     * is marked read if its positionID is in the DBJob read table and collected if
     * JobCollectHelper lists it; for example, with read ids 12 and 30 and a page holding jobs 12
     * and 45, job 12 gets isRead true and job 45 false.
     */
    private fun getJobList(): ArrayList<JobData>? {
        val set = HashSet<String?>()
        for (data in localSQLiteManager.loadReadData("DBJob")) {
            if (!TextUtils.isEmpty(data.readId)) {
                set.add(data.readId)
            }
        }
        val newJob = ArrayList<JobData>()
        // If marking throws part way, the catch appends the whole unmarked page so the jobs still
        // show; jobs already handled keep the marks they were given, because the objects are
        // changed in place.
        try {
            for (data in tmpJobList!!) {
                data.isRead = set.contains(data.positionID)
                data.isCollected = JobCollectHelper.INSTANCE.collectJobIds.contains(data.positionID)
                newJob.add(data)
            }
            mJobList!!.addAll(newJob)
        } catch (e: Exception) {
            e.stackTrace
            mJobList!!.addAll(tmpJobList!!)
        }
        return mJobList
    }

    /**
     * Starts a load of page mPageIndex, showing the spinner only when asked. The outcome arrives
     * in onResult, tagged API_JOB_ACTION_SEARCH_JOB, or tagged for the match list when the match
     * path is taken.
     */
    private fun getJobList(isShowProgress: Boolean) {
        if (isShowProgress) {
            showProgressView()
        }
        // A page key stored by onClickJobItem overrides the local counter, so returning from a job
        // detail continues paging from the page that was reached; the success handlers remove the
        // key once a page arrives.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) != null) {
            mPageIndex =
                    DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) as Int
        }

        // SearchParam carries its page inside itself, so currentPage is set before the call, while
        // the searchData variant below takes the page as a separate argument; in both, the
        // listener gets the criteria as JSON and whether this is page 1.
        if (searchParam != null) {
            searchParam!!.currentPage = mPageIndex
            ApiManager.getInstance().getJobDataList(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                searchParam,
                getUserData(),
                FindJobMasaLogConnectListener(
                    baseActivity,
                    searchParam?.toSearchData().toJSONObject().toString(),
                    mPageIndex == 1,
                    this
                )
            )
        } else if (!isCate && searchData != null) {
            ApiManager.getInstance().getJobDataList(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                searchData,
                mPageIndex,
                getUserData(),
                FindJobMasaLogConnectListener(
                    baseActivity,
                    searchData.toJSONObject().toString(),
                    mPageIndex == 1,
                    this
                )
            )
        } else {
            // Match mode, or no searchData at all, goes to the match list API, with categoryCount
            // as the sort code.
            setCateFilterData(categoryCount)
        }

    }


    /**
     * Opens a mail app addressed to emailStr through ACTION_SENDTO; any failure to start it, such
     * as no app handling mailto, is caught and the click does nothing.
     */
    private fun actionSendEmail(emailStr: String) {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailStr"))
            startActivity(emailIntent)
        } catch (e: Exception) {
            e.stackTrace
        }

    }


    /**
     * true sets the adapter to its alternate item layout and shows icon_17_list_long, false sets
     * it back and shows icon_17_list_short; the img_item_type click picks the flag from the
     * adapter's current isShowBottom.
     */
    private fun changeType(type: Boolean) {
        if (adapter != null) {
            adapter?.changeType(type)
        }
        if (imgItemType != null) {
            imgItemType?.setImageResource(if (type) {
                R.drawable.icon_17_list_long
            } else {
                R.drawable.icon_17_list_short
            })
        }
    }
    /**
     * Values in this companion are shared by every instance of the fragment and stay set until a
     * later setData or isFrom* call changes them, so a mode chosen before one list opens is still
     * in force for the next instance unless it is reset.
     */
    companion object {

        /**
         * isCate marks match mode (loads go to the match list API), isFromPush marks a list built
         * from positionList, and FROM_PAGE holds the origin code that is compared with the IS*
         * constants below and with the literals 0, 2, 5 and 7.
         */
        private var isCate = false
        private var isFromPush = false
        private var positionList: String? = null
        private var FROM_PAGE = 0

        /**
         * Page index meaning no page has been requested yet; onViewCreated and the reset click
         * test for it.
         */
        private const val PAGE_INITIAL_INDEX = -1
        private var mMatchData: MatchCategoryData? = null

        /**
         * Origin codes stored in FROM_PAGE; ISCHOOSEJOB is 2, ISFROMPUSH 4 and ISFROMVOICE 7,
         * which are the literals the when in onViewCreated and onClickJobMore match on.
         */
        private const val ISFILTER = 1
        private const val ISCHOOSEJOB = 2
        private const val ISCATE = 3
        private const val ISFROMPUSH = 4
        private const val ISFROMQTEST = 6
        private const val ISFROMVOICE = 7


        /**
         * Leaves match mode: without match data, setCateFilterData only hides the spinner, and
         * loads go through searchData or searchParam again.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }

        /**
         * Handles the click ids that onClickListener does not match itself; it takes the fragment
         * as a parameter because it lives in the companion and has no instance of its own.
         */
        private fun handleOnClick(fragment: JobSearchListFragment, view: View) {
            when (view.id) {
                R.id.item_sorting_layout, R.id.item_sorting_layout_new -> {
                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_list_quickly_orderby), CatchLogEvent.CLICK)
                        } else {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_fast_match_match_orderby), CatchLogEvent.CLICK)
                        }
                    }
                    // The sort sheet opens only when the sort options have been loaded; the list
                    // is copied into mSortMenuList before showSortSelector reads it.
                    if (fragment.allSearchConditionTypeData != null && fragment.allSearchConditionTypeData!!.arrFieldSort != null) {
                        fragment.mSortMenuList.clear()
                        fragment.mSortMenuList.addAll(fragment.allSearchConditionTypeData!!.arrFieldSort)
                        fragment.showSortSelector()
                    }
                }
                // Reset opens the filter page in reset mode with this fragment as its
                // FilterSearchListener, so the edited search returns through onFilterSearch; the
                // current searchData is first stored under the DataManager key for that mode
                // (QUICKLY_SEARCH_DATA when FROM_PAGE is 5, otherwise SEARCH_DATA for mTypePage 1,
                // and SEARCH_DATA_WORK for mTypePage 4).
                R.id.reset_filter -> {
                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_list_quickly_reset), CatchLogEvent.CLICK)
                        } else {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_fast_match_reset), CatchLogEvent.CLICK)
                        }
                    }
                    if (fragment.mTypePage == 1) {
                        if (FROM_PAGE == 5) DataManager.getInstance(fragment.baseActivity).setData(DataManagerKey.QUICKLY_SEARCH_DATA, fragment.searchData) else DataManager.getInstance(fragment.baseActivity).setData(DataManagerKey.SEARCH_DATA, fragment.searchData)
                    }

                    // mTypePage 4 opens the work filter page, and every other type opens the job
                    // filter page, which is also told the FROM_PAGE origin.
                    if (fragment.mTypePage == 4) {
                        DataManager.getInstance(fragment.baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, fragment.searchData)
                        val searchWorkMoreFragment = SearchWorkMoreFragment()
                        searchWorkMoreFragment.setFromReset(true)
                        searchWorkMoreFragment.setFilter(true, fragment.filterSearchListener)
                        fragment.gotoNextPage(searchWorkMoreFragment)
                    } else {
                        val searchJobMoreFragment = SearchJobMoreFragment()
                        searchJobMoreFragment.setData(FROM_PAGE)
                        searchJobMoreFragment.setFromReset(true)
                        searchJobMoreFragment.setFilter(true, fragment.filterSearchListener)
                        fragment.gotoNextPage(searchJobMoreFragment)
                    }
                }
                // The same button opens the work-time sheet on mTypePage 4 and the work-type sheet
                // otherwise, matching the labels onViewCreated gives it.
                R.id.work_type -> {
                    if (fragment.mTypePage == 4) {
                        fragment.setWorkTime()
                    } else {
                        fragment.setWorkType()
                    }
                }
                // On mTypePage 4 this button is the salary treatment button, so it opens that
                // sheet and returns before the duty picker; otherwise the duty picker opens with
                // the current duty list, and searchCallback is this fragment, whose searchPosition
                // stores the chosen duties in its type 1 branch.
                R.id.company_duty -> {
                    if (fragment.mTypePage == 4) {
                        fragment.showWorkTreatmentBottomSheet()
                        return
                    }

                    fragment.searchTypeAndTrade(
                        PreferenceHelper.getWorkTypeList(1),
                        fragment.searchData?.dutyList,
                        fragment.searchCallback,
                        1,
                        10
                    )
                }
                // Toggles the item layout: when the adapter is not showing its bottom part,
                // changeType(true) is called, otherwise changeType(false).
                R.id.img_item_type -> if (fragment.adapter != null) {
                    if (fragment.adapter?.isShowBottom?.not() == true) fragment.changeType(true) else fragment.changeType(false)
                }
                // Logs the tap and goes through the login and age check with isCallApi true, the
                // same path the subscribe button in onClickListener uses.
                R.id.button_subscript -> {
                    FirebaseAnalyticsManager.sendEvent(fragment.baseActivity.getString(R.string.event_job_search_list_read), CatchLogEvent.CLICK)
                    fragment.checkUnderageState(true)
                }
            }
        }

        /**
         * Kept in the companion so that the pull-to-refresh lambda in onViewCreated can call it
         * with the fragment.
         */
        private fun handleRefresh(fragment: JobSearchListFragment) {
            fragment.refreshPage()
        }

        /**
         * Opens the keyword page with the current keyword text and this fragment as its listener,
         * so the new keyword comes back through KeyWordListener; tvKeyword must already be bound.
         */
        private fun handleKeywordClick(fragment: JobSearchListFragment, view: View) {
            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_job_search_select_keyword), CatchLogEvent.CLICK)
            val jobKeyWordSearchFragment = JobKeyWordSearchFragment()
            jobKeyWordSearchFragment.setData(fragment.tvKeyword!!.text.toString(), fragment, 51)
            jobKeyWordSearchFragment.isFromList = true
            fragment.gotoNextPage(jobKeyWordSearchFragment, null, true)
        }

        private fun handleResumeClick(fragment: JobSearchListFragment, view: View) {
            fragment.gotoNextPage(ResumePairFragmentNew())
            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_job_search_list_read_look), CatchLogEvent.CLICK)
        }

        /**
         * Reloads with sort code 1 through setCommend and then marks the commend button selected
         * and the news button not, unless commend was already selected.
         */
        private fun handleCommendClick(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setCommend()
            if (!fragment.commend!!.isSelected) {
                if (fragment.commend != null) {
                    fragment.commend!!.isSelected = true
                }
                if (fragment.news != null) {
                    fragment.news!!.isSelected = false
                }
            }
        }

        /**
         * The mirror of handleCommendClick for sort code 3 and the news button.
         */
        private fun handleNewsClick(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setNews()
            if (!fragment.news!!.isSelected) {
                if (fragment.news != null) {
                    fragment.news!!.isSelected = true
                }
                if (fragment.commend != null) {
                    fragment.commend!!.isSelected = false
                }
            }
        }
    }

    private var ivType: ImageView? = null
    private var tvType: TextView? = null
    private var workType: LinearLayout? = null

    private var tvDuty: TextView? = null
    private var ivDuty: ImageView? = null

    private var tvKeyword: TextView? = null
    /**
     * isSubscript is true while a subscription is active and decides what the subscribe buttons
     * do; isShrink remembers whether the floating button was shrunk, so onViewCreated can restore
     * it when the view is recreated.
     */
    private var btSubscript: ExtendedFloatingActionButton? = null
    private var isSubscript = false
    private var isShrink = false
    /**
     * Set only by isFromSubscript; while true, onResult skips getAllCount so the total passed in
     * is kept, and in the FROM_PAGE 4 layout the title bar is hidden.
     */
    private var isNewWork = false
    private var isFromHotkey = false
    private var commend: TextView? = null
    private var news: TextView? = null
    private var filterLayout: RelativeLayout? = null
    private var keywordLayout: RelativeLayout? = null
    private var subscriptLayout: LinearLayout? = null
    private var sortingLayout: RelativeLayout? = null
    private var jobDetailData: JobDetailData? = null
    private var jobDetailPageFragmentK: JobDetailPageFragment? = null
    private var searchCallback: SearchCallback? = null
    private var filterSearchListener: FilterSearchListener? = null
    /**
     * Vertical scroll delta from the previous onScrolled call; the scroll listener compares the
     * new delta with it.
     */
    private var oldDy = 0
    private var successLayout: LinearLayout? = null
    private var companyDuty: LinearLayout? = null
    private var searchCount: TextView? = null
    /**
     * Total matching jobs as reported by the server, or by match data or isFromSubscript; paging
     * stops once mJobList holds this many, and the page title shows it.
     */
    private var mSearchCount = 0
    private var resetFilter: LinearLayout? = null
    private var searchNullLayout: LinearLayout? = null
    private var searchNullText: TextView? = null
    private var searchNullButton: TextView? = null
    private var stickyView: StickyView? = null

    /**
     * When true, the next job list result replaces the list through refreshPageSuccess instead of
     * being appended; refreshPage and the exclusion and filter handlers set it, and
     * refreshPageSuccess clears it.
     */
    private var isReload = false
    /**
     * Set by onHideCompany and onExcludeIndustry so that onResult, after the reload, saves the
     * exclusion into nowSearchData and shows a toast, then clears the flag.
     */
    private var isExcludeCompany = false
    private var isExcludeIndustry = false
    private var stDataMatch: TextView? = null

    private var adapter: JobSearchListRecycleAdapter? = null
    /**
     * The current sort code; setCommend stores 1 and setNews stores 3, setFilterButton selects the
     * buttons from it, and match loads send it as the sort. updatePage and onViewCreated treat 0
     * as unset and replace it with 3 or with a keyword-based default.
     */
    private var categoryCount = 0
    private var bottomSheetDialog: CustomBottomSheet? = null
    private var collectionAnimation: ImageView? = null
    private var imgItemType: ImageView? = null

    /**
     * The id of the option marked in the BottomSheetMenuFragment sort sheets; searchPosition
     * updates it from the sheet's choice, and the filter removal handlers compare it with
     * RECOMMEND_LIST.
     */
    private var tvSortMenuId = BaseMenuType.MENU_ID
    /**
     * Set by onFilterSearch so the next updatePage builds a fresh adapter over the new mJobList
     * instead of reusing the attached one; updatePage clears it.
     */
    private var isFilter = false

    private var stParam: String? = null
    private var stOldParam: String? = null


    fun getScrollListener(): RecyclerView.OnScrollListener? = scrollListener

    // Extends the subscribe button at the top of the list and on upward scrolls, shrinks it on downward scrolls
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Extends the button whenever scrolling stops or starts with the list at its top, where
        // canScrollVertically(-1) is false; stickyView must be bound.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (!stickyView!!.getmRecyclerView().canScrollVertically(-1)) {
                if (btSubscript != null) {
                    btSubscript?.extend()
                }
            }
        }

        // Acts on the change between two consecutive deltas, not on the distance scrolled. Going
        // down, it shrinks when the step falls by at least 10 px from the last one (oldDy 25, dy 8
        // gives 17 ≥ 10); going up, it extends when the upward step falls by at least 10 px (oldDy
        // -20, dy -5 gives -15 ≤ -10).
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (btSubscript != null) {
                if (dy < 0) {
                    if (oldDy - dy <= -10) {
                        isShrink = false
                        btSubscript?.extend()
                    }
                } else if (dy > 0) {
                    if (oldDy - dy >= 10) {
                        isShrink = true
                        btSubscript?.shrink()
                    }
                }
                oldDy = dy
            }
        }
    }

    /**
     * Shared click handler for the sort, filter and subscribe rows bound in onViewCreated; ids it
     * does not match fall through to handleOnClick.
     */
    val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            // Opens the sort menu sheet with code 5 and the currently marked option, and this
            // fragment as its listener; the choice comes back to searchPosition.
            R.id.sorting_layout -> {
                BottomSheetMenuFragment.newInstance(mSortMenuList, 5, tvSortMenuId).apply {
                    show(this@JobSearchListFragment.parentFragmentManager, tag)
                    setListener(this@JobSearchListFragment)
                }
            }
            R.id.sorting_for_work_treatment -> {
                BottomSheetMenuFragment.newInstance(mSortMenuList, 10, tvSortMenuId).apply {
                    show(this@JobSearchListFragment.parentFragmentManager, tag)
                    setListener(this@JobSearchListFragment)
                }
            }
            R.id.bt_subscript, R.id.bt_subscript_filter -> {
                // When not subscribed, the button subscribes unless a reload has not succeeded (it
                // failed or is still running) while the list shows no jobs, in which case it
                // reloads. When already subscribed, it cancels the subscription.
                if (!isSubscript && (!isReload || mJobList?.isNotEmpty() == true)) subscriptClick()
                else if (!isSubscript) reload()
                else subscriptCancelClick()
            }
            // Opens the summary of the active basic filters: experience, employment form and the
            // three language sections always, and interest only when logged in. Each row can be
            // removed on its own or all at once, and either way the matching SearchParam lists are
            // cleared and the list reloads.
            R.id.filed_value_tv -> {
                context?.let {
                    val mList = mutableListOf(
                        SearchConditionTypeData.DataFromFilter(M07ModelTag.EXPERIENCE),
                        SearchConditionTypeData.DataFromFilter(M07ModelTag.EMPLOYMENT_FORM),
                        SearchConditionTypeData.DataFromFilter(M07ModelTag.LANGUAGE),
                        SearchConditionTypeData.DataFromFilter(M07ModelTag.LANGUAGE_COMMUNICATION),
                        SearchConditionTypeData.DataFromFilter(M07ModelTag.LANGUAGE_READ),
                        SearchConditionTypeData.DataFromFilter(M07ModelTag.LANGUAGE_WRITE)
                    )
                    if (LoginHelper.instance?.isLogin() == true) {
                        mList.add(SearchConditionTypeData.DataFromFilter(M07ModelTag.INTEREST))
                    }
                    SearchFilterFragment.newInstance(allSearchConditionTypeData, mList)
                        .apply {
                            show(this@JobSearchListFragment.parentFragmentManager, "SearchFilter")
                        }.addOnButtonClickListener(object : SearchFilterFragment.OnButtonClickListener{
                            // Each section clears its own SearchParam list; the three language
                            // subtypes remove one entry by using itemTypeData.languageType as the
                            // list index, so that index must lie within the list.
                            override fun onRemove(itemTypeData: SearchConditionTypeData.DataFromFilter) {
                                when (itemTypeData.type) {
                                    M07ModelTag.INTEREST -> {
                                        searchParam?.empInterestData?.clear()
                                    }
                                    M07ModelTag.EXPERIENCE -> {
                                        searchParam?.relExpData?.clear()
                                    }
                                    M07ModelTag.EMPLOYMENT_FORM -> {
                                        searchParam?.empTypeData?.clear()
                                    }
                                    M07ModelTag.LANGUAGE -> {
                                        searchParam?.foreignLanguage1?.clear()
                                        searchParam?.foreignLanguage2?.clear()
                                    }
                                    M07ModelTag.LANGUAGE_COMMUNICATION -> {
                                        searchParam?.foreignLanguage1?.removeAt(itemTypeData.languageType)
                                    }
                                    M07ModelTag.LANGUAGE_READ -> {
                                        searchParam?.foreignLanguage2?.removeAt(itemTypeData.languageType)
                                    }
                                    M07ModelTag.LANGUAGE_WRITE -> {
                                        searchParam?.foreignLanguage2?.removeAt(itemTypeData.languageType)
                                    }
                                }

                                // Under the recommend sort the treatment helper reloads the option
                                // list for that sort with the changed searchParam, and the general
                                // job list load is skipped.
                                if (tvSortMenuId == BaseMenuType.RECOMMEND_LIST) {
                                    searchWorkTreatmentHelper.loadFilterOptionListForTreatment(this@JobSearchListFragment, searchParam)
                                    return
                                }
                                getJobList(true)
                            }

                            // Clears every list the single-row removal can touch, including both
                            // foreign language lists, and then reloads through the same two paths.
                            override fun onRemoveAll() {
                                searchParam?.empInterestData?.clear()
                                searchParam?.relExpData?.clear()
                                searchParam?.empTypeData?.clear()
                                searchParam?.foreignLanguage1?.clear()
                                searchParam?.foreignLanguage2?.clear()
                                if (tvSortMenuId == BaseMenuType.RECOMMEND_LIST) {
                                    searchWorkTreatmentHelper.loadFilterOptionListForTreatment(this@JobSearchListFragment, searchParam)
                                    return
                                }
                                getJobList(true)
                            }
                        })
                }
            }
            // Collects, in a fixed order, the advanced filter sections that currently have entries
            // in the adapter's mTypeData and shows them in the more-filter sheet; the sheet
            // reports a section tag (index) and a row (position), which together pick the id to
            // remove from searchParam.
            R.id.search_more_filter -> {
                val layoutList: MutableList<SearchConditionTypeData.SearchFilter> =
                    ArrayList()

                if (adapter!!.mTypeData.empIndustry.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.empIndustry)

                if (adapter!!.mTypeData.empBenefit?.filterList?.isNotEmpty() == true)
                    adapter!!.mTypeData.empBenefit?.let { layoutList.add(it) }

                if (adapter!!.mTypeData.work.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.work)

                if (adapter!!.mTypeData.cabinCrew.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.cabinCrew)

                if (adapter!!.mTypeData.preferentialCondition.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.preferentialCondition)

                if (adapter!!.mTypeData.driverLicense.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.driverLicense)

                if (adapter!!.mTypeData.skill.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.skill)

                if (adapter!!.mTypeData.mediaSpecialty.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.mediaSpecialty)

                if (adapter!!.mTypeData.officeSoftware.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.officeSoftware)

                if (adapter!!.mTypeData.officeSoftwareInfo.filterList.isNotEmpty())
                    layoutList.add(adapter!!.mTypeData.officeSoftwareInfo)

                SearchMoreFilterFragment.newInstance(mutableListOf<Any>().apply {
                    addAll(layoutList)
                }).apply {
                    show(this@JobSearchListFragment.parentFragmentManager, "SearchMoreFilter")
                }.addListener(object : SearchMoreFilterFragment.OnSearchMoreFilterClick {

                    override fun onMoreFilterClick(index: Int, position: Int) {
                        when (index) {
                            M07ModelTag.INDUSTRY -> {
                                searchParam?.empIndustryData?.remove(adapter!!.mTypeData.empIndustry.filterList[position].id)
                            }
                            M07ModelTag.BENEFIT -> {
                                // When empBenefits2 has entries the benefit id is removed from it,
                                // otherwise from empBendits1.
                                if (searchParam?.empBenefits2?.size != 0) {
                                    searchParam!!.empBenefits2!!.remove(adapter!!.mTypeData.empBenefit!!.filterList[position].id)
                                } else {
                                    searchParam!!.empBendits1!!.remove(adapter!!.mTypeData.empBenefit!!.filterList[position].id)
                                }
                            }
                            M07ModelTag.WORK -> {
                                searchParam?.empFunctionData?.remove(adapter!!.mTypeData.work.filterList[position].id)
                            }
                            // The cabin crew, skill and media specialty rows reset their whole
                            // condition rather than one id, so removing any row of those sections
                            // drops all of it.
                            M07ModelTag.CUBIN_CREW -> {
                                searchParam!!.preferredConditionData = SearchCondition(JSONObject())
                            }
                            M07ModelTag.PREFERENTIAL_CONDITION -> {
                                searchParam?.specialCondition?.remove(adapter!!.mTypeData.preferentialCondition.filterList[position].id)
                            }
                            M07ModelTag.DRIVER_LICENSE -> {
                                searchParam?.driverLicense?.remove(adapter!!.mTypeData.driverLicense.filterList[position].id)
                            }
                            M07ModelTag.SKILL -> {
                                searchParam!!.skills = SparseBooleanArray()
                            }
                            M07ModelTag.MEDIA_SPECIALTY -> {
                                searchParam!!.isWillingToWorkInRemote = false
                            }
                            M07ModelTag.OFFICE_SOFTWARE -> {
                                // Office software and its versions both keep their codes in
                                // officeTool, each removed by its own section's filter id.
                                searchParam?.officeTool?.remove(adapter!!.mTypeData.officeSoftware.filterList[position].id)
                            }
                            M07ModelTag.OFFICE_SOFTWARE_VERSION -> {
                                searchParam?.officeTool?.remove(adapter!!.mTypeData.officeSoftwareInfo.filterList[position].id)
                            }
                        }
                        // Every single removal triggers a load of the current page with the
                        // spinner shown.
                        getJobList(true)
                    }

                    // Clears every section the single removal covers; here preferredConditionData
                    // becomes null, while the single cabin crew removal puts an empty
                    // SearchCondition in its place.
                    override fun onRemoveAll() {
                        searchParam?.empIndustryData?.clear()
                        searchParam?.empBendits1?.clear()
                        searchParam?.empBenefits2?.clear()
                        searchParam?.empFunctionData?.clear()
                        searchParam?.preferredConditionData = null
                        searchParam?.specialCondition?.clear()
                        searchParam?.driverLicense?.clear()
                        searchParam?.skills = SparseBooleanArray()
                        searchParam?.isWillingToWorkInRemote = false
                        searchParam?.officeTool?.clear()

                        getJobList(true)
                    }
                })
            }
            // Acts as a tap on item_sorting_layout, so it goes through handleOnClick's sort branch
            // and opens the sort sheet.
            R.id.filter_reset_all -> {
                sortingLayout!!.performClick()
            }
            // When relSexData is 2, a confirmation is shown first, and only on confirm is it reset
            // to 0 and the list reloaded; otherwise the current page reloads, with the spinner
            // only if a page was ever requested (mPageIndex is not -1).
            R.id.reset -> {
                if (searchParam?.relSexData == 2) {
                    Utility.showMessage(context, getString(R.string.str_search_result_no_data),
                        getString(R.string.about_job_info), getString(R.string.submit),
                        getString(R.string.cancel), {
                            searchParam?.relSexData = 0
                            getJobList(true)
                        })
                } else {
                    if (mPageIndex != PAGE_INITIAL_INDEX) {
                        getJobList(true)
                    } else {
                        getJobList(false)
                    }
                }
            }
            else -> handleOnClick(this, v)
        }
    }

    /**
     * Handles taps on the contact rows of the sheet opened by RecruitFlag; the data comes from
     * jobDetailData, stored when the JOB_DETAIL result arrives, and the taps do nothing until it
     * is set.
     */
    private val conentCallback = object : DetailConentCallback {
        // Phone, fax, mail and web types open the matching action for that detail field; MAP,
        // MAP_VISIT, MAP_MAIL and any unknown type do nothing.
        override fun DetailConentCallback(type: String) {
            if (jobDetailData == null) return
            //MAP VISIT WEB FAX TEL MOBILE MAIL
            when (type) {
                "MAP" -> {
                }
                "MOBILE" -> actionToCallPhone(jobDetailData!!.mobile)
                "TEL" -> actionToCallPhone(jobDetailData!!.tel)
                "FAX" -> actionToCallPhoneWithoutAlert(
                    jobDetailData!!.fax
                )
                "MAP_VISIT" -> {
                }
                "MAP_MAIL" -> {
                }
                "MAIL" -> actionSendEmail(jobDetailData!!.email)
                "WEB" -> openActivityWeb(jobDetailData!!.interViewFileWeb, false)
                else -> {
                }
            }
        }

        override fun DetailContentMailCallback(mail: String) {
            actionSendEmail(mail)
        }

        // Opens the given salary URL through DeepLinkHelper with the work treatment string as the
        // title.
        override fun SalaryWebView(url: String) {
            DeepLinkHelper.INSTANCE.openWebLink(
                this@JobSearchListFragment,
                url,
                getString(R.string.work_treatment))
        }

        override fun ShowSameList(pos: Int) {

        }
    }

    /**
     * Shows the unwatched SEARCH_CHAT tutorial pages as one image section, one page per unwatched
     * item. Their drawable ids are saved as watched before the tutorial appears, and the block
     * returns early when nothing is unwatched.
     */
    private fun checkTutorial() {
        launchAndRepeatStarted {
            val unwatchedTutorials =
                tutorialHelper.getUnwatchedTutorials(requireContext(), Page.SEARCH_CHAT)
            if (unwatchedTutorials.isEmpty()) return@launchAndRepeatStarted

            val drawableIds = unwatchedTutorials.toDrawableIds()

            tutorialHelper.saveWatchedDrawableIds(requireContext(), drawableIds)

            tutorialUIUseCase
                .showTutorial(
                    listOf(
                        TutorialSection.Image(
                            pages = unwatchedTutorials.map { content ->
                                TutorialSection.Page.WithCustomButton(
                                    imageResId = content.drawableResId
                                )
                            }
                        )
                    )
                )
        }
    }

    // 檢查年齡層的資料
    private fun checkUnderageState(
        isCallApi: Boolean? = false,
        jobDetailData: JobDetailData? = null
    ) {
        // A logged-out user is sent to the login page instead; a logged-in user goes through the
        // age check with a listener that carries isCallApi (true for the subscription path) and,
        // when given, the job detail from JobInterviewed.
        if (isLogin()) {
            checkUnderageState(
                CheckAgeStateListener(
                    isCallApi,
                    this,
                    jobDetailData
                )
            )
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    // Subscribing goes through the same age check and resume pairing as the subscribe button.
    private fun subscriptClick() {
        checkUnderageState(true)
    }

    /**
     * Reload goes through refreshPage, which sets isReload so that the result replaces the list.
     */
    private fun reload() {
        refreshPage()
    }

    // Cancelling shows the subscribe button again in place of the subscribed state.
    private fun subscriptCancelClick() {
        // Clears isSubscript so the next tap on the subscribe button subscribes again, and hides
        // the success layout.
        isSubscript = false
        btSubscript?.visibility = View.VISIBLE
        subscriptLayout?.visibility = View.VISIBLE
        successLayout?.visibility = View.GONE
    }

    // The detail pages page through mJobList, so the changed job is put back at its place there
    // and its row redrawn.
    private fun sendCollectDataToDetailPage(position: Int, data: JobData, fromPage: Int) {
        // A position outside mJobList leaves the list unchanged, but the row at that position is
        // still told to redraw.
        mJobList?.let { if (position in it.indices) it[position] = data }
        adapter?.notifyItemChanged(position)
    }

    // 分頁設定
    private fun checkpageIndex(): Int {
        // Advances the page number used for the next load, assuming 20 jobs per page. With
        // mSearchCount 95, 95 / 20 is 4: from page 2 it moves to 3, and from page 4 or any higher
        // page it is held at 5, the page holding the remainder.
        if (mPageIndex >= (mSearchCount / 20)) {
            mPageIndex = (mSearchCount / 20) + 1
        } else {
            mPageIndex += 1
        }

        return mPageIndex
    }

    // 取得第一筆非置頂資料的搜尋總筆數
    private fun getAllCount(dataList: ArrayList<JobData>?) {
        // A null list leaves the count and the title untouched. An empty list logs the no-result
        // event and sets the count to 0. Otherwise the total comes from the first job whose isTop
        // is false, because pinned jobs at the head of the page are skipped; if every job is
        // pinned, the count stays 0.
        if (dataList != null) {
            if (dataList.isEmpty()) {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_job_search_null),
                    CatchLogEvent.CLICK
                )
            }

            mSearchCount = 0
            for (jd in dataList) {
                if (!jd.isTop) {
                    mSearchCount = jd.totalCount
                    break
                }
            }

            setPageTitle()
        }
    }

    /**
     * Reading this property runs a merge of tmpJobList into mJobList. Unlike getJobListSuccess,
     * nothing is appended when mJobList already holds at least mSearchCount jobs or already
     * contains the first fetched job, and in both cases increase becomes 0 so that updatePage
     * redraws everything instead of a range.
     */
    private val jobListSuccess: Unit
        get() {
            dismissProgressView()
            // A page key left by onClickJobItem has done its job once a page arrives, so it is
            // removed here.
            if (DataManager.getInstance(getBaseActivity())
                    .getData(DataManagerKey.JOBRESULT_PAGEKEY) != null
            ) {
                DataManager.getInstance(getBaseActivity())
                    .removeData(DataManagerKey.JOBRESULT_PAGEKEY)
            }

            if (mJobList == null) {
                mJobList = ArrayList()
            }

            var increase = tmpJobList!!.size

            if (tmpJobList!!.isNotEmpty()) {
                mJobList?.let {

                    if (it.size > 0 && it.size >= mSearchCount) {
                        //已取得所有資料，不再增加筆數
                        increase = 0
                    } else {

                        // Containing the first fetched job means this page was merged before, so
                        // appending it again would duplicate rows.
                        if (!it.contains(tmpJobList!![0])) {
                            mJobList = getJobList()
                        } else {
                            increase = 0
                        }
                    }
                }
            }

            // More pages exist only when the fetched page was full (20) and fewer jobs are held
            // than the total; for example, 20 fetched, 40 held and a total of 95 gives true, and
            // the page index advances.
            val hasNextFlag =
                tmpJobList!!.size >= 20 && (mJobList?.size ?: 0) < mSearchCount

            if (hasNextFlag) {
                checkpageIndex()
            }

            updatePage(hasNextFlag, increase, false)

            if (isFromPush) {
                setPageTitle()
            }

            //判斷要顯示搜尋結果頁或是返回頁
            if (mJobList?.isEmpty() == true && !isFromPush) {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE
                // In match mode the empty state offers a button that goes back; otherwise its text
                // depends on whether a keyword was searched.
                if (isCate) {
                    searchNullText!!.text = baseActivity.getString(R.string.re_edit_resume)
                    searchNullButton!!.visibility = View.VISIBLE
                    searchNullButton!!.setOnClickListener { activity!!.onBackPressed() }
                } else {
                    searchNullText!!.text = if (searchData!!.keyword.isEmpty()) {
                        baseActivity.getString(R.string.search_no_job_no_key)
                    } else {
                        baseActivity.getString(R.string.search_no_job_has_key)
                    }
                }
            } else {
                mRefreshLayout!!.visibility = View.VISIBLE
                searchNullLayout!!.visibility = View.GONE
            }

            // Cleared so that the next merge starts from a new result.
            tmpJobList = null
        }

    /**
     * Returns the entries whose no, as text, appears in the comma list searchData.xjt, with blank
     * items ignored; when none match, or xjt is null, the first entry is returned alone. For
     * example, xjt "3,,7" selects the entries numbered 3 and 7, and "-1" selects only the first.
     * An empty input gives an empty list.
     */
    private fun getJobtypeDeslist(workTime: ArrayList<BaseMenuType>): ArrayList<BaseMenuType> {
        if (workTime.isEmpty()) {
            return arrayListOf()
        }

        val xjtIds =
            searchData?.xjt?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet()

        val matched = workTime.filter { xjtIds.contains(it.no.toString()) }

        return ArrayList(matched.ifEmpty { listOf(workTime.first()) })
    }

    /**
     * Flips isCollected and redraws the row only after the helper reports success; adding shows
     * the favorite snackbar with the returned message, a failed add shows it as an error, and a
     * removal shows the unfavorite snackbar.
     */
    private fun onClickCollect(data: JobData, index: Int) {
        if (data.isCollected) {
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, data.positionID) { isSuccess ->
                if (isSuccess) {
                    data.isCollected = !data.isCollected
                    adapter?.notifyItemChanged(index)
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(baseActivity, data.positionID) { isSuccess, message ->
                if (isSuccess) {
                    data.isCollected = !data.isCollected
                    adapter?.notifyItemChanged(index)
                    showFavoriteSnackbar(message ?: "")
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        }
    }

    /**
     * Reloads from page 1 and sets isReload so the result replaces the list through
     * refreshPageSuccess. The choose-job origin and push mode only stop the refresh spinner
     * without loading, and match mode reloads through the match list API; any exception is
     * swallowed.
     */
    private fun refreshPage() {
        try {
            if (FROM_PAGE == ISCHOOSEJOB) {
                mRefreshLayout!!.isRefreshing = false
                return
            }

            mPageIndex = 1
            isReload = true

            if (isCate) {
                setCateFilterData(categoryCount)
                return
            }

            if (isFromPush) {
                mRefreshLayout!!.isRefreshing = false
                return
            }

            // Same request choice as getJobList, except that refreshPage sends a request through
            // searchData without checking it for null.
            if (searchParam != null) {
                searchParam!!.currentPage = mPageIndex
                ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchParam, getUserData(),
                    FindJobMasaLogConnectListener(baseActivity, searchParam?.toSearchData().toJSONObject().toString(), mPageIndex == 1, this))
            } else {
                ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchData, mPageIndex, getUserData(),
                    FindJobMasaLogConnectListener(baseActivity, searchData.toJSONObject().toString(), mPageIndex == 1, this))
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Handles a reload result: stops the refresh spinner, clears isReload and rebuilds mJobList
     * from tmpJobList alone, because getJobList() appends to the list that was just cleared.
     */
    private fun refreshPageSuccess() {
        mRefreshLayout!!.isRefreshing = false
        isReload = false
        // A stored page key has served once a page arrives; the local counter pages on from here.
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOBRESULT_PAGEKEY)

        if (mJobList == null) mJobList = ArrayList()
        try {
            mPageIndex = 1
            mJobList!!.clear()

            mJobList = getJobList()
            var isLoad = false

            // More pages load only after a full page of 20 while fewer jobs are held than the
            // total; for example, 20 fetched out of a total of 35 gives true and the page advances
            // to 2.
            if (tmpJobList!!.size >= 20) isLoad = mJobList!!.size < mSearchCount

            if (isLoad) checkpageIndex()

            updatePage(isLoad, tmpJobList!!.size, true)
            tmpJobList = null

            // Returns the list to its top so that the replaced results start at the first item.
            if (stickyView!!.getmRecyclerView().adapter != null && stickyView!!.getmRecyclerView().adapter!!.itemCount > 0) stickyView!!.getmRecyclerView().smoothScrollToPosition(0)

            // An empty result hides the list and shows the empty state unless in push mode; in
            // match mode the empty text is left as it was.
            if (mJobList!!.size == 0 && !isFromPush) {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE

                if (!isCate) {
                    searchNullText!!.text = if (searchData!!.keyword.isEmpty()) baseActivity.getString(R.string.search_no_job_no_key) else baseActivity.getString(R.string.search_no_job_has_key)
                }
            } else {
                mRefreshLayout!!.visibility = View.VISIBLE
                searchNullLayout!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Appends the fetched page (tmpJobList) to the list, where refreshPageSuccess replaces it. As
     * there, more pages load only after a full page of 20 while fewer jobs are held than the total.
     */
    private fun getJobListSuccess() {
        // As on reload, the stored page key is dropped so the next load-more asks the next page.
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOBRESULT_PAGEKEY)
        if (mJobList == null) mJobList = ArrayList()
        mJobList = getJobList()
        var isLoad = false
        if (tmpJobList!!.size >= 20) isLoad = mJobList!!.size < mSearchCount
        if (isLoad) checkpageIndex()
        // The size of the fetched page is passed as the number of new rows, so updatePage redraws
        // just that range at the end of the list.
        updatePage(isLoad, tmpJobList!!.size, false)
        tmpJobList = null
    }

    /**
     * mTypePage 4 saves into the Work search history and every other type into the Job history.
     */
    private fun saveSearchData() {
        if (mTypePage == 4) SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchData) else SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchData)
    }

    /**
     * Applies the first role checked in the shared bottomSheetCheckBoxAdapter as the search type
     * on searchData and, when set, searchParam; at least one role must be checked, because des[0]
     * is read three times here. The label then shows "(1)" in the highlight colour, the search is
     * saved to history, the list reloads and the chosen role is logged.
     */
    private fun saveToSearch() {
        showProgressView()
        searchData!!.type = (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no

        if (searchParam != null) {
            searchParam!!.type = (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no
        }

        ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
        tvType!!.text = baseActivity.getString(R.string.work_type) + "(1)"
        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        saveSearchData()
        refreshPage()
        FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_change_type), (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).des), CatchLogEvent.CLICK)
    }

    /**
     * Remembers the sort in categoryCount and asks for page mPageIndex of the match list for the
     * stored resume and category, with that sort; the result arrives tagged
     * GET_MATCH_LIST_BY_PAGE_NEW. Without match data it only hides the spinner.
     */
    private fun setCateFilterData(category: Int) {
        categoryCount=category
        if (mMatchData != null){
            mMatchData!!.fieldSort = category
            ApiManager.getInstance().getMatchListByPageNew(ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, userId, mMatchData!!.resumeGuid, mMatchData!!.categoryId, mPageIndex, categoryCount, this)
        }else{
            dismissProgressView()
        }
    }

    /**
     * Marks each job with whether the application box holds its id; positionID is parsed as an
     * Int, and a non-numeric id is passed as null.
     */
    private fun setApplicationBoxState(jobList: ArrayList<JobData>?) {
        jobList?.forEach {
            it.setDeliverFolder(ApplicationBoxDataHolder.INSTANCE.containsJobId(it.positionID.toIntOrNull()))
        }
    }

    private fun setEmptyViewVisible(isEmpty: Boolean) {
        searchNullLayout?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Sort code 1 selects commend, 3 selects news and any other value selects neither; both
     * buttons must be bound.
     */
    private fun setFilterButton() {
        when(categoryCount){
            1 -> {
                commend!!.isSelected=true
                news!!.isSelected=false
            }
            3 -> {
                commend!!.isSelected=false
                news!!.isSelected=true
            }
            else -> {
                commend!!.isSelected=false
                news!!.isSelected=false
            }
        }
    }

    /**
     * Outside match mode the search's own sort becomes 1, while in match mode only categoryCount
     * carries it; the code is also stored under JOB_LIST_FILTER so that onResume can restore it,
     * and gotoBack removes it.
     */
    private fun setCommend() {
        if (!isCate) {
            searchData?.fieldSort=1
        }
        categoryCount=1
        refreshPage()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
    }

    /**
     * Registers three handlers with JobCollectHelper: a chosen folder moves the collected job into
     * it, a request for a new folder opens the name dialog, and an entered name creates the
     * folder; both calls toggle the spinner and report through the favorite snackbar.
     */
    private fun setFragmentResultListener(){
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            { folderItem ->
                JobCollectHelper.INSTANCE.moveCollectFolder(this,folderItem ,{ isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                { message -> showFavoriteSnackbar(message) }
                )
            },
            {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            }
            ) { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(this,folderName ,{ isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                { message -> showFavoriteSnackbar(message) }
                )
            }
    }

    /**
     * Builds a custom match condition from the current search data and stores it,
     * together with the existing match list, in the data manager.
     */
    private fun setMatchData() {
        val data = CustomMatchData()
        dataManager.setData(DataManagerKey.MATCH_ALL_DATA, this.pairArray)
        // The name's number is the count of existing matches plus one, capped at 6; for example, 2
        // existing gives 3, and 6 or more gives 6.
        if (this.pairArray.size < 6) {
            data.matchName = getBaseActivity().getString(R.string.number_match, this.pairArray.size +1)
        } else {
            data.matchName = getBaseActivity().getString(R.string.number_match, 6)
        }

        // A local TypeToken subclass keeps the generic type at runtime for Gson.
        class ArrayType : TypeToken<AllMatchConditionTypeData>()

        var matchConditionData = AllMatchConditionTypeData()
        val json = JsonParserUtils.get(getBaseActivity(), R.raw.matchconditiontype)
        val arrayTypeToken = ArrayType().type
        // Parses the bundled matchconditiontype JSON; if the parse yields null, an empty
        // AllMatchConditionTypeData is used instead.
        matchConditionData = if (gson.fromJson<AllMatchConditionTypeData>(json, arrayTypeToken) != null) {
            gson.fromJson<AllMatchConditionTypeData>(json, arrayTypeToken)
        } else {
            AllMatchConditionTypeData()
        }
        if (matchConditionData != null) {

            if (searchData != null) {
                // Role is copied from the search type except for 0, 23 and 19; 23 is the number
                // setWorkType gives its "all" entry.
                if (searchData!!.type != 0 && searchData!!.type != 23 && searchData!!.type != 19) {
                    data.role = searchData!!.type.toString()
                }
                if (searchData!!.keyword != null && searchData!!.keyword.isNotEmpty()) {
                    data.keyword = searchData!!.keyword
                }
                if (searchData!!.jobtype != 0) {
                    data.jobtype = searchData!!.jobtype
                }
                // Each list is passed on twice, as a code list and as the display text made by the
                // base helpers getCodeList and getApiText.
                if (searchData!!.dutyList != null) {
                    data.duty = getCodeList(searchData!!.dutyList)
                    data.dutyN = getApiText(searchData!!.dutyList)
                }
                if (searchData!!.tradeList != null) {
                    data.trade = getCodeList(searchData!!.tradeList)
                    data.tradeN = getApiText(searchData!!.tradeList)
                }
                if (searchData!!.areaList != null) {
                    data.city = getCodeList(searchData!!.areaList)
                    data.cityN = getApiText(searchData!!.areaList)
                }
                //工作時間
                val worktimeList = searchData?.advancedData?.workTimeTypeList ?: arrayListOf()
                // The match keeps one number per list: the no values of the chosen work times are
                // added up, so entries numbered 1 and 4 give 5.
                if (!worktimeList.isEmpty()) {
                    var j = 0
                    for (k in worktimeList) {
                        j += k.no
                    }
                    data.worktime = j
                    data.worktimeN = getDesText(searchData!!.advancedData.workTimeTypeList)
                }
                //休假
                val vacationList = searchData?.advancedData?.vacationTypeList ?: arrayListOf()
                if (!vacationList.isEmpty()) {
                    var j = 0
                    for (k in vacationList) {
                        j += k.no
                    }
                    data.vacation = j.toString()
                    data.vacationN = getDesText(searchData!!.advancedData.vacationTypeList)
                }
                if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.isNotEmpty()) {
                    data.salaryType = searchData!!.advancedData.salaryType
                    data.salaryTypeN = searchData!!.advancedData.salaryData.des
                }
                // A salary range is copied only when both ends are non-empty, and salary_filter is
                // then set to 0.
                if (searchData!!.advancedData.salaryRangeStart != null
                        && searchData!!.advancedData.salaryRangeStart.isNotEmpty()
                        && searchData!!.advancedData.salaryRangeEnd != null
                        &&  searchData!!.advancedData.salaryRangeEnd.isNotEmpty()) {
                    data.salary0 = searchData!!.advancedData.salaryRangeStart
                    data.salary1 = searchData!!.advancedData.salaryRangeEnd
                    data.salary_filter = 0
                }
                if (searchData!!.advancedData.experienceCode != null
                        && searchData!!.advancedData.experienceCode.isNotEmpty()) {
                    data.experience = searchData!!.advancedData.experienceCode
                    data.experienceN = searchData!!.advancedData.experienceName
                    data.exp0 = searchData!!.advancedData.jobExp0
                    data.exp1 = searchData!!.advancedData.jobExp1
                }
                if (searchData!!.advancedData.educationCode != null
                        && searchData!!.advancedData.educationCode.isNotEmpty()) {
                    data.education = searchData!!.advancedData.educationCode
                    data.educationN = searchData!!.advancedData.educationName
                }
                if (searchData!!.majorList != null
                        && searchData!!.majorList.isNotEmpty()) {
                    data.majors = getCodeList(searchData!!.majorList)
                    data.majorsN = getWorkText(searchData!!.majorList)
                }
                if (searchData!!.compSkillList != null
                        && searchData!!.compSkillList.isNotEmpty()) {
                    data.compskill = getCodeList(searchData!!.compSkillList)
                    data.compskillN = getWorkText(searchData!!.compSkillList)
                }
                if (searchData!!.certifyList != null
                        && searchData!!.certifyList.isNotEmpty()) {
                    data.certification = getCodeList(searchData!!.certifyList)
                    data.certificationN = getWorkText(searchData!!.certifyList)
                }
                if (searchData!!.advancedData.langCode != null
                        && searchData!!.advancedData.langCode.isNotEmpty()) {
                    data.lang = searchData!!.advancedData.langCode
                    data.langN = getDesText(searchData!!.advancedData.langList)
                }
                if (searchData!!.advancedData.attributeList != null
                        && searchData!!.advancedData.attributeList?.size != 0) {
                    data.attribute = searchData!!.advancedData.attributeCode
                    data.attributeN = getDesText(searchData!!.advancedData.attributeList)
                }
                if (searchData!!.advancedData.workFromHomeCode != null
                        && searchData!!.advancedData.workFromHomeCode.isNotEmpty()) {
                    data.workFromHome = searchData!!.advancedData.workFromHomeCode
                }
                // Staff types are summed in the same way as work times and stored as text.
                if (searchData!!.advanceCompanyData?.staffTypeList != null
                        && searchData!!.advanceCompanyData?.staffTypeList?.size != 0) {
                    var j = 0
                    for (k in searchData!!.advanceCompanyData?.staffTypeList!!) {
                        j += k.no
                    }
                    data.management = j.toString()
                    data.managementN = getDesText(searchData!!.advanceCompanyData?.staffTypeList)
                }
                //福利制度
                if (searchData!!.advancedData.featureCodeListString != null
                        && searchData!!.advancedData.featureCodeListString.isNotEmpty()) {
                    val ary = arrayListOf<String>()
                    var featureCodes = StringBuilder()
                    for (i in searchData!!.advancedData.featureCodeListString.split(",")) {
                        // maps each selected feature flag to its benefit codes
                        when (i) {
                            "1" -> ary.add("1005")
                            "2" -> ary.add("1021")
                            "4" -> ary.add("1012")
                            "8" -> {
                                ary.add("1024")
                                ary.add("1014")
                                ary.add("1025")
                                ary.add("1015")
                                ary.add("1022")
                                ary.add("1008")
                                ary.add("1020")
                            }
                            "16" -> {
                                ary.add("1003")
                                ary.add("1022")
                            }
                            "32" -> {
                                ary.add("1004")
                                ary.add("1018")
                            }
                            "64" -> {
                                ary.add("1005")
                                ary.add("1010")
                            }
                            "128" -> ary.add("1001")
                            "256" -> {
                                ary.add("1006")
                                ary.add("1004")
                                ary.add("1019")
                            }
                            "512" -> {
                                ary.add("1024")
                                ary.add("1017")
                            }
                        }
                    }
                    // Removes repeats while keeping the first position of each code, since several
                    // flags map to the same code.
                    val tmp = ArrayList<String>()
                    for (s in ary) {
                        if (!tmp.contains(s)) tmp.add(s)
                    }
                    for (s in tmp) {
                        if (featureCodes.toString().isNotEmpty()) featureCodes.append(",$s")
                        else featureCodes.append(s)
                    }
                    data.efeature = featureCodes.toString()
                }
                //特休
                if (searchData!!.advancedData.arrSpecial != null
                        && searchData!!.advancedData.arrSpecial.isNotEmpty()) {
                    data.special = searchData!!.advancedData.specialCodeListString
                    data.specialN = getDesText(searchData!!.advancedData.arrSpecial)
                }
                //排除的店家
                if (searchData!!.excludeCompanyString != null
                        && searchData!!.excludeCompanyString.isNotEmpty()) {
                    data.avoidcorp = searchData!!.excludeCompanyString
                } else {
                    data.avoidcorp = ""
                }
                //所需汽機車
                if (searchData!!.advancedData.arrCar != null
                        && searchData!!.advancedData.arrCar.isNotEmpty()) {
                    // carListString is parsed with Integer.valueOf, so it must be a whole number
                    // or this throws a NumberFormatException.
                    data.car = Integer.valueOf(searchData!!.advancedData.carListString)
                    data.carN = getDesText(searchData!!.advancedData.arrCar)
                }
                //個人特質
                if (searchData!!.advancedData.characterList != null
                        && searchData!!.advancedData.characterList?.size != 0) {
                    data.character = searchData!!.advancedData.characterCode
                    data.characterN = getDesText(searchData!!.advancedData.characterList)
                }
            }
        }
        //設置data
        dataManager.apply {
            setData(DataManagerKey.MATCH_DATA, data)
            setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
            setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
            setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
        }
    }

    /**
     * Mirror of setCommend for sort code 3.
     */
    private fun setNews() {
        if (!isCate) {
            searchData?.fieldSort = 3
        }
        categoryCount = 3
        refreshPage()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)

    }

    /**
     * Title is the formatted mSearchCount followed by the job vacancies text.
     */
    private fun setPageTitle() {
        setTitle(mSearchCount.toCountDisplayText() + " " + getString(R.string.job_vacancies))
    }

    /**
     * Marks the jobs already in mJobList as read using the DBJob table, so that jobs opened before
     * the view was recreated show as read; localSQLiteManager must return a list, because the
     * result is asserted non-null.
     */
    private fun setReadList() {
        val set = HashSet<String>()
        val readList = localSQLiteManager?.loadReadData("DBJob")

        for (aRead in readList!!) {
            val data = aRead
            if (!TextUtils.isEmpty(data.readId)) {
                set.add(data.readId)
            }
        }

        try {
            if (mJobList != null) {
                for (i in mJobList!!.indices) {
                    mJobList!![i].isRead = set.contains(mJobList!![i].positionID)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Opens a multi-choice work-time sheet. Its options are reloaded from the FIND_WK set each
     * time, with a "no matter" entry numbered 0 put first, and the current work-time list is
     * preselected. The sheet does nothing if the option data is missing.
     */
    private fun setWorkTime() {
        val allMenuType = ArrayList<BaseMenuType>()
        val inUseMenuType = ArrayList<BaseMenuType>()

        if (allSearchConditionTypeData == null || allSearchConditionTypeData!!.arrWorktime == null) {
            return
        }
        inUseMenuType.clear()
        if (searchData!!.advancedData.workTimeTypeList != null) {
            inUseMenuType.addAll(searchData!!.advancedData.workTimeTypeList ?: ArrayList())
        }
        allSearchConditionTypeData.arrWorktime = context?.let { ConvertUtils.INSTANCE.getSearchJobEmpInfo(it, "FIND_WK") }
        allMenuType.clear()
        allMenuType.addAll(allSearchConditionTypeData!!.arrWorktime)

        //設定無限制
        allMenuType.add(0, BaseMenuType( 0 , getString(R.string.job_no_matter)))

        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        // The count callback passes each change to BottomSheetCountListener, which enables the
        // check button only while at least one row is checked.
        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, allMenuType, inUseMenuType, false) { isSingle: Boolean, isCheckCount: Int, moreCount: Int ->
            BottomSheetCountListener(
                isSingle,
                isCheckCount,
                moreCount
            )
        }
        customBottomSheet!!.recyclerView!!.adapter = bottomSheetCheckBoxAdapter
        customBottomSheet!!.setBottomSheetTitle(getString(R.string.work_time))
        customBottomSheet!!.rightTextView!!.visibility = View.INVISIBLE

        customBottomSheet!!.setOnCancelListener {
            ivType!!.setImageDrawable(
                ContextCompat.getDrawable(
                    baseActivity, R.drawable.icon_16_arrow_gray_up
                )
            )
        }

        customBottomSheet!!.closeButton!!.setOnClickListener {
            ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
            customBottomSheet!!.dismiss()
        }

        // The arrow points down while the sheet is open; cancel, close and confirm all turn it
        // back up.
        ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_down))

        // Confirming stores the checked work times in advancedData, saves the search under
        // SEARCH_DATA_WORK and in history, and reloads.
        customBottomSheet!!.checkButton!!.setOnClickListener {
            showProgressView()

            var advancedData = searchData!!.advancedData
            advancedData.workTimeTypeList = bottomSheetCheckBoxAdapter.getDes()
            searchData!!.advancedData = advancedData

            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
            saveSearchData()

            refreshPage()

            // If the first checked entry is the "no matter" one (no 0), the plain label in black
            // is shown; otherwise the label shows how many entries are checked, for example "(2)"
            // in the highlight colour.
            if (bottomSheetCheckBoxAdapter.getDes()[0].no==0) {
                tvType!!.text = baseActivity.getString(R.string.work_time)
                tvType!!.setTextColor(ContextCompat.getColor(baseActivity,R.color.black))
                ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
            } else {
                tvType!!.text = baseActivity.getString(R.string.work_time) + "(" + bottomSheetCheckBoxAdapter.getDes()
                        .size + ")"
                tvType!!.setTextColor(ContextCompat.getColor(baseActivity,R.color.button_color))
                ivType!!.setColorFilter(ContextCompat.getColor(baseActivity,R.color.button_color))
            }

            ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))

            // One analytics event is sent per checked work time.
            for (i in bottomSheetCheckBoxAdapter.getDes().indices) {
                val eventTitle = String.format(
                    getString(R.string.event_job_search_change_time),
                    bottomSheetCheckBoxAdapter.getDes()[i].des
                )
                FirebaseAnalyticsManager.sendEvent(eventTitle, CatchLogEvent.CLICK)
            }
            customBottomSheet!!.dismiss()
        }

        customBottomSheet!!.show()
    }

    /**
     * Opens the work-type sheet over every role except number 4, with an "all" entry numbered 23
     * put first; nothing opens if the roles are missing.
     */
    private fun setWorkType() {
        if (allSearchConditionTypeData == null || allSearchConditionTypeData!!.arrRole == null) {
            return
        }

        val allArrRole = ArrayList<BaseMenuType>()
        val inUseMenuType = ArrayList<BaseMenuType>()
        try {
            for (baseMenuType in allSearchConditionTypeData!!.arrRole) {
                if (baseMenuType.no != 4) {
                    allArrRole.add(baseMenuType)
                }

                // A role is preselected when its no shares a bit with the search type, because the
                // infix and binds tighter than >; for example, type 6 preselects role 2 (6 and 2
                // is 2) but not role 1 (6 and 1 is 0). Type 23 skips this test and preselects only
                // the "all" entry.
                if ((searchData!!.type != 23) && baseMenuType.no and searchData!!.type > 0) {
                    inUseMenuType.add(baseMenuType)
                }
            }

            val des = baseActivity.getString(R.string.all)

            if (searchData!!.type == 23) {
                inUseMenuType.add(BaseMenuType(23, des))
            }

            //設定無限制
            allArrRole.add(0, BaseMenuType(23, des))
            setCustomBottomViewSheet(baseActivity.getString(R.string.work_type), {
                try {
                    val baseMenuType = bottomSheetCheckBoxAdapter.des[0] as BaseMenuType
                    // Choosing role 6 opens a second step that lists arrXJT with an "all" entry
                    // numbered 0 first and preselected from xjt through getJobtypeDeslist; every
                    // other role sets xjt to "-1" and applies at once.
                    if (baseMenuType.no == 6) {
                        val allMenuType = java.util.ArrayList<BaseMenuType>()
                        allMenuType.clear()
                        allMenuType.add(0, BaseMenuType(0, getString(com.lorderel.R.string.jobcategory_all)))

                        if (allSearchConditionTypeData.arrXJT != null && allSearchConditionTypeData.arrXJT.size > 0) {
                            allMenuType.addAll(allSearchConditionTypeData!!.arrXJT)
                        }

                        val menuTypes = getJobtypeDeslist(allMenuType)
                        val recyclerView = RecyclerView(baseActivity)
                        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
                        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
                            baseActivity,
                            allMenuType,
                            menuTypes,
                            false
                        ) { isSingle, isCheckCount, moreCount ->
                            BottomSheetCountListener(
                                isSingle,
                                isCheckCount,
                                moreCount
                            )
                        }
                        recyclerView.adapter = bottomSheetCheckBoxAdapter

                        val title = baseMenuType.des

                        customBottomSheet!!.addView(title + getString(R.string.nature_1), {

                            // With nothing checked, xjt becomes "0"; otherwise it becomes the
                            // distinct numbers joined by commas, so checked numbers 3, 3 and 7
                            // give "3,7".
                            val workType = if (bottomSheetCheckBoxAdapter.getDes().isEmpty()) {
                                "0"
                            } else {
                                // one entry per category number
                                val type_xjt = bottomSheetCheckBoxAdapter.getDes().distinctBy { it.no }.joinToString(separator = ",") { menuType ->
                                        menuType.no.toString() }
                                type_xjt
                            }
                            searchData?.xjt = workType
                            saveToSearch()
                            customBottomSheet!!.dismiss()
                        }, title, recyclerView, true)
                        // The second step's confirm button starts out selected.
                        customBottomSheet!!.checkButton!!.isSelected = true
                    } else {
                        searchData?.xjt = "-1"
                        saveToSearch()
                        customBottomSheet!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            }, allArrRole, inUseMenuType, true)

            customBottomSheet!!.setOnCancelListener {
                ivType!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        baseActivity, R.drawable.icon_16_arrow_gray_up
                    )
                )
            }

            customBottomSheet!!.closeButton!!.setOnClickListener {
                ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
                customBottomSheet!!.dismiss()
            }

            ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_down))

            customBottomSheet!!.show()
            // When the sheet opens for the first time with role 6 already selected, its confirm is
            // clicked at once, so the second step appears directly.
            if (!inUseMenuType.isEmpty() && customBottomSheet!!.isFirst && searchData!!.type == 6) {
                customBottomSheet!!.checkButton!!.callOnClick()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Shows the contact sheet for RecruitFlag with the recruit_information header above the given
     * adapter's rows; it has no confirm button.
     */
    private fun showBottomSheetDialog(adapter: DetailContentAdapterK?) {
        bottomSheetDialog = CustomBottomSheet(baseActivity, 1)
        bottomSheetDialog!!.setBottomSheetTitle(getString(R.string.title_deliver))
        bottomSheetDialog!!.checkButton!!.visibility = View.GONE
        bottomSheetDialog!!.rightTextView!!.visibility = View.INVISIBLE

        val vi = layoutInflater.inflate(R.layout.recruit_information, null)
        bottomSheetDialog!!.addCustomViewLayout.addView(vi)
        val recyclerView = bottomSheetDialog!!.recyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        bottomSheetDialog!!.show()
    }

    // 我的最愛snackbar的下一步（賦予資料夾）的callback
    private fun showFavoriteSnackbar(message: String) {
        // The snackbar's action loads the collect folders, showing the spinner while loading, and
        // then opens the folder chooser with them.
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this, {
                isLoading -> if (isLoading) showProgressView() else dismissProgressView()
            }, {
                folderList -> JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, folderList)
            })
        }
    }

    /**
     * Opens a single-choice sort sheet. Outside match mode the current search sort is preselected,
     * and a sort of 0 or below is first set to 1; in match mode the match sort is used, defaulting
     * to 3. With neither search data nor match data, nothing is preselected.
     */
    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val selectedMenuData: ArrayList<BaseMenuType> = ArrayList()
        val sourceData = ArrayList<BaseMenuType>(mSortMenuList)
        if (!isCate && searchData != null) {
            if (searchData!!.fieldSort <= 0) {
                searchData!!.fieldSort = 1
            }
            for (o in mSortMenuList) {
                val no = (o).no
                if (no == searchData!!.fieldSort) {
                    selectedMenuData.add(o)
                }
            }
        } else {
            if (mMatchData != null) {
                if (mMatchData!!.fieldSort <= 0) {
                    mMatchData!!.fieldSort = 3
                }
                for (o in mSortMenuList) {
                    val no = (o).no
                    if (no == mMatchData!!.fieldSort) {
                        selectedMenuData.add(o)
                    }
                }
            }
        }
        // The adapter is built with true and this fragment as listener; BottomSheetCountListener's
        // single branch clicks the hidden check button as soon as a row is checked, so a tap
        // applies the sort at once.
        val adapter = BottomSheetCheckBoxAdapter(baseActivity, sourceData, selectedMenuData, true, this)
        customBottomSheet.recyclerView.adapter = adapter
        customBottomSheet.setBottomSheetTitle(getString(R.string.item_sorting))
        customBottomSheet.rightTextView.visibility = View.INVISIBLE
        customBottomSheet.checkButton.visibility = View.GONE
        customBottomSheet.checkButton.setOnClickListener { view: View? ->
            showProgressView()
            try {
                val event = String.format(
                    getString(R.string.event_job_search_order_by),
                    (adapter.des[0] as BaseMenuType).des
                )
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                // Outside match mode the chosen code becomes the sort of searchData and of
                // searchParam when set; categoryCount always takes it, the two sort buttons
                // reflect 1 and 3, and it is stored under JOB_LIST_FILTER for onResume.
                val no = (adapter.des[0] as BaseMenuType).no
                if (!isCate) {
                    searchData!!.fieldSort = no
                    searchParam?.fieldSort = no
                }
                categoryCount = no
                when (no) {
                    1 -> {
                        commend!!.isSelected = true
                        news!!.isSelected = false
                    }

                    3 -> {
                        news!!.isSelected = true
                        commend!!.isSelected = false
                    }

                    else -> {
                        news!!.isSelected = false
                        commend!!.isSelected = false
                    }
                }
                customBottomSheet.dismiss()
                refreshPage()
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.JOB_LIST_FILTER, no)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        customBottomSheet.show()
    }

    /**
     * 顯示薪資待遇
     */
    private fun showWorkTreatmentBottomSheet() {
        // Opens the salary treatment sheet preset to the current range and salary type; the choice
        // is handled by workTreatmentSelectedListener.
        searchWorkTreatmentHelper.showWorkTreatmentBottomSheet(
            this,
            searchData.advancedData?.salaryRangeStart,
            searchData.advancedData?.salaryRangeEnd,
            searchData.advancedData?.salaryData,
            workTreatmentSelectedListener()
        )
    }

    /**
     *  設定待遇選擇的callback
     */
    private fun workTreatmentSelectedListener(): SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener {
        // Copies the chosen range and salary type into advancedData and stores the search under
        // SEARCH_DATA_WORK.
        return object : SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener {
            override fun onSelected(
                salaryRangeStart: String,
                salaryRangeEnd: String,
                salaryTypeData: BaseMenuType
            ) {
                searchData.advancedData?.salaryRangeStart = salaryRangeStart
                searchData.advancedData?.salaryRangeEnd = salaryRangeEnd
                searchData.advancedData?.salaryData = salaryTypeData
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
            }
        }
    }

    /**
     * 更新頁面
     * @param hasNextFlag 是否有下一頁
     */
    private fun updatePage(hasNextFlag: Boolean, addCount: Int, isRefresh: Boolean) {
        // If the list inside stickyView cannot be reached, the update is dropped without touching
        // the adapter.
        val hasAdapter = try {
            stickyView!!.getmRecyclerView().adapter != null
        } catch (e: Exception) {
            e.stackTrace
            return
        }
        // The adapter already attached is reused unless isFilter is set; its sort and next-page
        // flag are refreshed and the application box marks are reapplied to mJobList.
        try {
            // Reuse the adapter already attached unless a filter was applied
            if (hasAdapter && !isFilter) {
                // A sort code of 0 counts as unset and becomes 3 here and in the path that builds
                // a new adapter.
                if (categoryCount == 0) {
                    categoryCount = 3
                }
                adapter = stickyView!!.getmRecyclerView().adapter as JobSearchListRecycleAdapter?
                adapter!!.setFieldSort(if (isCate) categoryCount else searchData!!.fieldSort)
                adapter!!.setNextFlag(hasNextFlag)
                setApplicationBoxState(mJobList)
                try {
                    // A refresh redraws everything at once. An append waits 750 ms and then
                    // redraws just the new rows, which start at mJobList.size minus addCount; for
                    // example, 40 held after adding 20 redraws rows 20 to 39, and an addCount of 0
                    // redraws everything.
                    if (isRefresh) {
                        adapter!!.notifyDataSetChanged()
                    } else {
                        val position = mJobList!!.size - addCount
                        stickyView!!.getmRecyclerView().postDelayed({
                            if (addCount == 0) {
                                adapter!!.notifyDataSetChanged()
                            } else {
                                adapter!!.notifyItemRangeChanged(position, addCount)
                            }
                        }, 750)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                return
            }
        } catch (e: Exception) {
            e.stackTrace
            return
        }
        try {
            if (categoryCount == 0) {
                categoryCount = 3
            }
        } catch (e: Exception) {
            e.stackTrace
            return
        }
        try {
            val isMatchPage = mMatchData != null
            setApplicationBoxState(mJobList)
            // A new adapter is built over mJobList, with this fragment passed for its three
            // callback parameters; it is told whether it shows match results.
            val newAdapter = JobSearchListRecycleAdapter(
                baseActivity,
                mJobList,
                isMatchPage,
                this,
                this,
                this
            ).apply {
                // The application box button needs a logged-in user; positionID is parsed as an
                // Int, so a non-numeric id throws here.
                this.setOnApplicationBoxButtonClickListener { position, jobData ->
                    if (!isLogin()) {
                        gotoNextPage(LoginFragment())
                        return@setOnApplicationBoxButtonClickListener
                    }
                    val jobID = jobData.positionID.toInt()
                    ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                        baseActivity = baseActivity,
                        jobId = jobID,
                        isAdded = jobData.isDeliverFolder,
                        addSuccess = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.addJobId(jobId = jobID)
                                jobData.isDeliverFolder = !jobData.isDeliverFolder
                                adapter?.notifyItemChanged(position)
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        },
                        removeSuccess = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId = jobID)
                                jobData.isDeliverFolder = !jobData.isDeliverFolder
                                adapter?.notifyItemChanged(position)
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        }
                    )
                }
                setType(2)
            }
            // The new adapter replaces the current one only when none exists or a filter was
            // applied; isFilter is then cleared so later loads reuse this adapter.
            if (adapter == null || isFilter) {
                adapter = newAdapter
            }
            isFilter = false
            if (isCate) {
                adapter!!.setFieldSort(categoryCount)
            }
            // The adapter shows the search's own sort, except in match or push mode, where
            // categoryCount is used.
            if (searchData != null) {
                adapter!!.setFieldSort(
                    if (!isCate && !isFromPush) searchData!!.fieldSort else categoryCount
                )
            }
            // The choose-job origin hides the item menu and passes -1 as the sort; push mode hides
            // the menu and refreshes the title; match origin shows categoryCount.
            when (FROM_PAGE) {
                ISCHOOSEJOB -> {
                    adapter!!.hideMenu()
                    adapter!!.setFieldSort(-1)
                }

                ISCATE -> adapter!!.setFieldSort(categoryCount)

                ISFROMPUSH -> {
                    adapter!!.hideMenu()
                    setPageTitle()
                }
            }
            adapter!!.setNextFlag(hasNextFlag)
            stickyView!!.setStickyViewAdapter(adapter)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Single-choice sheets confirm as soon as a row is checked; multi-choice sheets keep their
     * check button selected and clickable only while at least one row is checked.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (customBottomSheet != null) {
            if (isSingle) {
                if (isCheckCount > 0) {
                    customBottomSheet.checkButton.callOnClick()
                }
            } else {
                if (isCheckCount > 0) {
                    customBottomSheet.checkButton.isSelected = true
                    customBottomSheet.checkButton.isClickable = true
                } else {
                    customBottomSheet.checkButton.isSelected = false
                    customBottomSheet.checkButton.isClickable = false
                }
            }
        }
    }

    /**
     * 關鍵字查詢, 重置 搜尋欄位
     */
    override fun KeyWordListener(key: String) {
        // A non-empty keyword drops searchParam so that the keyword in searchData drives the
        // reload; an empty keyword keeps searchParam. Nothing happens without searchData, although
        // the spinner has already been shown.
        showProgressView()
        searchData?.let {
            it.keyword = key
            if (key.isNotEmpty()) {
                searchParam = null
            }

            tvKeyword!!.text = key
            refreshPage()
        }
    }

    /**
     * Requests page index on behalf of the job detail pager. With a SearchParam the request uses
     * ApiAction.API_JOB_ACTION_SEARCH_JOB, so onResult merges the result into this list; without
     * one it uses API_JOB_ACTION_SEARCH_JOB_PAGE, whose result onResult hands to the open detail
     * page's setNextData.
     */
    override fun LoadMorePage(index: Int) {
        searchParam?.let {
            it.setCurrentPage(index)
            ApiManager.getInstance().getJobDataList(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                searchParam,
                getUserData(),
                FindJobMasaLogConnectListener(
                    baseActivity,
                    searchParam?.toSearchData().toJSONObject().toString(),
                    index == 1,
                    this
                )
            )
        } ?: run {
            if (searchData != null) {
                ApiManager.getInstance().getJobDataList(
                    API_JOB_ACTION_SEARCH_JOB_PAGE,
                    searchData,
                    index,
                    getUserData(),
                    FindJobMasaLogConnectListener(
                        baseActivity,
                        searchData.toJSONObject().toString(),
                        index == 1,
                        this
                    )
                )
            }
        }
    }

    /**
     * Retries the current page without the spinner.
     */
    override fun onErrorClickHandle() {
        getJobList(false)
    }

    /**
     * Runs the login and age check for the given job without the subscription call, because
     * isCallApi keeps its default of false.
     */
    override fun JobInterviewed(jobDetailData: JobDetailData) {
        checkUnderageState(jobDetailData = jobDetailData)
    }

    /**
     * Logs the contact tap and loads the job's details; the JOB_DETAIL result is shown in the
     * contact sheet.
     */
    override fun RecruitFlag(postionId: String) {
        val eventID = getString(R.string.event_job_search_list_contact_company)
        FirebaseAnalyticsManager.sendEvent(eventID, CatchLogEvent.CLICK)
        showProgressView()
        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, postionId, userId, this)
    }

    /**
     * Leaving the list forgets the stored sort; on mTypePage 0 it also clears the back stack,
     * marks QUICKLY_SEARCH_FIRST false and reopens QuicklySearchMain when the home guide
     * preference is set.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        super.gotoBack(tag, isIncludeSelf)
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
            DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOB_LIST_FILTER)
        }

        if (mTypePage == 0) {
            clearBackstack()
            DataManager.getInstance(baseActivity).setData(DataManagerKey.QUICKLY_SEARCH_FIRST, false)
            if (PreferenceHelper.getGuideHome2()) {
                gotoNextPage(QuicklySearchMain())
            }
        }
    }

    /**
     * Choose-job origin: refreshPage and pull-to-refresh do not load, and the job-more click does
     * nothing.
     */
    fun isFromChooseJob() {
        clearCate()
        FROM_PAGE = ISCHOOSEJOB
    }

    /**
     * Match origin: loads go to the match list API with this data, and onViewCreated takes the
     * first page from its jobArray.
     */
    fun isFromMatch(matchData: MatchCategoryData?) {
        FROM_PAGE = ISCATE
        mMatchData = matchData
        isCate = true
        isFromPush = false
    }

    /**
     * Push origin: onViewCreated loads the jobs listed in getpositionlist through getPositionList,
     * and refreshPage only stops the spinner.
     */
    fun isFromPush(getpositionlist: String?) {
        FROM_PAGE = ISFROMPUSH
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    /**
     * setData resets FROM_PAGE to 0, so the quick-search origin 5 has to be set after it.
     */
    fun isFromQuickly(mSearchData: SearchData?, typePage: Int) {
        setData(mSearchData, typePage)
        FROM_PAGE = 5
    }

    /**
     * Like isFromPush, but the given total is kept as mSearchCount because isNewWork makes
     * onResult skip recounting; totalCount must not be null.
     */
    fun isFromSubscript(getpositionlist: String?, totalCount: Int?) {
        FROM_PAGE = ISFROMPUSH
        isNewWork = true
        mSearchCount = totalCount!!
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    /**
     * Stores the origin code 6 as the page type as well, so the 0, 1, 6 branch of onViewCreated
     * labels the filters.
     */
    fun isFromTest(mSearchData: SearchData?) {
        FROM_PAGE = ISFROMQTEST
        mTypePage = FROM_PAGE
        searchData = mSearchData ?: SearchData()
        clearCate()
    }

    //7.voiceSearch Need Combine Word & fieldSort = 1
    fun isFromVoiceSearch(param: String?, typePage: Int, isKeyword: Boolean) {
        // Starts from an empty search with a SearchParam set, so every load sends searchParam; a
        // non-empty spoken phrase becomes its combineWord.
        searchData = SearchData()
        searchParam = SearchParam()
        param?.let {
            if (it.isNotEmpty()) {
                searchParam?.combineWord = it
            }
        }

        if (isKeyword) {
            searchParam?.fieldSort = 1
            searchData?.fieldSort = 1
            categoryCount = 1
        }

        FROM_PAGE = ISFROMVOICE
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
    }

    /**
     * Appends the company to the exclusion lists of searchData, the name to excludeCompany and the
     * id to excludeCompanyN; for example, "A" and "11" plus a hidden company "B" with id "22"
     * become "A,B" and "11,22". When excludeCompany is empty, both are replaced by the new
     * company.
     */
    override fun onHideCompany(companyId: String, companyName: String) {
        isReload = true
        isExcludeCompany = true
        mCompanyName = companyName

        searchData?.let { sData ->
            val excludeCompanyTitle = sData.excludeCompany
            val excludeCompanyIds = sData.excludeCompanyN

            val newExcludeCompanyTitle: String
            val newExcludeCompanyIds: String


            if (excludeCompanyTitle != null && excludeCompanyTitle.isNotEmpty()) {
                newExcludeCompanyTitle = "$excludeCompanyTitle,$companyName"
                newExcludeCompanyIds = "$excludeCompanyIds,$companyId"

                sData.excludeCompany = newExcludeCompanyTitle
                sData.excludeCompanyN = newExcludeCompanyIds
            } else {
                sData.excludeCompany = companyName
                sData.excludeCompanyN = companyId
            }

            // A SearchParam only gets the ids when it exists, since loads that use searchData read
            // them from there.
            if (searchParam != null && sData.excludeCompanyN != null && sData.excludeCompanyN!!.isNotEmpty()) {
                searchParam?.nkn = sData.excludeCompanyN
            }

            saveSearchData()

            // Reloads page 1 with isReload set, so the filtered results replace the list and
            // onResult shows the hidden-company toast.
            mPageIndex = 1
            getJobList(true)
        }
    }

    /**
     * Looks up the trade in the stored trade list by numeric id, keeping the last match;
     * companyTradeId must be a whole number. Nothing changes when the trade list is empty or has
     * no such id.
     */
    override fun onExcludeIndustry(companyTradeId: String) {
        if (searchData != null) {
            isReload = true
            isExcludeIndustry = true

            val excludeIndustry: BaseOptionType? = if (PreferenceHelper.getTradeList().isNotEmpty()) {
                val type = object : TypeToken<ArrayList<BaseOptionType?>?>() {}.type
                val optionTypeList = gson.fromJson<ArrayList<BaseOptionType>>(PreferenceHelper.getTradeList(), type)

                optionTypeList.lastOrNull { optionType ->
                    optionType.no == Integer.valueOf(companyTradeId)
                }
            } else {
                null
            }

            // The found trade is appended to excludeTradeResetList, which is created when missing;
            // its string form is copied to searchParam.nt when a SearchParam exists.
            if (excludeIndustry != null) {
                val excludeTradeResetList = searchData!!.excludeTradeResetList

                if (excludeTradeResetList == null) {
                    val arrayList = ArrayList<BaseOptionType>()
                    arrayList.add(excludeIndustry)
                    searchData!!.excludeTradeResetList = arrayList
                } else {
                    searchData!!.excludeTradeResetList.add(excludeIndustry)
                }

                if (searchParam != null && searchData!!.excludeTradeResetListString.isNotEmpty()) {
                    searchParam!!.nt = searchData!!.excludeTradeResetListString
                }

                mIndustryName = excludeIndustry.name
                saveSearchData()

                mPageIndex = 1

                getJobList(true)
            }
        }
    }

    /**
     * Receives the search edited on the filter page; searchParam is dropped, and a new empty
     * mJobList with isFilter set makes updatePage build a new adapter. The summary text is rebuilt
     * before page 1 is loaded as a reload.
     */
    override fun onFilterSearch(searchData: SearchData) {
        isFilter = true
        searchParam = null
        mPageIndex = 1
        this.searchData = searchData
        mJobList = ArrayList()
        isReload = true

        SearchRecordData().apply {
            this.searchData = searchData
        }.also {
            stDataMatch!!.text =
                SearchHistoryHelper.init(baseActivity).checkSearchDataNotMatter(PreferenceHelper.SearchRecordType.Job, it)
        }

        getJobList(true)
    }


    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the view that setTitleBar gives back, asserted non-null, in place of the
        // inflated root.
        super.onCreateView(inflater, container, savedInstanceState)

        var view: View = inflater.inflate(R.layout.float_search_job_list, container, false)
        view.id = R.layout.search_job_list
        view = setTitleBar(view, container, inflater)!!

        return view
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClickJobMore(position: Int, data: Any) {
        when (FROM_PAGE) {
            2 -> {}
            else -> {
                if (data !is JobData) return
                val dialogFragment = MatterDialogFragment.newInstance(data).apply {
                    isCancelable = true
                }
                fragmentManager?.let {
                    dialogFragment.show(it, TAG)

                    getString(R.string.event_job_search_result_preview).apply {
                        FirebaseAnalyticsManager.sendEvent(this, CatchLogEvent.CLICK)
                    }
                }
            }
        }
    }

    /**
     * data must be a JobData, or the cast throws. Logged-out users go to the login page instead.
     */
    override fun onClickCollect(position: Int, data: Any) {
        val jobData = data as JobData

        if (isLogin()) {
            if (jobData.isCollected) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobData.positionID) {
                    // s is the collected state reported after the helper's update; the collect
                    // time becomes the current time in milliseconds as text, or null when
                    // uncollected.
                    JobCollectHelper.updateJobCollectPosition(this) { s->
                        jobData.let { data ->
                            data.isCollected = s
                            // The shared collected state is updated only when mTypePage equals
                            // FROM_PAGE, and the row is updated everywhere except in voice search
                            // mode.
                            if (mTypePage == Companion.FROM_PAGE) {
                                PresentationState.updateAllCollectedJob(s, data)
                            }
                            if (s) {
                                data.collectTime = System.currentTimeMillis().toString()
                            } else {
                                data.collectTime = null
                            }
                            if (FROM_PAGE != ISFROMVOICE) {
                                sendCollectDataToDetailPage(position, data, Companion.FROM_PAGE)
                            }
                        }
                    }
                }
            } else {
                JobCollectHelper.INSTANCE.collectJob(baseActivity, jobData.positionID)  { isSuccess, errMsg ->
                    JobCollectHelper.updateJobCollectJob(this, isSuccess, errMsg) { s ->
                        jobData.let { data ->
                            data.isCollected = s
                            if (mTypePage == Companion.FROM_PAGE) {
                                PresentationState.updateAllCollectedJob(s, data)
                            }
                            if (s) {
                                data.collectTime = System.currentTimeMillis().toString()
                            } else {
                                data.collectTime = null
                            }
                            if (FROM_PAGE != ISFROMVOICE) {
                                sendCollectDataToDetailPage(position, data, Companion.FROM_PAGE)
                            }
                        }
                    }
                }
            }
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Ignores taps that come too soon after the last one. Before opening the detail, the current
     * page index is stored under JOBRESULT_PAGEKEY so that getJobList resumes from it after
     * returning.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        try {
            data as JobData
            DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, mPageIndex)
            val needKeepOpenAnim = Companion.FROM_PAGE == 0
            jobDetailPageFragmentK = JobDetailPageFragment()
            // The detail pages through mJobList itself, with this fragment as its page listener,
            // so its requests for more jobs arrive in LoadMorePage.
            jobDetailPageFragmentK!!.setData(mJobList!!, position, needKeepOpenAnim, this)
            if (Companion.FROM_PAGE == ISFROMVOICE) {
                jobDetailPageFragmentK!!.setFromVoice(true)

                with(R.string.event_voice_search_job_detail_preview) {
                    FirebaseAnalyticsManager.sendEvent(getString(this), CatchLogEvent.CLICK)
                }
            }
            gotoNextPage(jobDetailPageFragmentK!!)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaves page 1 under the page key, so a later getJobList that finds the key loads page 1
        // until a success handler removes it.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // tmpJobList is left empty rather than null, so a merge that runs after the view is gone
        // sees an empty page.
        tmpJobList = ArrayList()
    }

    override fun onResume() {
        // mFireBaseEvent is chosen from the page type before super.onResume runs; voice search on
        // mTypePage 1 sends its screen name directly.
        if (mTypePage == 0) {
            if (!isLogin()) {
                mFireBaseEvent = getString(R.string.event_home_unlogin_search)
            }
        } else if (mTypePage == 1) {
            if (FROM_PAGE == ISFROMVOICE) {
                FirebaseAnalyticsManager.sendScreenName(baseActivity, baseActivity.getString(R.string.event_voice_search_list))
            } else {
                mFireBaseEvent = baseActivity.getString(R.string.event_job_search_result)
            }
        } else if (mTypePage == 5) {
            mFireBaseEvent = baseActivity.getString(R.string.event_search_keyword_list)
        }
        super.onResume()


        // An attached adapter redraws all rows so that read and collected marks changed on a
        // detail page show; the sort stored under JOB_LIST_FILTER is then put back into searchData
        // or the match data and the sort buttons.
        if (stickyView!!.getmRecyclerView().adapter != null) {
            stickyView!!.getmRecyclerView().adapter!!.notifyDataSetChanged()

            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
                categoryCount = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) as Int
                if (searchData != null) {
                    searchData!!.fieldSort = categoryCount
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
                    setFilterButton()
                }

                if (mMatchData != null) {
                    mMatchData!!.fieldSort  = categoryCount
                    setFilterButton()
                }
            }

        } else {
            // Without an adapter, the sort buttons are still synced, and categoryCount is applied
            // even when nothing was stored under JOB_LIST_FILTER.
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
                categoryCount = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) as Int
            }

            if (searchData != null) {
                searchData!!.fieldSort = categoryCount
                setFilterButton()
            }

            if (mMatchData != null) {
                mMatchData!!.fieldSort  = categoryCount
                setFilterButton()
            }

        }

        // 試算訂閱成功
        if (dataManager.getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) != null) {
            // The subscription result is read once and then removed; true hides both subscribe
            // controls and shows the success layout.
            isSubscript = dataManager.getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) as Boolean
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.VISIBLE
            }
            dataManager.removeData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        } else {
            // On later resumes with a subscription active, the success layout is hidden too and
            // match mode is left.
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.GONE
                clearCate()
            }
        }
    }

    /**
     * Loads mPageIndex, which checkpageIndex already moved on after the last full page.
     */
    override fun onLoadMoreLHandle() {
        getJobList(false)
    }

    /**
     * Routes each response by its tag; a null response is ignored.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) return

        when (data.tag) {
            //職缺清單
            API_JOB_ACTION_SEARCH_JOB_PAGE, ApiAction.API_JOB_ACTION_SEARCH_JOB, ApiAction.API_JOB_ACTION_GET_POSITION_LIST -> {
                // On 200 the page is collected into a new tmpJobList: search responses are
                // converted from JobListData, while the position list arrives as an array of
                // JobData. An empty or null payload leaves tmpJobList empty.
                if (data.rtnCode == 200) {
                    tmpJobList = ArrayList()

                    if (data.rtnData == null) {
                    } else {
                        if (data.tag != ApiAction.API_JOB_ACTION_GET_POSITION_LIST) {
                            var jobListData = JobListData()
                            jobListData = data.rtnData as JobListData

                            if (jobListData.list != null) {
                                if (jobListData.list.isNotEmpty()) {
                                    val jobList = if (context != null) ConvertUtils.INSTANCE.convertJobDataList(jobListData) else null
                                    tmpJobList!!.addAll(jobList!!)
                                }
                            }
                        } else {
                            val jobArray = data.rtnData as Array<JobData>
                            tmpJobList!!.addAll(listOf(*jobArray))
                        }
                    }

                    // Pages requested by LoadMorePage without a SearchParam go only to the detail
                    // page, and this list is left as it is.
                    if (data.tag == API_JOB_ACTION_SEARCH_JOB_PAGE) {
                        jobDetailPageFragmentK!!.setNextData(tmpJobList!!)
                        return
                    }

                    // Recounts the total from this page unless the total came from
                    // isFromSubscript.
                    if (!isNewWork) {
                        getAllCount(tmpJobList)
                    }
                    // After a reload, the empty view and the list are switched according to
                    // whether this page has any jobs before the list is replaced.
                    if (isReload) {
                        searchNullLayout!!.visibility = if (tmpJobList!!.size > 0) View.GONE else View.VISIBLE
                        mRefreshLayout!!.visibility   = if (tmpJobList!!.size > 0) View.VISIBLE else View.GONE
                        refreshPageSuccess()
                    } else {
                        getJobListSuccess()
                    }

                    // Once the reload after hiding a company succeeds, the updated exclusion
                    // strings are copied into the saved current search and a toast names the
                    // company; an industry exclusion saves its trade list the same way.
                    if (isExcludeCompany && mCompanyName != null) {
                        isExcludeCompany = false
                        val excludeJob = searchData!!.excludeCompany
                        val excludeCompanyN = searchData!!.excludeCompanyN
                        val data = nowSearchData
                        data?.excludeCompany = excludeJob
                        data?.excludeCompanyN = excludeCompanyN
                        saveNowSearchData(data)
                        Toast.makeText(baseActivity, getString(R.string.is_success_hide) + mCompanyName + getString(R.string.hide_this_industry), Toast.LENGTH_LONG).show()
                    } else if (isExcludeIndustry && mIndustryName != null) {
                        isExcludeIndustry = false
                        val data = nowSearchData
                        data?.excludeTradeResetList = searchData?.excludeTradeResetList ?: ArrayList()
                        saveNowSearchData(data)
                        Toast.makeText(baseActivity, getString(R.string.is_success_exclude) + mIndustryName + getString(R.string.hide_this_industry), Toast.LENGTH_LONG).show()
                    }
                } else if (data.rtnCode == -2) {

                } else {
                    showResultFailDialog(data.rtnCode)
                }
                dismissProgressView()
            }

            //*** 取得排除公司資訊 ***//
            ApiAction.API_JOB_ACTION_COMPANY -> {
                // Adds the company's trade name to searchData.excludeJob, starting the list when
                // excludeTradeListString is empty and otherwise appending it after a comma, and
                // then reloads.
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val companyDetail = data.rtnData as CompanyDetail
                    mIndustryName = companyDetail.trade

                    searchData!!.excludeTradeList
                    var excludeJob: String? = searchData?.excludeTradeListString
                    if (excludeJob == null || excludeJob.isEmpty()) {
                        searchData!!.excludeJob = mIndustryName.toString()
                    } else {
                        excludeJob += "," + mIndustryName
                        searchData!!.excludeJob = excludeJob
                    }
                    getJobList(true)
                }
                dismissProgressView()
            }

            //試算職缺清單
            ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW -> {
                // The page is also stored as the match data's jobArray, which onViewCreated uses
                // as the first page when the view is recreated.
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val jobArray = data.rtnData as Array<JobData>
                    val jobList = arrayListOf(*jobArray)
                    mMatchData!!.jobArray = jobList
                    tmpJobList = jobList
                    if (isReload) {
                        refreshPageSuccess()
                    } else {
                        getJobListSuccess()
                    }
                } else if (data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
                dismissProgressView()
            }

            //*****[履歷]*****//
            ApiAction.API_JOB_ACTION_RESUME_MATCH -> {
                // Keeps the resumes whose first two characters of resumeRole contain the
                // R.string.set text, then builds the custom match and opens the condition page in
                // subscription mode.
                val resumeDataList   = (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()

                pairArray            = ArrayList()
                if (resumeDataList != null) {
                    for (datum in resumeDataList) {
                        if (datum.resumeRole.substring(0, 2).contains(baseActivity.getString(R.string.set))) {
                            pairArray.add(datum)
                        }
                    }
                }

                setMatchData()
                val matchConditionSetFragment  = MatchConditionSetFragment()
                matchConditionSetFragment.setSubscript(true)
                gotoNextPage(matchConditionSetFragment)
                dismissProgressView()
            }



            // Load  JobDetailData
            ApiAction.API_JOB_ACTION_JOB_DETAIL -> {
                // The detail is kept for conentCallback, and its contact rows are shown in the
                // bottom sheet.
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val jobDetailData = data.rtnData as JobDetailData
                    this.jobDetailData = jobDetailData
                    val adapter = DetailContentAdapterK()
                    adapter.DetailContentAdapter(
                        baseActivity,
                        Utils.getUtils(baseActivity).getDeliveryList(jobDetailData, requireContext()), true, conentCallback
                    )
                    showBottomSheetDialog(adapter)
                    dismissProgressView()
                }
            }
            else -> {}
        }
    }

    /**
     * Binds the views and listeners, then picks the first content from FROM_PAGE. An mPageIndex of
     * -1 means the first creation and starts a load, while any other value reattaches the adapter
     * kept from before.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // handleOnClick reads these two fields when it opens the filter page and the duty picker.
        filterSearchListener = this
        searchCallback = this

        imgItemType = view.findViewById(R.id.img_item_type)
        imgItemType?.setVisibility(View.VISIBLE)

        val listTitleBar = view.findViewById<RelativeLayout>(R.id.list_title_bar)
        val listTitleBarNew = view.findViewById<RelativeLayout>(R.id.list_title_bar_new)
        val filterLayout = view.findViewById<LinearLayout>(R.id.filter_layout)
        val countLayout = view.findViewById<RelativeLayout>(R.id.count_layout)

        stickyView = view.findViewById(R.id.sticky)
        stickyView?.hideDivider()
        stickyView?.getStickyView()?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.read_background_2))
        stickyView?.getmRecyclerView()?.setOnScrollListener(this.scrollListener)

        val titleBarIconLayout = view.findViewById<LinearLayout>(R.id.title_bar_icon_layout)
        commend = view.findViewById(R.id.commend_button)
        news = view.findViewById(R.id.up_to_date_button)
        searchCount = view.findViewById(R.id.search_all_count)
        this.filterLayout = view.findViewById(R.id.item_filter_layout)
        sortingLayout = view.findViewById(R.id.item_sorting_layout)
        val sortingLayoutNew = view.findViewById<RelativeLayout>(R.id.item_sorting_layout_new)
        sortingLayoutNew.setOnClickListener(onClickListener)
        searchNullLayout = view.findViewById(R.id.search_null_layout)
        searchNullText = view.findViewById(R.id.search_null_text)
        searchNullButton = view.findViewById(R.id.search_null_button)
        mRefreshLayout = view.findViewById(R.id.refreshLayout)
        // Pull-to-refresh resets to page 1 and reloads only when searchData is set.
        mRefreshLayout?.setOnRefreshListener {
            mPageIndex = 1
            searchData?.let { handleRefresh(this) }
        }
        subscriptLayout = view.findViewById(R.id.toolbar_subscript)
        successLayout = view.findViewById(R.id.subscript_success_layout)

        //search
        stDataMatch = view.findViewById(R.id.search_text)

        keywordLayout = view.findViewById(R.id.search_keyword)
        keywordLayout?.setOnClickListener {
            handleKeywordClick(this, it)
        }
        tvKeyword = view.findViewById(R.id.search_keyword_text)
        workType = view.findViewById(R.id.work_type)
        companyDuty = view.findViewById(R.id.company_duty)
        resetFilter = view.findViewById(R.id.reset_filter)
        workType?.setOnClickListener(onClickListener)
        companyDuty?.setOnClickListener(onClickListener)
        resetFilter?.setOnClickListener(onClickListener)
        imgItemType?.setOnClickListener(onClickListener)

        tvType = view.findViewById(R.id.text_work_type)
        ivType = view.findViewById(R.id.image_work_type)

        tvDuty = view.findViewById(R.id.text_area_option)
        ivDuty = view.findViewById(R.id.image_area_option)

        btSubscript = view.findViewById(R.id.button_subscript)

        // Match mode takes its first page from the match data, and its total from matchCount when
        // that is non-zero.
        mMatchData?.let {
            mCategoryArray = it.jobArray
            if (mMatchData?.matchCount != 0) {
                mMatchData?.let { matchData -> mSearchCount = matchData.matchCount }
            }
        }
        // Stored search conditions are parsed once, when the field has no value yet.
        if (PreferenceHelper.searchConditionTypeList.isNotEmpty()) {
            if (allSearchConditionTypeData == null) {
                allSearchConditionTypeData = gson.fromJson(PreferenceHelper.searchConditionTypeList, AllSearchConditionTypeData::class.java)
            }
        }

        sortingLayout?.setOnClickListener(onClickListener)
        this.filterLayout?.setOnClickListener(onClickListener)
        btSubscript?.setOnClickListener(onClickListener)
        // The sort, filter and subscribe rows that onClickListener answers by id.
        listOf(R.id.sorting_layout, R.id.sorting_for_work_treatment, R.id.bt_subscript, R.id.bt_subscript_filter,
            R.id.filed_value_tv, R.id.search_more_filter, R.id.filter_reset_all, R.id.reset)
            .forEach { view.findViewById<View>(it)?.setOnClickListener(onClickListener) }


        // The count row stays hidden except in push mode.
        countLayout.setVisibility(View.GONE)

        setReadList()
        // the layout depends on the page this list was opened from
        when (FROM_PAGE) {
            // 2 is ISCHOOSEJOB: the recommended jobs stored under RECOMMEND_WORK are copied into
            // bare JobData objects and appended without any request.
            2 -> {
                listTitleBar.setVisibility(View.GONE)
                setTitle(getString(R.string.choose_job))

                if (dataManager.getData(DataManagerKey.RECOMMEND_WORK) != null) {
                    tmpJobList = ArrayList<JobData>()

                    val jobList: HomeRecommedDataNew =
                    dataManager.getData(DataManagerKey.RECOMMEND_WORK) as HomeRecommedDataNew
                    for (i in jobList.recommendlist.indices) {
                        val item = jobList.recommendlist[i]
                        val data = JobData()
                        data.position = item.position
                        data.positionID = item.positionID
                        data.companyName = item.companyName
                        data.companyID = item.companyID
                        data.companyLogo = item.companyLogo
                        data.district = item.district
                        data.salary = item.salary
                        tmpJobList!!.add(data)
                    }

                    getJobListSuccess()
                }
            }

            // 4 is ISFROMPUSH: the title icons and sort buttons are hidden and the listed
            // positions are requested; their result arrives tagged GET_POSITION_LIST.
            4 -> {
                if (isNewWork) {
                    listTitleBar.setVisibility(View.GONE)
                }
                titleBarIconLayout.setVisibility(View.GONE)
                countLayout.setVisibility(View.VISIBLE)
                commend?.setVisibility(View.GONE)
                news?.setVisibility(View.GONE)
                ApiManager.getInstance().getPositionList(ApiAction.API_JOB_ACTION_GET_POSITION_LIST, positionList, this)
            }

            // 7 is ISFROMVOICE: the filter row is hidden, the sort buttons follow categoryCount,
            // and page 1 is loaded on the first creation.
            7 -> {
                if (this.filterLayout != null) {
                    this.filterLayout?.setVisibility(View.GONE)
                }

                tmpJobList = mCategoryArray
                setFilterButton()
                setPageTitle()
                if (searchCount != null) {
                    searchCount?.setText(mSearchCount.toString())
                }
                // categoryCount 1 selects the "commend" button and any other value selects "news",
                // matching the codes setCommend and setNews store.
                if (categoryCount == 1) {
                    commend?.setSelected(true)
                    news?.setSelected(false)
                } else {
                    commend?.setSelected(false)
                    news?.setSelected(true)
                }

                if (mPageIndex == -1) {
                    mPageIndex = 1
                    getJobList(true)
                } else {
                    stickyView?.setStickyViewAdapter(adapter)
                    setEmptyViewVisible((adapter?.getItemCount() ?: 0) == 0)
                }
            }

            else -> {
                // Match mode: the filter row is hidden, the first creation defaults the sort to 3,
                // and mCategoryArray is merged as page 1 without a request.
                if (isCate) {
                    if (this.filterLayout != null) {
                        this.filterLayout?.setVisibility(View.GONE)
                    }

                    tmpJobList = mCategoryArray

                    if (first) {
                        first = false
                        mMatchData?.let { it -> it.fieldSort = 3 }
                        categoryCount = 3
                    }

                    mPageIndex = 1
                    setFilterButton()
                    setPageTitle()
                    if (searchCount != null) {
                        searchCount?.setText(mSearchCount.toString())
                    }
                    getJobListSuccess()
                } else {
                    // Plain search: when no sort is chosen yet, a keyword search defaults to sort
                    // 1 and a search without one to sort 3.
                    listTitleBar.setVisibility(View.GONE)
                    listTitleBarNew.setVisibility(View.VISIBLE)
                    filterLayout.setVisibility(View.VISIBLE)
                    setPageTitle()
                    searchData?.let {
                        if (categoryCount == 0) {
                            if (it.keyword != null && it.keyword.length > 0) {
                                if (!isCate) searchData?.fieldSort = 1
                                categoryCount = 1
                                commend?.setSelected(true)
                                news?.setSelected(false)
                            } else {
                                if (!isCate) searchData?.fieldSort = 3
                                categoryCount = 3
                                commend?.setSelected(false)
                                news?.setSelected(true)
                            }
                        }

                        if (isFirst) {
                            isFirst = false
                            saveNowSearchData(searchData)
                        }
                        if (it.keyword != null && it.keyword.length > 0) {
                            tvKeyword?.setText(it.keyword)
                        }
                        // The filter buttons show how many conditions are active; mTypePage 4
                        // labels them work time and treatment, and a salaryType of "0" counts as
                        // no treatment filter.
                        when (mTypePage) {
                            4 -> {
                                tvType?.setText(baseActivity.getString(R.string.work_time))
                                tvDuty?.setText(baseActivity.getString(R.string.work_treatment))

                                val timeSize = searchData?.advancedData?.workTimeTypeList?.size ?: 0
                                if (timeSize > 0) {
                                    tvType?.setText(baseActivity.getString(R.string.work_time) + "(" + searchData?.advancedData?.workTimeTypeList?.size.toString() + ")")
                                    tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }
                                if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.length > 0) {
                                    if (searchData!!.advancedData.salaryType != "0") {
                                        tvDuty?.setText(baseActivity.getString(R.string.work_treatment) + "(1)")
                                        tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                        ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    }
                                }
                            }

                            // Other types count the chosen duties, and any non-zero search type
                            // marks the work type as "(1)".
                            0, 1, 6 -> {
                                if (it.dutyList != null && !it.dutyList.isEmpty()) {
                                    tvDuty?.setText(baseActivity.getString(R.string.company_duty) + "(" + it.dutyList.size.toString() + ")")
                                    tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }

                                if (it.type!! != 0) {
                                    tvType?.setText(baseActivity.getString(R.string.work_type) + "(1)")
                                    tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }
                            }
                        }
                    }

                    // The summary line lists the active criteria of searchData.
                    val keyword = SearchRecordData()
                    keyword.searchData = searchData
                    stDataMatch?.setText(SearchHistoryHelper.init(baseActivity).checkSearchDataNotMatter(PreferenceHelper.SearchRecordType.Job, keyword))
                    btSubscript?.setVisibility(View.VISIBLE)
                    // Restores the floating button to the state saved by the scroll listener.
                    if (!isShrink) {
                        btSubscript?.extend()
                    } else {
                        btSubscript?.shrink()
                    }
                    view.findViewById<LinearLayout>(R.id.goto_match_button).setOnClickListener {
                        handleResumeClick(this, it)
                    }
                    if (mPageIndex == -1) {
                        mPageIndex = 1
                        getJobList(true)
                    } else {
                        stickyView?.setStickyViewAdapter(adapter)
                        setEmptyViewVisible((adapter?.getItemCount() ?: 0) == 0)
                    }
                }
            }
        }

        // An adapter that already shows its bottom part gets the matching icon.
        adapter?.let {
            if (it.isShowBottom()) changeType(true)
        }

        this.checkTutorial()

        // Both sort buttons reset the page to 1 before the reload they trigger.
        commend?.setOnClickListener {
            mPageIndex = 1
            handleCommendClick(this, it)
        }
        news?.setOnClickListener {
            mPageIndex = 1
            handleNewsClick(this, it)
        }

        this.setFragmentResultListener()

    }

    /**
     * Type 1 is the duty picker's result: the duties are stored, their code string is copied to
     * searchParam.jobCategory when non-empty, the label shows the count, one event is logged per
     * duty, and the search is saved and reloaded.
     */
    override fun searchPosition(type: Int, arrayList: ArrayList<BaseOptionType>) {
        searchData?.apply {
            if (type == 1) {
                dutyList = arrayList
                searchParam?.apply {
                    searchData?.dutyCodeListString?.apply {
                        if (isNotEmpty()) {
                            jobCategory = searchData?.dutyCodeListString
                        }
                    }
                }
                showProgressView()
                if (arrayList.isNotEmpty()) {
                    tvDuty!!.text =
                        "${baseActivity.getString(R.string.company_duty)}(${searchData!!.dutyList.size})"
                    tvDuty!!.setTextColor(
                        ContextCompat.getColor(
                            baseActivity,
                            R.color.button_color
                        )
                    )
                    ivDuty!!.setColorFilter(
                        ContextCompat.getColor(
                            baseActivity,
                            R.color.button_color
                        )
                    )

                } else {
                    tvDuty!!.text = baseActivity.getString(R.string.company_duty)
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                }
                for (i: Int in searchData!!.dutyList.indices) {
                    val event: String = String.format(
                        getString(R.string.event_job_search_change_work_position),
                        searchData!!.dutyList.get(i).name
                    )
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
                saveSearchData()
                refreshPage()
            } else if (type == 5 || type == 10) {
                // The sort sheet's choice (5, or 10 for the treatment sort) is the list's sort from
                // now on: the sheet marks it, and the next load sends it.
                tvSortMenuId = arrayList.firstOrNull()?.no ?: tvSortMenuId
                fieldSort = tvSortMenuId
                searchParam?.fieldSort = tvSortMenuId
                refreshPage()
            }

        }
    }
}
