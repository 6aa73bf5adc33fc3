package dorvovia.app1111.view.Search.SearchList

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.HomeRecommedDataNew
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {
    /**
     * These fields live in the companion object, so they are shared by every instance of this
     * fragment and outlive any single view. A new instance sees whatever the last one left here
     * until it is overwritten or cleared.
     */
    companion object {
        //data
        private var searchData: SearchData? = null

        //page
        private var FROM_PAGE = 0

        //mMatchData
        private var mMatchData: MatchCategoryData? = null
        /**
         * Resets both category fields together, so isCate is never true while mMatchData has
         * already been dropped.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }

        private var isCate = false

        private var positionList: String? = null

    }

    private var isShrink = false
    private var searchNullText: TextView? = null
    private var searchNullButton: TextView? = null
    private var subscriptLayout: LinearLayout? = null

    //tmp JobList
    private var tmpJobList: ArrayList<JobData?>? = null

    //data
    private var mPageIndex = 1
    private var mCategoryArray: ArrayList<JobData?> = ArrayList<JobData?>()
    private var categoryCount = 0

    //displayUI
    private var keywordLayout: RelativeLayout? = null
    private var workType: LinearLayout? = null
    private var companyDuty: LinearLayout? = null
    private var resetFilter: LinearLayout? = null
    private var imgItemType: ImageView? = null
    private var filterLayout: RelativeLayout? = null
    private var sortingLayout: RelativeLayout? = null

    //bt
    private var commend: TextView? = null
    private var news: TextView? = null

    //search_keyword
    private var tvKeyword: TextView? = null

    //text
    private var tvType: TextView? = null
    private var tvDuty: TextView? = null

    //image
    private var ivType: ImageView? = null
    private var ivDuty: ImageView? = null
    private var searchCount: TextView? = null

    private var stDataMatch: TextView? = null

    private var mSearchCount = 0
    private var searchNullLayout: LinearLayout? = null
    private var adapter: JobSearchListRecycleAdapter? = null
    private var btSubscript: ExtendedFloatingActionButton? = null
    private var stickyView: StickyView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var successLayout: LinearLayout? = null

    private var mTypePage = 0
    private var isFirst: Boolean = false

    private var isNewWork: Boolean = false
    private var filterSearchListener: FilterSearchListener? = null
    private var searchCallback: SearchCallback? = null
    private var first = false

    /**
     * The layout and the first load depend on FROM_PAGE, isCate and mPageIndex, which must all be
     * set before the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        // A pull to refresh restarts paging at 1. If searchData is null it does nothing.
        mRefreshLayout?.setOnRefreshListener {
            mPageIndex = 1
            searchData?.let { getReload(it) }
        }
        subscriptLayout = view.findViewById(R.id.toolbar_subscript)
        successLayout = view.findViewById(R.id.subscript_success_layout)

        //search
        stDataMatch = view.findViewById(R.id.search_text)

        keywordLayout = view.findViewById(R.id.search_keyword)
        keywordLayout?.setOnClickListener {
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

        // A matchCount of 0 leaves mSearchCount unchanged, so an earlier count is kept rather than
        // overwritten with zero.
        mMatchData?.let {
            mCategoryArray = it.jobArray
            if (mMatchData?.matchCount != 0) {
                mMatchData?.let { it1 -> mSearchCount = it1.matchCount }
            }
        }
        // The condition types are parsed from the stored JSON only once. An empty preference
        // string leaves allSearchConditionTypeData as it was.
        if (PreferenceHelper.searchConditionTypeList.isNotEmpty()) {
            if (allSearchConditionTypeData == null) {
                allSearchConditionTypeData = gson.fromJson(PreferenceHelper.searchConditionTypeList, AllSearchConditionTypeData::class.java)
            }
        }

        sortingLayout?.setOnClickListener(onClickListener)
        this.filterLayout?.setOnClickListener(onClickListener)
        btSubscript?.setOnClickListener(onClickListener)


        // The count row starts hidden, and only the FROM_PAGE 4 branch shows it again.
        countLayout.setVisibility(View.GONE)

        setReadList()
        // the layout depends on the page this list was opened from
        when (FROM_PAGE) {
            2 -> {
                listTitleBar.setVisibility(View.GONE)
                setTitle(getString(R.string.choose_job))

                // Recommended jobs are copied field by field into fresh JobData objects, so the
                // list uses only position, company, logo, district and salary. Without stored data
                // the list is never filled from this branch.
                if (dataManager.getData(DataManagerKey.RECOMMEND_WORK) != null) {
                    tmpJobList = ArrayList<JobData?>()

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
                        // tmpJobList was assigned just above, so the non-null assertion cannot
                        // fail here.
                        tmpJobList!!.add(data)
                    }

                    getJobListSuccess()
                }
            }

            4 -> {
                if (isNewWork) {
                    listTitleBar.setVisibility(View.GONE)
                }
                titleBarIconLayout.setVisibility(View.GONE)
                countLayout.setVisibility(View.VISIBLE)
                commend?.setVisibility(View.GONE)
                news?.setVisibility(View.GONE)
                // The position list is requested directly; the count row and title icons are set
                // up for this page instead of the sort buttons.
                ApiManager.getInstance().getPositionList(30019, positionList, this)
            }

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
                // matching the codes passed to updateCounter below.
                if (categoryCount == 1) {
                    commend?.setSelected(true)
                    news?.setSelected(false)
                } else {
                    commend?.setSelected(false)
                    news?.setSelected(true)
                }

                // An mPageIndex of -1 marks that nothing has been loaded yet, so the first page is
                // fetched. Any other value means the view is being rebuilt and the existing
                // adapter is attached again. The empty view is shown when it holds no items, or
                // when there is no adapter.
                if (mPageIndex == -1) {
                    mPageIndex = 1
                    getJobList(true)
                } else {
                    stickyView?.setStickyViewAdapter(adapter)
                    setEmptyViewVisible((adapter?.getItemCount() ?: 0) == 0)
                }
            }

            else -> {
                if (isCate) {
                    if (this.filterLayout != null) {
                        this.filterLayout?.setVisibility(View.GONE)
                    }

                    tmpJobList = mCategoryArray

                    // The first entry into a category list defaults to sort code 3, both on the
                    // match data and in categoryCount. Later entries keep the sort the user chose.
                    if (first) {
                        first = false
                        mMatchData?.let { it -> it.fieldSort = 3 }
                        categoryCount = 3
                    }

                    // Category results are already in mCategoryArray, so paging restarts at 1 and
                    // the list is shown without a new request.
                    mPageIndex = 1
                    setFilterButton()
                    setPageTitle()
                    if (searchCount != null) {
                        searchCount?.setText(mSearchCount.toString())
                    }
                    getJobListSuccess()
                } else {
                    listTitleBar.setVisibility(View.GONE)
                    listTitleBarNew.setVisibility(View.VISIBLE)
                    filterLayout.setVisibility(View.VISIBLE)
                    setPageTitle()
                    searchData?.let {
                        // A categoryCount of 0 means no sort has been chosen yet. A non-empty
                        // keyword defaults to sort 1 ("commend"), and no keyword defaults to sort
                        // 3 ("news"). fieldSort is kept in step with this code.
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

                        // The current search is saved only on the first display after isFirst is
                        // set, so rebuilding the view does not record it again.
                        if (isFirst) {
                            isFirst = false
                            saveNowSearchData(searchData)
                        }
                        if (it.keyword != null && it.keyword.length > 0) {
                            tvKeyword?.setText(it.keyword)
                        }
                        when (mTypePage) {
                            4 -> {
                                tvType?.setText(baseActivity.getString(R.string.work_time))
                                tvDuty?.setText(baseActivity.getString(R.string.work_treatment))

                                // The label shows how many work time types are selected, for
                                // example "(2)" when the list holds two entries. When the list is
                                // empty or missing, the plain label stays.
                                val timeSize = searchData?.advancedData?.workTimeTypeList?.size ?: 0
                                if (timeSize > 0) {
                                    tvType?.setText(baseActivity.getString(R.string.work_time) + "(" + searchData?.advancedData?.workTimeTypeList?.size.toString() + ")")
                                    tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }
                                // A salaryType that is non-empty and not "0" counts as one
                                // selected treatment filter and is shown as "(1)".
                                if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.length > 0) {
                                    if (searchData!!.advancedData.salaryType != "0") {
                                        tvDuty?.setText(baseActivity.getString(R.string.work_treatment) + "(1)")
                                        tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                        ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    }
                                }
                            }

                            0, 1, 6 -> {
                                // The duty label shows the number of chosen duties, for example
                                // "(3)" for three entries.
                                if (it.dutyList != null && !it.dutyList.isEmpty()) {
                                    tvDuty?.setText(baseActivity.getString(R.string.company_duty) + "(" + it.dutyList.size.toString() + ")")
                                    tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }

                                // A non-zero type counts as one work type filter. The assertion
                                // throws if type is null.
                                if (it.type!! != 0) {
                                    tvType?.setText(baseActivity.getString(R.string.work_type) + "(1)")
                                    tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }
                            }
                        }
                    }

                    // The summary text is built from a SearchRecordData that wraps the current
                    // searchData.
                    val keyword = SearchRecordData()
                    keyword.searchData = searchData
                    stDataMatch?.setText(SearchHistoryHelper.init(baseActivity).checkSearchDataNotMatter(PreferenceHelper.SearchRecordType.Job, keyword))
                    btSubscript?.setVisibility(View.VISIBLE)
                    // The subscribe button is restored to the expanded or shrunk state it had
                    // before the view was rebuilt.
                    if (!isShrink) {
                        btSubscript?.extend()
                    } else {
                        btSubscript?.shrink()
                    }
                    view.findViewById<LinearLayout>(R.id.goto_match_button).setOnClickListener {
                        goToMatch()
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

        // If the adapter is already showing its bottom item, the type switch is applied again so
        // the rebuilt view matches it.
        adapter?.let {
            if (it.isShowBottom()) changeType(true)
        }

        this.checkTutorial()

        // Switching sort restarts paging at 1. Code 1 is "commend" and code 3 is "news", the same
        // values held in categoryCount.
        commend?.setOnClickListener {
            mPageIndex = 1
            updateCounter(1)
        }
        news?.setOnClickListener {
            mPageIndex = 1
            updateCounter(3)
        }

        this.setFragmentResultListener()

    }

}
