package dorvovia.app1111.view.Search.SearchList

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobData.toSearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.FindJobMasaLogConnectListener
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchJobMoreFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import dorvovia.app1111.view.Search.SearchWorkMoreFragment

/**
 * Search flags and the current SearchData live in the companion object, so every instance of this
 * fragment reads and writes the same FROM_PAGE, isCate, isFromPush and searchData.
 */
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var stickyView: StickyView? = null
    private var isReload = false
    private var adapter: JobSearchListRecycleAdapter? = null
    private var mTypePage = 0
    private var tvKeyword: TextView? = null
    private var mJobList: ArrayList<JobData>? = null
    private var tmpJobList: ArrayList<JobData>? = null
    private var tvType: TextView? = null
    private var ivType: ImageView? = null
    private var mPageIndex = 0
    private var searchParam: SearchParam? = null
    private var mSearchCount = 0
    private var commend: TextView? = null
    private var news: TextView? = null
    private var searchNullLayout: LinearLayout? = null
    private var searchNullText: TextView? = null
    private var filterSearchListener: FilterSearchListener? = null

    private val mSortMenuList = ArrayList<BaseMenuType>()

    /**
     * 產業類別 count
     */
    private var categoryCount = 0
    private val searchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }
    private var searchCallback: SearchCallback? = null

    private lateinit var allSearchConditionTypeData: AllSearchConditionTypeData

    /**
     * The checks run in a fixed order. FROM_PAGE 2 only stops the spinner and returns before the
     * page index changes. Category mode and push mode both return after the index and the reload
     * flag are reset.
     */
    private fun refreshPage() {
        try {
            if (FROM_PAGE == 2) {
                mRefreshLayout!!.isRefreshing = false
                return
            }

            // The page index goes back to 1 before any request, so the listener's "first page"
            // flag (mPageIndex == 1) is always true here.
            mPageIndex = 1
            isReload = true

            if (isCate) {
                // Category lists reload through their own path, using the stored category count.
                setCateFilterData(categoryCount)
                return
            }

            if (isFromPush) {
                mRefreshLayout!!.isRefreshing = false
                return
            }

            // A SearchParam takes priority over searchData. With a param, the page number travels
            // inside the param. Otherwise it is passed as a separate argument.
            if (searchParam != null) {
                searchParam!!.currentPage = mPageIndex
                ApiManager.getInstance().getJobDataList(20003, searchParam, getUserData(),
                    FindJobMasaLogConnectListener(baseActivity, searchParam?.toSearchData().toJSONObject().toString(), mPageIndex == 1, this))
            } else {
                ApiManager.getInstance().getJobDataList(20003, searchData, mPageIndex, getUserData(),
                    FindJobMasaLogConnectListener(baseActivity, searchData.toJSONObject().toString(), mPageIndex == 1, this))
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * This runs after a reload response. It expects tmpJobList to hold the newly fetched page, and
     * it consumes that page by setting tmpJobList to null at the end.
     */
    private fun refreshPageSuccess() {
        mRefreshLayout!!.isRefreshing = false
        isReload = false

        // This ensures clear() has a list to act on. The previous list instance is emptied before
        // getJobList() replaces the reference.
        if (mJobList == null) mJobList = ArrayList()
        try {
            mPageIndex = 1
            mJobList!!.clear()

            mJobList = getJobList()
            var isLoad = false

            // Only a full page of 20 or more can have more results behind it. Further loading is
            // enabled only while fewer jobs are held than the server total. For example, with 20
            // fetched and 20 held out of mSearchCount 57, isLoad is true. With 12 fetched, isLoad
            // stays false whatever the total.
            if (tmpJobList!!.size >= 20) isLoad = mJobList!!.size < mSearchCount

            if (isLoad) checkpageIndex()

            updatePage(isLoad, tmpJobList!!.size, true)
            tmpJobList = null

            // Scrolling back to the top is skipped when the adapter is missing or empty.
            if (stickyView!!.getmRecyclerView().adapter != null && stickyView!!.getmRecyclerView().adapter!!.itemCount > 0) stickyView!!.getmRecyclerView().smoothScrollToPosition(0)

            // An empty result swaps the list for the empty-state layout, except in push mode,
            // which never shows it.
            if (mJobList!!.size == 0 && !isFromPush) {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE

                // In category mode the empty-state text is left as it is. Otherwise the message
                // depends on whether a keyword was entered.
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

    private fun saveSearchData() {
        // Type page 4 stores its history as a Work record. Every other type page stores it as a
        // Job record.
        if (mTypePage == 4) SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchData) else SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchData)
    }

    /**
     * The first checked entry of the bottom sheet becomes the type, so des must hold at least one
     * BaseMenuType. The label always shows a count of 1 because only that single entry is applied.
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
        // The search is saved to history before the refresh, so the record holds the newly chosen
        // type.
        saveSearchData()
        refreshPage()
        FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_change_type), (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).des), CatchLogEvent.CLICK)
    }

    companion object {
        private var FROM_PAGE = 1
        private var isCate = false
        private var isFromPush = false
        private var searchData: SearchData? = null

        private fun handleOnClick(fragment: JobSearchListFragment, view: View) {
            when (view.id) {
                R.id.item_sorting_layout, R.id.item_sorting_layout_new -> {
                    // Analytics events are sent only for type page 0. Which event is sent depends
                    // on whether the list was opened from the menu.
                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_list_quickly_orderby), CatchLogEvent.CLICK)
                        } else {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_fast_match_match_orderby), CatchLogEvent.CLICK)
                        }
                    }
                    // The sort selector opens only when sort options exist. The menu list is
                    // rebuilt from them each time it opens.
                    if (fragment.getAllSearchConditionTypeData() != null && fragment.getAllSearchConditionTypeData()!!.arrFieldSort != null) {
                        fragment.mSortMenuList.clear()
                        fragment.mSortMenuList.addAll(fragment.getAllSearchConditionTypeData()!!.arrFieldSort)
                        fragment.showSortSelector()
                    }
                }
                R.id.reset_filter -> {
                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_list_quickly_reset), CatchLogEvent.CLICK)
                        } else {
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_fast_match_reset), CatchLogEvent.CLICK)
                        }
                    }
                    // On type page 1, the current search is stored under the quick-search key when
                    // FROM_PAGE is 5, and under the general search key otherwise.
                    if (fragment.mTypePage == 1) {
                        if (FROM_PAGE == 5) DataManager.getInstance(fragment.baseActivity).setData(DataManagerKey.QUICKLY_SEARCH_DATA, searchData) else DataManager.getInstance(fragment.baseActivity).setData(DataManagerKey.SEARCH_DATA, searchData)
                    }

                    // Type page 4 resets through the work filter page with its own storage key.
                    // All other pages use the job filter page, which also receives FROM_PAGE.
                    if (fragment.mTypePage == 4) {
                        DataManager.getInstance(fragment.baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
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
                R.id.work_type -> {
                    // On type page 4 this button picks a work time instead of a work type.
                    if (fragment.mTypePage == 4) {
                        fragment.setWorkTime()
                    } else {
                        fragment.setWorkType()
                    }
                }
                R.id.company_duty -> {
                    // On type page 4, duty selection is replaced by the treatment bottom sheet.
                    if (fragment.mTypePage == 4) {
                        fragment.showWorkTreatmentBottomSheet()
                        return
                    }

                    fragment.searchTypeAndTrade(
                        PreferenceHelper.getWorkTypeList(1),
                        searchData?.dutyList,
                        fragment.searchCallback,
                        1,
                        10
                    )
                }
                R.id.img_item_type -> if (fragment.adapter != null) {
                    // This toggles the item layout. A null isShowBottom is treated like true, so
                    // changeType(false) is called.
                    if (fragment.adapter?.isShowBottom?.not() == true) fragment.changeType(true) else fragment.changeType(false)
                }
                R.id.button_subscript -> {
                    FirebaseAnalyticsManager.sendEvent(fragment.baseActivity.getString(R.string.event_job_search_list_read), CatchLogEvent.CLICK)
                    fragment.checkUnderageState(true)
                }
            }
        }

        private fun handleRefresh(fragment: JobSearchListFragment) {
            fragment.refreshPage()
        }

        private fun handleKeywordClick(fragment: JobSearchListFragment, view: View) {
            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_job_search_select_keyword), CatchLogEvent.CLICK)
            val jobKeyWordSearchFragment = JobKeyWordSearchFragment()
            // The current keyword text is passed on, so the keyword page opens prefilled with it.
            jobKeyWordSearchFragment.setData(fragment.tvKeyword!!.text.toString(), fragment, 51)
            jobKeyWordSearchFragment.setFromList(true)
            fragment.gotoNextPage(jobKeyWordSearchFragment, null, true)
        }

        private fun handleResumeClick(fragment: JobSearchListFragment, view: View) {
            fragment.gotoNextPage(ResumePairFragmentNew())
            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_job_search_list_read_look), CatchLogEvent.CLICK)
        }

        private fun handleCommendClick(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setCommend()
            // commend must already be bound, because it is dereferenced here before the null
            // checks below. The selection changes only when this tab is not already selected.
            // setCommend() runs either way.
            if (!fragment.commend!!.isSelected) {
                if (fragment.commend != null) {
                    fragment.commend!!.isSelected = true
                }
                if (fragment.news != null) {
                    fragment.news!!.isSelected = false
                }
            }
        }

        private fun handleNewsClick(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setNews()
            // news must already be bound here. The selection changes only when this tab is not
            // already selected, while setNews() runs regardless.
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
}
