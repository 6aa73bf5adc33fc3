/*
 * Shows paged company search results for a SearchData query and lets the user refine, sort, open
 * and favorite companies. Each query goes through ApiManager.getCompanyDataList with this fragment
 * as the callback, and onResult puts the returned rows into tmpCompanyList. It then hands them to
 * refreshPageSuccess, which replaces the list when the SwipeRefreshLayout is refreshing, or to
 * getCompanyListSuccess, which appends them. The companyList getter merges those rows into
 * mCompanyList, setting read flags from local storage and favorite flags from
 * CompanyCollectHelper, and updatePage either notifies the existing adapter or builds a new one.
 * Filter, keyword, sort and industry callbacks change searchData and start a new page-1 request.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.CompanyListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchCompanyMoreFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Implements its own listener interfaces so that bottom sheets, the keyword page, the filter page
 * and the list adapter can all call back into this one fragment, which owns searchData and the
 * paging state they change.
 */
class CompanySearchListFragment :
    SearchBaseFragment(),
    FilterSearchListener,
    BottomSheetCountListener,
    KeyWordListener,
    SearchCallback,
    OnJobListHandle {
    private val gson: Gson by inject()
    private val tutorialHelper: TutorialHelper by inject()
    private var stickyView: StickyView? = null
    private var tvItemSorting: TextView? = null
    private var tvItemFilter: TextView? = null
    /**
     * Rows on screen and the list the adapter is built over; the companyList getter appends to it
     * and refreshPageSuccess clears it.
     */
    private var mCompanyList: ArrayList<CompanyData>? = null
    /**
     * Rows from the latest response; they exist only between onResult and the success handler,
     * which sets this back to null once they are merged.
     */
    private var tmpCompanyList: ArrayList<CompanyData>? = null
    private var adapter: CompanyListRecycleAdapter? = null
    private var isSubscript: Boolean = false
    private var mRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Read records of type "DBCompany" loaded by load(); the companyList getter turns them into a
     * set of ids to mark rows as read.
     */
    private var mReadDataArrayList: ArrayList<ReadData> = ArrayList()
    /**
     * True only while a swipe-to-refresh request is in flight, so refreshPageSuccess can skip
     * saving search history for it; the error path and refreshPageSuccess reset it.
     */
    private var isFresh = false

    private var isKeyword: Boolean = false
    private var searchCallback: SearchCallback? = null
    /**
     * Holds this fragment and is passed to SearchCompanyMoreFragment, so its results come back
     * through onFilterSearch.
     */
    private var onJobListHandle: FilterSearchListener? = null
    /**
     * Stays at PAGE_INITIAL_INDEX until the first onCreateView, which is how a recreated view
     * tells a first load from a return to an already loaded list.
     */
    private var mPageIndex = PAGE_INITIAL_INDEX
    /**
     * Total result count from the server; it sets the title count, caps the page index in
     * checkpageIndex and decides in updatePage whether more pages exist.
     */
    private var mSearchCount = 0
    private val mSortMenuList = ArrayList<BaseMenuType>()
    override var allSearchConditionTypeData: AllSearchConditionTypeData = AllSearchConditionTypeData()
    /**
     * Set by onFilterSearch so the next updatePage builds a fresh adapter over the new
     * mCompanyList instead of updating the old one; updatePage clears it again.
     */
    var isfilter = false
    /**
     * Resumes returned by the resume-match request, cut down to custom-role entries before
     * setMatchData stores them.
     */
    private var pairArray = ArrayList<ResumeData>()

    private var btSubscript: ExtendedFloatingActionButton? = null
    private var btnLoginNow: Button? = null
    private var collectCount: TextView? = null
    private var collectionAnimation: ImageView? = null
    private var commend: TextView? = null
    private var companyDuty: LinearLayout? = null
    private var filterLayout: RelativeLayout? = null
    private var ivDuty: ImageView? = null
    private var ivType: ImageView? = null
    private var keywordLayout: RelativeLayout? = null
    private var news: TextView? = null
    private var resetFilter: LinearLayout? = null
    private var searchCount: TextView? = null
    private var searchNullLayout: LinearLayout? = null
    private var searchNullText: TextView? = null
    private var searchResult: TextView? = null
    private var sortingLayout: RelativeLayout? = null
    private var successLayout: LinearLayout? = null
    private var titleCount: TextView? = null
    private var titleName: TextView? = null
    private var tvAdvancedSearch: TextView? = null
    private var tvDuty: TextView? = null
    private var tvGoSee: TextView? = null
    private var tvKeyword: TextView? = null
    private var tvLoginToPair: TextView? = null
    private var tvPairSuccess: TextView? = null
    private var tvSearchNullButton: TextView? = null
    private var tvSubscript: TextView? = null
    private var tvType: TextView? = null
    private var workType: LinearLayout? = null

    companion object {
        /**
         * Negative sentinel for "no page requested yet"; real requests start at 1.
         */
        private const val PAGE_INITIAL_INDEX = -1
    }

    /**
     * Each read has side effects: it reloads read records, appends every row of tmpCompanyList to
     * mCompanyList and returns mCompanyList itself. It needs tmpCompanyList non-null and
     * mCompanyList non-null, which both success handlers make sure of before they read it.
     */
    val companyList: ArrayList<CompanyData>?
        get() {
            val idList = HashSet<String>()
            // Reloads read records on every call so rows opened since the last page are marked as
            // read in the new rows too.
            load()
            for (data in mReadDataArrayList) {
                if (!data.readId.isNullOrEmpty()) {
                    idList.add(data.readId.orEmpty())
                }
            }
            var data = CompanyData()
            for (i in tmpCompanyList!!.indices) {
                data = tmpCompanyList!![i]
                // Both flags are set here, at merge time; a company whose id is in the read set,
                // for example one opened earlier, comes back with isRead true.
                data.isRead = idList.contains(data.companyId)
                data.isCollected = CompanyCollectHelper.INSTANCE.isCompanyCollected(data.companyId)
                mCompanyList!!.add(data)
            }
            return mCompanyList
        }

    /**
     * Stores the caller's SearchData object itself, so later changes to fieldSort, keyword or
     * trade lists here also show up in the caller's object.
     */
    fun setData(
        mSearchData: SearchData?,
        is_keyword: Boolean
    ) {
        searchData = mSearchData ?: SearchData()
        // Resets sorting on the passed object only; when null is passed, the new SearchData keeps
        // whatever fieldSort it starts with.
        mSearchData?.fieldSort = 1
        isKeyword = is_keyword
    }

    /**
     * When true, refreshPageSuccess does not save the search to SearchHistoryManager.
     */
    private var isFromHotkey: Boolean = false

    /**
     * Same as the two-argument setData, and also records whether the search came from a hot
     * keyword, which turns off history saving.
     */
    fun setData(
        mSearchData: SearchData?,
        is_keyword: Boolean,
        isFromHotkey: Boolean
    ) {
        searchData = mSearchData ?: SearchData()
        mSearchData?.fieldSort = 1
        isKeyword = is_keyword
        this.isFromHotkey = isFromHotkey
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the list UI from the inflated layout wrapped by setCollectMenu, wires every click and
     * refresh handler, shows any trade filters already in searchData, and then either starts the
     * first page load or rebinds the adapter kept from an earlier view.
     */
    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val contentView = inflater.inflate(R.layout.float_search_job_list, container, false)
        contentView.id = R.layout.search_job_list
        // setCollectMenu returns the root that onCreateView returns, so every later findViewById
        // looks inside it rather than inside contentView.
        val ll = setCollectMenu(contentView, container, inflater, 2)!!
        ll.findViewById<RelativeLayout>(R.id.icon_layout).visibility = View.GONE
        // Both listener fields point at this fragment so that the filter page and the trade bottom
        // sheets report back here.
        onJobListHandle = this
        searchCallback = this
        stickyView = ll.findViewById(R.id.sticky)
        // The sticky header inside StickyView is hidden; only its RecyclerView is used for the
        // list.
        stickyView?.stickyView!!.visibility = View.GONE
        searchResult = ll.findViewById(R.id.search_finish_count)
        val rlAdvanceSearch: RelativeLayout = ll.findViewById(R.id.list_title_bar)
        val rlSearchOld: RelativeLayout = ll.findViewById(R.id.list_title_bar_new)
        ll.findViewById<LinearLayout>(R.id.filter_layout).visibility = View.VISIBLE
        rlSearchOld.visibility = View.VISIBLE
        rlAdvanceSearch.visibility = View.GONE
        ll.findViewById<RelativeLayout>(R.id.count_layout).visibility = View.GONE
        sortingLayout = ll.findViewById(R.id.item_sorting_layout_new)
        keywordLayout = ll.findViewById(R.id.search_keyword)
        // Opens the keyword page with the current keyword text; its result comes back through
        // KeyWordListener, which reloads only if the keyword changed.
        keywordLayout?.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_job_search_select_keyword),
                CatchLogEvent.CLICK
            )
            val jobKeyWordSearchFragment = JobKeyWordSearchFragment()
            jobKeyWordSearchFragment.setData(tvKeyword!!.text.toString(), this, 53)
            jobKeyWordSearchFragment.isFromList = true
            gotoNextPage(
                jobKeyWordSearchFragment,
                null,
                true
            )
        }
        tvKeyword = ll.findViewById(R.id.search_keyword_text)
        workType = ll.findViewById(R.id.work_type)
        companyDuty = ll.findViewById(R.id.company_duty)
        resetFilter = ll.findViewById(R.id.reset_filter)
        workType?.setOnClickListener(onClickListener)
        companyDuty?.setOnClickListener(onClickListener)
        resetFilter?.setOnClickListener(onClickListener)
        tvType = ll.findViewById(R.id.text_work_type)
        ivType = ll.findViewById(R.id.image_work_type)
        tvDuty = ll.findViewById(R.id.text_area_option)
        tvAdvancedSearch = ll.findViewById(R.id.tvAdvancedSearch)
        ivDuty = ll.findViewById(R.id.image_area_option)
        titleCount = ll.findViewById(R.id.title_job_count)
        successLayout = ll.findViewById(R.id.subscript_success_layout)
        filterLayout = ll.findViewById(R.id.item_filter_layout)
        collectionAnimation = ll.findViewById(R.id.collection_animation)
        collectCount = ll.findViewById(R.id.collect_count)
        titleName = ll.findViewById(R.id.title_name)
        searchNullLayout = ll.findViewById(R.id.search_null_layout)
        searchNullText = ll.findViewById(R.id.search_null_text)
        commend = ll.findViewById(R.id.commend_button)
        news = ll.findViewById(R.id.up_to_date_button)
        commend?.visibility = View.GONE
        news?.visibility = View.GONE

        // A pull-to-refresh marks isFresh first, so the reload runs the refresh path but no
        // search-history record is saved.
        mRefreshLayout = ll.findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout
        mRefreshLayout!!.setOnRefreshListener {
            isFresh = true
            refreshPage()
        }

        tvItemSorting = ll.findViewById(R.id.item_sorting)
        tvItemFilter = ll.findViewById(R.id.item_filter)
        tvSearchNullButton = ll.findViewById(R.id.search_null_button)
        tvLoginToPair = ll.findViewById(R.id.tvLoginToPair)
        // 登入按鈕
        btnLoginNow = ll.findViewById(R.id.login_now_button)
        // 訂閱成功
        tvPairSuccess = ll.findViewById(R.id.tvPairSuccess)
        tvGoSee = ll.findViewById(R.id.tvGoSee)
        btSubscript = ll.findViewById(R.id.button_subscript)
        tvSubscript = ll.findViewById(R.id.tvSubscript)
        translatedTextOnView()

        // Shows trade and excluded-trade filters already in searchData, for example "(3)" after
        // the label when three industries are selected, in the highlight color; otherwise the
        // default labels from translatedTextOnView stay.
        if (searchData != null) {
            if (searchData!!.keyword != null) {
                if (searchData!!.keyword.isNotEmpty()) {
                    tvKeyword?.text = searchData!!.keyword
                }
            }
            if (searchData!!.tradeList != null) {
                if (searchData!!.tradeList.isNotEmpty()) {
                    tvType?.text = getTranslatedText(core_lib.R.string.search_companyIndustry) + "(" + searchData!!.tradeList.size + ")"
                    tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                }
            }
            if (searchData!!.excludeTradeList != null) {
                if (searchData!!.excludeTradeList.isNotEmpty()) {
                    tvDuty?.text = getTranslatedText(core_lib.R.string.search_excludeIndustry) + "(" + searchData!!.excludeTradeList.size + ")"
                    tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                }
            }
        }

        ll.findViewById<LinearLayout>(R.id.goto_match_button).setOnClickListener {
            gotoNextPage(ResumePairFragmentNew())
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_list_read_look), CatchLogEvent.CLICK)
        }

        // 初始化排序選單
        val json = PreferenceHelper.searchConditionTypeList
        // The cached sort condition JSON is parsed only when allSearchConditionTypeData is null.
        if (json.isNotEmpty()) {
            if (allSearchConditionTypeData == null) {
                allSearchConditionTypeData = gson.fromJson(json, AllSearchConditionTypeData::class.java)
            }
        }

        sortingLayout?.setOnClickListener(onClickListener)
        filterLayout?.setOnClickListener(onClickListener)

        // First creation: move to page 1 and load with a progress view; getCompanyListSuccess then
        // moves the index on for load-more.
        if (mPageIndex == PAGE_INITIAL_INDEX) {
            mPageIndex = 1
            getCompanyList(true)
        } else {
            // A recreated view keeps the fragment's fields, so the old count, rows and adapter are
            // reused; only favorite flags are read again, since they may have changed on other
            // pages.
            setTitleCount(mSearchCount)
            mCompanyList?.let {
                for (data in it) {
                    data.isCollected = CompanyCollectHelper.INSTANCE.isCompanyCollected(data.companyId)
                }
            }
            stickyView?.getmRecyclerView()?.adapter = adapter
            // With no adapter or zero items the empty-result layout is shown.
            searchNullLayout?.visibility = if ((adapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
        }
        return ll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_search_result_company_screen_view)
        checkTutorial()
        setFragmentResultListener()
    }

    override fun onResume() {
        // Assigned before super.onResume so the event name is already set when the base class's
        // onResume runs.
        mFireBaseEvent = baseActivity.getString(R.string.event_company_search_result)
        super.onResume()
        titleName!!.text = getTranslatedText(core_lib.R.string.searchResult_companyList)
        showCollectCount(collectCount)
        // Redraws every row so it shows the current isRead and isCollected values held by the row
        // objects.
        if (stickyView!!.getmRecyclerView().adapter != null) {
            stickyView!!.getmRecyclerView().adapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * One click handler for sort, filter, reset and the two trade selectors, chosen by view id.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            // Sorting opens only when the cached sort menu is present; the menu is rebuilt from
            // translated entries on each open.
            R.id.item_sorting_layout, R.id.item_sorting_layout_new -> {
                if (allSearchConditionTypeData != null) {
                    if (allSearchConditionTypeData.arrFieldSortCompany != null) {
                        mSortMenuList.clear()
                        mSortMenuList.addAll(allSearchConditionTypeData.arrFieldSortCompany.menuTranslate())
                        showSortSelector()
                    }
                }
            }
            // Both the filter button and the reset button open SearchCompanyMoreFragment in reset
            // mode; its result comes back through onFilterSearch.
            R.id.item_filter_layout, R.id.reset_filter -> {
                val searchCompanyMoreFragment = SearchCompanyMoreFragment()
                searchCompanyMoreFragment.setFromReset(true)
                searchCompanyMoreFragment.setFilter(true, onJobListHandle)
                gotoNextPage(searchCompanyMoreFragment)
            }

            // The selected trade list is passed in; searchPosition writes results of type 3 back
            // into tradeList.
            R.id.work_type -> searchTypeAndTrade(
                PreferenceHelper.tradeList,
                searchData!!.tradeList,
                searchCallback,
                3,
                6
            )
            // Same picker over the trade list, but for excluded industries; searchPosition writes
            // type 10 results into excludeTradeList.
            R.id.company_duty -> searchTypeAndTrade(
                PreferenceHelper.tradeList,
                searchData!!.excludeTradeList,
                searchCallback,
                10,
                6
            )
        }
    }

    /**
     * Logs an event under the company-search-result log name, resolving itemName as a string
     * resource and passing otd as extra data, null when not given.
     */
    private fun callApiCatchLog(event: CatchLogEvent, @StringRes itemName: Int, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_SEARCH_RESULT_COMPANY,
            event,
            getString(itemName),
            otd
        )
    }

    /**
     * Shows the tutorials for Page.SEARCH_CHAT not yet seen, and records them as watched before
     * showing them so the same pages are not offered on a later check.
     */
    private fun checkTutorial() {
        launchAndRepeatStarted {
            val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.SEARCH_CHAT)

            if (unwatchedTutorials.isEmpty()) {
                return@launchAndRepeatStarted
            }

            // 儲存已看過的教學ID
            tutorialHelper.saveWatchedDrawableIds(requireContext(), unwatchedTutorials.toDrawableIds())

            // 顯示教學
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.BottomControl(
                        unwatchedTutorials.map {
                            // Every tutorial in this section must carry a stringResId; error()
                            // throws IllegalStateException when one is null.
                            TutorialSection.Page.WithText(
                                it.drawableResId,
                                it.stringResId ?: error("stringResId cannot be null for this tutorial type")
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Moves to the next page index, capped at mSearchCount / 20 + 1. With 45 results, 45 / 20 = 2:
     * index 1 becomes 2, index 2 becomes 3, and 3 stays 3. With 0 results the index is set to 1.
     */
    private fun checkpageIndex(): Int {
        if (mPageIndex >= (
            mSearchCount
                ?: 0
            ) / 20
        ) {
            mPageIndex = (
                (
                    mSearchCount
                        ?: 0
                    ) / 20
                ) + 1
        } else {
            mPageIndex++
        }
        return mPageIndex
    }

    /**
     * Retry after a load error fetches the current mPageIndex again without a progress view.
     */
    override fun onErrorClickHandle() {
        getCompanyList(false)
    }

    /**
     * Logs the handpicked click with the URL and company id as JSON, then opens the handpicked URL
     * in a WebViewFragment.
     */
    private fun handleHandpickedButtonClick(data: CompanyData) {
        callApiCatchLog(
            CatchLogEvent.CLICK,
            R.string.event_handpicked,
            JSONObject().apply {
                put("weburl", data.handpickedUrl)
                put("companyId", data.companyId)
            }.toString()
        )
        gotoNextPage(WebViewFragment.newInstance(data.handpickedUrl, "", true), null, true)
    }

    /**
     * Load-more asks for mPageIndex, which checkpageIndex already moved on after the last page was
     * appended.
     */
    override fun onLoadMoreLHandle() {
        getCompanyList(false)
    }

    /**
     * Opens the company detail page. On the first open it marks the row read and saves a
     * "DBCompany" read record, the same type load() reads, so the read state is kept across loads.
     */
    override fun onClickJobItem(
        position: Int,
        data: Any
    ) {
        // Returns early when Utils.canClickAgain() is false, which drops repeated taps.
        if (!Utils.canClickAgain()) {
            return
        }
        val detailData: CompanyData
        try {
            detailData = data as CompanyData
            // Only unread rows write a record, so opening the same company twice saves one record.
            if (!detailData.isRead) {
                detailData.isRead = true
                val readData = ReadData()
                readData.type = "DBCompany"
                readData.readId = detailData.companyId
                readData.positionCompany = detailData.companyName
                localSQLiteManager.saveReadData(readData)
            }
            // If data is not a CompanyData the cast throws and the catch returns without opening
            // anything.
            gotoNextPage(CompanyDetailFragment.newInstance(detailData.companyId))
        } catch (e: Exception) {
            e.stackTrace
            return
        }
    }

    /**
     * Opens the other-jobs page for the tapped company; a non-CompanyData item is caught and
     * ignored.
     */
    override fun onClickJobMore(
        position: Int,
        data: Any
    ) {
        if (!Utils.canClickAgain()) {
            return
        }
        val companyData: CompanyData
        try {
            companyData = data as CompanyData
            gotoNextPage(OtherJobFragment.newInstance(companyData.companyId))
        } catch (e: Exception) {
            e.stackTrace
            return
        }
    }

    /**
     * Toggles a company's favorite state through CompanyCollectHelper. The row flag flips only
     * after the server call reports success, and a guest is sent to LoginFragment instead.
     */
    override fun onClickCollect(
        position: Int,
        data: Any
    ) {
        val companyData: CompanyData = data as CompanyData
        if (isLogin()) {
            if (companyData.isCollected) {
                CompanyCollectHelper.INSTANCE.delCollectCompany(baseActivity, companyData.companyId) {
                    // On a failed removal the row and flag stay unchanged and nothing is shown.
                    if (it) {
                        companyData.isCollected = !companyData.isCollected
                        adapter?.notifyItemChanged(position)
                        CompanyCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    }
                }
            } else {
                // 收藏動畫
                CompanyCollectHelper.INSTANCE.collectCompany(baseActivity, companyData.companyId) { isSuccess, msg ->
                    if (isSuccess == true) {
                        // A successful add plays the collect animation, refreshes the favorite
                        // count and shows a snackbar whose action lets the user pick a folder.
                        Utils.getUtils(baseActivity)
                            .setCollectAnimation(collectionAnimation, baseActivity)
                        showCollectCount(collectCount)
                        companyData.isCollected = !companyData.isCollected
                        adapter?.notifyItemChanged(position)
                        showFavoriteSnackbar(msg)
                    } else {
                        showBaseSnackBar(msg, SnackBarType.ERROR)
                    }
                }
            }
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Handles the company search and resume-match responses. tmpCompanyList is reset before the
     * null check, so even a null result leaves it empty rather than holding the previous page.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        tmpCompanyList = ArrayList()
        if (data == null) return
        when (data.tag) {
            ApiAction.API_JOB_ACTION_SEARCH_COMPANY -> {
                dismissProgressView()
                // 200 is success; -2 is skipped with no UI change; any other code ends the refresh
                // and shows an error.
                if (data.rtnCode == 200) {
                    tmpCompanyList = ArrayList()
                    if (data.rtnData != null) {
                        var companyData = CompanyListData()
                        companyData = data.rtnData as CompanyListData
                        if (companyData.list != null && companyData.list.isNotEmpty()) {
                            tmpCompanyList!!.addAll(
                                (if (context != null) ConvertUtils.INSTANCE.convertCompanyDataList(companyData) else null)!!
                            )
                        }
                        // The count from the list wrapper is used first, then replaced by the
                        // first row's totalCount when rows came back.
                        mSearchCount = companyData.count
                    } else {
                        tmpCompanyList = ArrayList()
                    }
                    if (tmpCompanyList != null) {
                        if (tmpCompanyList!!.size > 0) {
                            mSearchCount = tmpCompanyList!!.first().totalCount
                        }
                    }
                    // The refresh spinner tells the two paths apart: refreshPage turns it on
                    // before each request, so keyword, sort, trade and pull-to-refresh responses
                    // replace the list, while the first load and load-more append.
                    if (mRefreshLayout!!.isRefreshing) {
                        refreshPageSuccess()
                    } else {
                        getCompanyListSuccess()
                    }
                } else if (data.rtnCode != -2) {
                    isFresh = false
                    mRefreshLayout!!.isRefreshing = false
                    // A failure on page 1 leaves nothing to show, so a dialog appears. The server
                    // message is cut to 100 characters, and confirming it leaves the page.
                    if (mPageIndex == 1) {
                        if (data.rtnDataString != null &&
                            data.rtnDataString!!.isNotEmpty()
                        ) {
                            val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                                baseActivity,
                                getTranslatedText(core_lib.R.string.home_reminderMessage),
                                data.rtnDataString!!.take(100),
                                confirmText = getTranslatedText(core_lib.R.string.g_sure),
                                isSingleButton = true
                            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                                override fun onSingleButton(checked: Boolean) {
                                    gotoBack()
                                }
                            })
                            dialog.show(childFragmentManager)
                        } else {
                            showResultFailDialog(data.rtnCode)
                        }
                    } else {
                        // A failure on a later page keeps the rows already loaded and only
                        // switches the adapter's footer to its error state, from which
                        // onErrorClickHandle retries.
                        val adapter = stickyView!!.getmRecyclerView().adapter as CompanyListRecycleAdapter?
                        if (adapter != null) {
                            adapter.setNextError(true)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // The resume-match result is cut down to resumes whose role's first two characters
            // contain the translated custom label. Those go to setMatchData before the
            // match-condition page opens in subscribe mode.
            ApiAction.API_JOB_ACTION_RESUME_MATCH -> {
                pairArray = ArrayList((data.rtnData as Array<ResumeData>).asList())
                val s = ArrayList<ResumeData>()
                pairArray = pairArray.let { list ->
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val substring = item.resumeRole.substring(0, 2)
                        if (substring.contains(getTranslatedText(core_lib.R.string.search_custom))) {
                            s.add(item)
                        }
                    }
                    s
                }
                // setMatchData reads pairArray, so the filtering above must finish first.
                setMatchData()
                val step2 = MatchConditionSetFragment()
                step2.setSubscript(true)
                gotoNextPage(step2)
            }
        }
    }

    /**
     * Takes new filter conditions from SearchCompanyMoreFragment and loads page 1 into a new list;
     * a null argument is ignored.
     */
    override fun onFilterSearch(searchData: SearchData?) {
        if (searchData != null) {
            isfilter = true
            mPageIndex = 1
            this.searchData = searchData
            // A new list plus isfilter makes updatePage build a new adapter over this list rather
            // than notifying the old one.
            mCompanyList = ArrayList()
            getCompanyList(true)
        }
    }

    /**
     * Appends the latest page. It updates the title count, moves the page index on, merges the
     * rows unless they look repeated, tells the adapter, and switches between the list and the
     * empty-result view.
     */
    private fun getCompanyListSuccess() {
        val totalCount = mSearchCount
        setTitleCount(totalCount)
        // Runs before the next request, so after page 1 loads the next load-more asks for page 2.
        checkpageIndex()
        if (mCompanyList == null) mCompanyList = ArrayList()
        var isDuplicate = false
        val originSize = tmpCompanyList!!.size

        if (tmpCompanyList!!.isNotEmpty()) {
            // Rows are treated as repeated, and not appended, when the list already holds at least
            // the total count or already contains the first new row, for example when the same
            // page is answered twice.
            if (mCompanyList!!.size > 0 &&
                mCompanyList!!.size >= mSearchCount
            ) {
                isDuplicate = true
            } else if (!mCompanyList!!.contains(tmpCompanyList!![0])) {
                mCompanyList = companyList
            } else {
                isDuplicate = true
            }
        }
        // More pages exist while fewer rows are shown than the total, or when the total is 0; for
        // a total of 45 and 40 rows shown this is true. Repeated rows report 0 added.
        updatePage(totalCount == 0 || mCompanyList!!.size < totalCount, if (isDuplicate) 0 else originSize, false)

        // Cleared so the companyList getter cannot merge the same page a second time.
        tmpCompanyList = null
        // An empty list hides the list, and the hint text depends on whether a keyword was used.
        if (mCompanyList!!.size == 0) {
            mRefreshLayout!!.visibility = View.GONE
            searchNullLayout!!.visibility = View.VISIBLE
            if (searchData!!.keyword.isEmpty()) {
                searchNullText!!.text = getTranslatedText(core_lib.R.string.home_resetConditionsTryAgain)
            } else {
                searchNullText!!.text = getTranslatedText(core_lib.R.string.searchResult_tryDifferentKeywordsForBetterResults)
            }
        } else {
            mRefreshLayout!!.visibility = View.VISIBLE
            searchNullLayout!!.visibility = View.GONE
        }
    }

    /**
     * Starts a page-1 reload. Turning the spinner on first is what sends the response to
     * refreshPageSuccess in onResult.
     */
    private fun refreshPage() {
        mRefreshLayout!!.isRefreshing = true
        mPageIndex = 1
        ApiManager.getInstance().getCompanyDataList(
            ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
            searchData,
            mPageIndex,
            getUserData(),
            this
        )
    }

    /**
     * Replaces the list with a fresh first page. It saves search history unless the reload came
     * from pull-to-refresh or a hot keyword, sets the next page to 2, and scrolls to the top.
     */
    private fun refreshPageSuccess() {
        if (!isFresh && !isFromHotkey) {
            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Company, searchData)
        }
        isFresh = false
        mRefreshLayout!!.isRefreshing = false
        val totalCount = mSearchCount
        setTitleCount(totalCount)
        if (mCompanyList == null) mCompanyList = ArrayList()
        // Page 1 was just loaded, so the next load-more fetches page 2 without going through
        // checkpageIndex.
        mPageIndex = 2
        // Clears the list object, then the companyList getter refills the same object with the new
        // rows.
        mCompanyList!!.clear()
        mCompanyList = companyList
        // The whole set changed, so updatePage runs in refresh mode and notifies every row instead
        // of a range.
        updatePage(totalCount == 0 || mCompanyList!!.size < totalCount, tmpCompanyList!!.size, true)
        tmpCompanyList = null
        stickyView!!.getmRecyclerView().smoothScrollToPosition(0)

        if (mCompanyList!!.size == 0) {
            mRefreshLayout!!.visibility = View.GONE
            searchNullLayout!!.visibility = View.VISIBLE
            if (searchData!!.keyword.isEmpty()) {
                searchNullText!!.text = getTranslatedText(core_lib.R.string.home_resetConditionsTryAgain)
            } else {
                searchNullText!!.text = getTranslatedText(core_lib.R.string.searchResult_tryDifferentKeywordsForBetterResults)
            }
        } else {
            mRefreshLayout!!.visibility = View.VISIBLE
            searchNullLayout!!.visibility = View.GONE
        }
    }

    /**
     * Called by the bottom-sheet adapter as items are checked. In single-choice mode any check
     * fires the confirm button at once; in multi-choice mode the button is enabled only while at
     * least one item is checked.
     */
    override fun BottomSheetCountListener(
        isSingle: Boolean,
        isCheckCount: Int,
        moreCount: Int
    ) {
        // For the sort sheet the confirm button is hidden, so this automatic click is what applies
        // the chosen sort.
        if (isSingle) {
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.callOnClick()
                return
            }
        } else {
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.isSelected = true
                customBottomSheet!!.checkButton.isClickable = true
            } else {
                customBottomSheet!!.checkButton.isSelected = false
                customBottomSheet!!.checkButton.isClickable = false
            }
        }
    }

    /**
     * Opens a single-choice sheet of sort options with the current fieldSort preselected; choosing
     * one writes it into searchData and reloads page 1.
     */
    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        val item: ArrayList<BaseMenuType> = ArrayList()
        val count = mSortMenuList.size

        customBottomSheet = CustomBottomSheet(baseActivity, 1)

        // Preselects every menu entry whose no equals the current fieldSort, so when nothing
        // matches no entry starts checked.
        for (i in 0 until count) {
            if (mSortMenuList[i].no == searchData!!.fieldSort) {
                item.add(mSortMenuList[i])
            }
        }
        var adapter = BottomSheetCheckBoxAdapter(baseActivity, mSortMenuList, item, true, this)
        customBottomSheet!!.recyclerView.adapter = adapter
        customBottomSheet!!.setBottomSheetTitle(getTranslatedText(core_lib.R.string.searchResult_sort))
        customBottomSheet!!.rightTextView.visibility = View.INVISIBLE
        customBottomSheet!!.checkButton.visibility = View.GONE
        customBottomSheet!!.checkButton.setOnClickListener {
            // Takes the first checked entry's no as the new sort; this runs only after
            // BottomSheetCountListener has seen at least one check.
            searchData!!.fieldSort = (adapter.des[0] as BaseMenuType).no
            customBottomSheet!!.dismiss()
            refreshPage()
        }

        customBottomSheet!!.show()
    }

    /**
     * Receives options picked in the trade bottom sheets. It writes them to searchData by type,
     * updates the label and highlight, logs one event per selected industry and reloads page 1.
     * Types other than 3 and 10, or a null searchData, change nothing.
     */
    @SuppressLint("SetTextI18n")
    override fun searchPosition(
        type: Int,
        arrayList: ArrayList<BaseOptionType>
    ) {
        if (searchData != null) {
            when (type) {
                // Type 3 sets tradeList; an empty selection returns the label and icon to black
                // without a count.
                3 -> {
                    searchData!!.tradeList = arrayList
                    if (arrayList.size > 0) {
                        tvType!!.text = getTranslatedText(core_lib.R.string.search_companyIndustry) + "(" + searchData!!.tradeList.size + ")"
                        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                        ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                    } else {
                        tvType!!.text = getTranslatedText(core_lib.R.string.search_companyIndustry)
                        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                        ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                    }
                    // One analytics event per selected item, each with the item name formatted
                    // into the event string.
                    for (i in searchData!!.tradeList.indices) {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(getString(R.string.event_job_search_change_industry_category), searchData!!.tradeList[i].name),
                            CatchLogEvent.CLICK
                        )
                    }
                    // Reloads even when the selection did not change.
                    refreshPage()
                }
                // Type 10 does the same for excludeTradeList and its label.
                10 -> {
                    searchData!!.excludeTradeList = arrayList
                    if (arrayList.size > 0) {
                        tvDuty!!.text = getTranslatedText(core_lib.R.string.search_excludeIndustry) + "(" + searchData!!.excludeTradeList.size + ")"
                        tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                        ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                    } else {
                        tvDuty!!.text = getTranslatedText(core_lib.R.string.search_excludeIndustry)
                        tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                        ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                    }
                    for (i in searchData!!.excludeTradeList.indices) {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(getString(R.string.event_job_search_change_exclude_trade), searchData!!.excludeTradeList[i].name),
                            CatchLogEvent.CLICK
                        )
                    }
                    refreshPage()
                }
            }
        }
    }

    /**
     * The progress view is shown only when the keyword changes and a request is sent.
     */
    override fun KeyWordListener(key: String) {
        // A null searchData or null keyword ignores the new key, as does a key equal to the
        // current one.
        if (searchData != null) {
            if (searchData!!.keyword != null) {
                if (searchData!!.keyword != key) {
                    searchData!!.keyword = key
                    tvKeyword!!.text = key
                    showProgressView()
                    refreshPage()
                }
            }
        }
    }

    /**
     * Replaces mReadDataArrayList with every read record of type "DBCompany" from local storage.
     */
    fun load() {
        mReadDataArrayList = localSQLiteManager.loadReadData("DBCompany")
    }

    /**
     * Shows the current mCompanyList in the list. When an adapter is bound and no new filter is
     * pending it updates that adapter: all rows on refresh, or the last addCount rows otherwise.
     * Otherwise it builds and binds a new adapter.
     */
    private fun updatePage(
        hasNextFlag: Boolean,
        addCount: Int,
        isRefresh: Boolean
    ) {
        // hasNextFlag is applied in both branches, so the adapter knows whether to offer
        // load-more.
        if (stickyView!!.getmRecyclerView().adapter != null && !isfilter) {
            adapter = stickyView!!.getmRecyclerView().adapter as CompanyListRecycleAdapter?
            adapter?.setNextFlag(hasNextFlag)
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                // Scrolls to the top after the adapter has processed the change.
                stickyView!!.getmRecyclerView().post {
                    stickyView!!.getmRecyclerView().scrollTo(0, 0)
                }
            } else {
                // After 750 ms it notifies the appended range; with 40 rows and 20 added this is
                // positions 20 to 39, and with repeated rows addCount is 0 and nothing changes.
                stickyView!!.getmRecyclerView().postDelayed(
                    {
                        adapter?.notifyItemRangeChanged(
                            mCompanyList!!.size - addCount,
                            addCount
                        )
                    },
                    750
                )
            }
        } else {
            // A new adapter is built over mCompanyList, and its handpicked-button callback opens
            // that company's handpicked page.
            isfilter = false
            adapter = CompanyListRecycleAdapter(baseActivity, mCompanyList, false, this) {
                handleHandpickedButtonClick(it!!)
            }
            adapter?.setNextFlag(hasNextFlag)
            stickyView!!.getmRecyclerView().adapter = adapter
        }
    }

    /**
     * Requests the page at mPageIndex for searchData, optionally with a progress view; with null
     * searchData no request is sent, so no response follows.
     */
    private fun getCompanyList(isShowProgress: Boolean) {
        if (isShowProgress) showProgressView()
        if (searchData != null) {
            ApiManager.getInstance().getCompanyDataList(
                ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
                searchData,
                mPageIndex,
                getUserData(),
                this
            )
        }
    }

    /**
     * Writes the total in parentheses, using toCountDisplayText for the number.
     */
    private fun setTitleCount(count: Int) {
        titleCount?.text = String.format("(%s)", count.toCountDisplayText())
    }

    /**
     * Sets all static labels from translated strings; onCreateView runs it before showing any
     * filters from searchData, which then replace the trade labels.
     */
    private fun translatedTextOnView() {
        btSubscript?.text = getTranslatedText(core_lib.R.string.searchResult_addToMatching)
        tvSubscript?.text = getTranslatedText(core_lib.R.string.search_subscribe)
        tvKeyword?.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        tvType?.text = getTranslatedText(core_lib.R.string.search_companyIndustry)
        tvDuty?.text = getTranslatedText(core_lib.R.string.search_excludeIndustry)
        tvAdvancedSearch?.text = getTranslatedText(core_lib.R.string.searchResult_advancedSearch)
        commend?.text = getTranslatedText(core_lib.R.string.searchResult_relevance)
        news?.text = getTranslatedText(core_lib.R.string.searchResult_latest)
        tvItemSorting?.text = getTranslatedText(core_lib.R.string.searchResult_sort)
        tvItemFilter?.text = getTranslatedText(core_lib.R.string.searchResult_resetConditions)
        searchResult?.text = getTranslatedText(core_lib.R.string.searchResult_searchResults)
        tvSearchNullButton?.text = getTranslatedText(core_lib.R.string.search_editMatchCondition)
        tvLoginToPair?.text = getTranslatedText(core_lib.R.string.search_welcomeLogInForMorePreciseMatching)
        btnLoginNow?.text = getTranslatedText(core_lib.R.string.search_logInNow)
        tvPairSuccess?.text = getTranslatedText(core_lib.R.string.searchResult_subscribeJobAlertsSuccess)
        tvGoSee?.text = getTranslatedText(core_lib.R.string.searchResult_viewNow)
    }

    /**
     * Turns the current searchData into a CustomMatchData and stores it in dataManager, along with
     * the filtered resumes and flags marking a new, non-resume, non-empty condition set. onResult
     * opens MatchConditionSetFragment right after this.
     */
    private fun setMatchData() {
        val matchCustomData: CustomMatchData = CustomMatchData()
        dataManager.setData(DataManagerKey.MATCH_ALL_DATA, pairArray)
        // The name uses the next number after the existing matches, capped at 6: 2 existing gives
        // item 3, and 7 existing gives item 6.
        if (pairArray.size < 6) {
            matchCustomData.matchName = getTranslatedText(core_lib.R.string.search_matchConditionItem, pairArray.size + 1)
        } else {
            matchCustomData.matchName = getTranslatedText(core_lib.R.string.search_matchConditionItem, 6)
        }
        var allMatchConditionTypeData = AllMatchConditionTypeData()
        val stringBuilder = JsonParserUtils.get(baseActivity, R.raw.matchconditiontype)
        val matchConditionTypeType = object : TypeToken<AllMatchConditionTypeData>() {}.type
        if (gson.fromJson<AllMatchConditionTypeData>(stringBuilder, matchConditionTypeType) != null) {
            allMatchConditionTypeData = gson.fromJson(stringBuilder, matchConditionTypeType)
        }

        if (searchData != null) {
            // The search type is copied as role unless it is 0, 23 or 19.
            if (searchData!!.type != 0 && searchData!!.type != 23 && searchData!!.type != 19) {
                matchCustomData.role = searchData!!.type.toString()
            }
            if (searchData!!.keyword != null && searchData!!.keyword.isNotEmpty()) {
                matchCustomData.keyword = searchData!!.keyword
            }
            if (searchData!!.jobtype != 0) {
                matchCustomData.jobtype = searchData!!.jobtype
            }
            if (searchData!!.dutyList != null) {
                matchCustomData.duty = getCodeList(searchData!!.dutyList)
                matchCustomData.dutyN = getApiText(searchData!!.dutyList)
            }

            if (searchData!!.tradeList != null) {
                matchCustomData.trade = getCodeList(searchData!!.tradeList)
                matchCustomData.tradeN = getApiText(searchData!!.tradeList)
            }

            if (searchData!!.areaList != null) {
                matchCustomData.city = getCodeList(searchData!!.areaList)
                matchCustomData.cityN = getApiText(searchData!!.areaList)
            }

            // Work-time, vacation and staff-type selections are each stored as the sum of their no
            // values; for example, entries with no 1 and 4 give 5, together with their joined
            // descriptions.
            val workTimeTypeList = searchData?.advancedData?.workTimeTypeList ?: ArrayList()
            if (workTimeTypeList.isNotEmpty()) {
                var workTimeSum = 0
                for (data in workTimeTypeList) {
                    workTimeSum += data.no
                }
                matchCustomData.worktime = workTimeSum
                matchCustomData.worktimeN = getDesText(searchData!!.advancedData.workTimeTypeList)
            }

            val vacationTypeList = searchData?.advancedData?.vacationTypeList ?: ArrayList()
            if (vacationTypeList.isNotEmpty()) {
                var vacationSum = 0
                for (data in vacationTypeList) {
                    vacationSum += data.no
                }
                matchCustomData.vacation = vacationSum.toString()
                matchCustomData.vacationN = getDesText(searchData!!.advancedData.vacationTypeList)
            }

            if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.isNotEmpty()) {
                matchCustomData.salaryType = searchData!!.advancedData.salaryType
                matchCustomData.salaryTypeN = searchData!!.advancedData.salaryData.des
            }

            if (searchData!!.advancedData.salaryRangeStart != null && searchData!!.advancedData.salaryRangeStart.isNotEmpty()) {
                if (searchData!!.advancedData.salaryRangeEnd != null && searchData!!.advancedData.salaryRangeEnd.isNotEmpty()) {
                    matchCustomData.salary0 = searchData!!.advancedData.salaryRangeStart
                    matchCustomData.salary1 = searchData!!.advancedData.salaryRangeEnd
                    matchCustomData.salary_filter = 0
                }
            }

            if (searchData!!.advancedData.experienceCode != null && searchData!!.advancedData.experienceCode.isNotEmpty()) {
                matchCustomData.experience = searchData!!.advancedData.experienceCode
                matchCustomData.experienceN = searchData!!.advancedData.experienceName
            }

            if (searchData!!.advancedData.educationCode != null && searchData!!.advancedData.educationCode.isNotEmpty()) {
                matchCustomData.education = searchData!!.advancedData.educationCode
                matchCustomData.educationN = searchData!!.advancedData.educationName
            }

            if (searchData!!.majorList != null && searchData!!.majorList.isNotEmpty()) {
                matchCustomData.majors = getCodeList(searchData!!.majorList)
                matchCustomData.majorsN = getWorkText(searchData!!.majorList)
            }

            if (searchData!!.compSkillList != null && searchData!!.compSkillList.isNotEmpty()) {
                matchCustomData.compskill = getCodeList(searchData!!.compSkillList)
                matchCustomData.compskillN = getWorkText(searchData!!.compSkillList)
            }

            if (searchData!!.certifyList != null && searchData!!.certifyList.isNotEmpty()) {
                matchCustomData.certification = getCodeList(searchData!!.certifyList)
                matchCustomData.certificationN = getWorkText(searchData!!.certifyList)
            }

            if (searchData!!.advancedData.langCode != null && searchData!!.advancedData.langCode.isNotEmpty()) {
                matchCustomData.lang = searchData!!.advancedData.langCode
                matchCustomData.langN = getDesText(searchData!!.advancedData.langList)
            }

            val attributeList = searchData!!.advancedData.attributeList ?: ArrayList()
            if (attributeList.size != 0) {
                matchCustomData.attribute = searchData!!.advancedData.attributeCode
                matchCustomData.attributeN = getDesText(attributeList)
            }

            if (searchData!!.advancedData.workFromHomeCode != null && searchData!!.advancedData.workFromHomeCode.isNotEmpty()) {
                matchCustomData.workFromHome = searchData!!.advancedData.workFromHomeCode
            }

            // A null staffTypeList or an empty one skips management.
            if (searchData!!.advanceCompanyData?.staffTypeList != null && searchData!!.advanceCompanyData?.staffTypeList?.size != 0) {
                var managementSum = 0
                for (data in searchData!!.advanceCompanyData?.staffTypeList!!) {
                    managementSum += data.no
                }
                matchCustomData.management = managementSum.toString()
                matchCustomData.managementN = getDesText(searchData!!.advanceCompanyData?.staffTypeList)
            }

            if (searchData!!.advancedData.featureCodeListString != null && searchData!!.advancedData.featureCodeListString.isNotEmpty()) {
                matchCustomData.efeature = searchData!!.advancedData.featureCodeListString
                matchCustomData.efeatureN = getDesText(searchData!!.advancedData.featureList)
            }

            if (searchData!!.advancedData.arrSpecial != null && searchData!!.advancedData.arrSpecial.size != 0) {
                matchCustomData.special = searchData!!.advancedData.specialCodeListString
                matchCustomData.specialN = getDesText(searchData!!.advancedData.arrSpecial)
            }

            // When no company exclusion string is set, avoidcorp is set to "" instead of keeping
            // whatever the new object holds.
            if (searchData!!.excludeCompanyString != null && searchData!!.excludeCompanyString.isNotEmpty()) {
                matchCustomData.avoidcorp = searchData!!.excludeCompanyString
            } else {
                matchCustomData.avoidcorp = ""
            }

            if (searchData!!.advancedData.arrCar != null && searchData!!.advancedData.arrCar.size != 0) {
                // carListString must be a plain integer string here, since toInt throws
                // NumberFormatException otherwise.
                matchCustomData.car = searchData!!.advancedData.carListString.toInt()
                matchCustomData.carN = getDesText(searchData!!.advancedData.arrCar)
            }

            val characterList = searchData!!.advancedData.characterList ?: ArrayList()
            if (characterList.size != 0) {
                matchCustomData.character = searchData!!.advancedData.characterCode
                matchCustomData.characterN = getDesText(searchData!!.advancedData.characterList)
            }
        }
        // Stored only after every field is filled, so readers of MATCH_DATA get the complete
        // object.
        dataManager.setData(DataManagerKey.MATCH_DATA, matchCustomData)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)

        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
    }

    /**
     * Registers the collect-folder callbacks on this fragment: moving a favorite into a folder,
     * asking for a new folder name, and creating the folder. Each toggles the progress view and
     * reports the result in a snackbar.
     */
    private fun setFragmentResultListener() {
        CompanyCollectHelper.INSTANCE.apply {
            setFragmentResultListener(
                this@CompanySearchListFragment,
                { data ->
                    moveCollectFolder(
                        this@CompanySearchListFragment,
                        data,
                        { show -> if (show) showProgressView() else dismissProgressView() },
                        { message -> this@CompanySearchListFragment.showFavoriteSnackbar(message) }
                    )
                },
                {
                    showFolderNameInputDialog(this@CompanySearchListFragment)
                },
                { folderName ->
                    createCompanyCollectFolder(
                        this@CompanySearchListFragment,
                        folderName,
                        { show -> if (show) showProgressView() else dismissProgressView() },
                        { message -> this@CompanySearchListFragment.showFavoriteSnackbar(message) }
                    )
                }
            )
        }
    }

    /**
     * Shows the favorite snackbar; its action loads the user's collect folders and opens the
     * chooser sheet with them.
     */
    private fun showFavoriteSnackbar(message: String) {
        CompanyCollectHelper.INSTANCE.showFavoriteSnackbar(view, message) {
            CompanyCollectHelper.INSTANCE.callApiGetCompanyCollectFolder(
                this@CompanySearchListFragment,
                { show -> if (show) showProgressView() else dismissProgressView() },
                { folderList ->
                    CompanyCollectHelper.INSTANCE.showChooseFolderBottomSheet(this@CompanySearchListFragment, folderList)
                }
            )
        }
    }
}
