package dorvovia.app1111.view.Search.SearchList

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ResultHttpData
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

// This file holds one section of the JobSearchListFragment class. It covers the handling of
// search and list results, the resume and subscription flow, and the state restored when the
// page resumes. The members this section uses from other sections are:
//   private static boolean isCate
//   private final void getJobList(boolean isShowProgress)
//   private final void getAllCount(ArrayList<JobData> dataList)
//   private final Unit getJobListSuccess()
//   private final void refreshPageSuccess()
//   private final void setFilterButton()
//   private final void setMatchData()
//   private final void showBottomSheetDialog(DetailContentAdapterK adapter)
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {

    private val API_JOB_ACTION_SEARCH_JOB_PAGE = 2

    private var isReload = false
    private var stickyView: StickyView?= null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mTypePage = 0
    private var successLayout: LinearLayout? = null
    private var subscriptLayout: LinearLayout? = null
    private var btSubscript: ExtendedFloatingActionButton? = null
    private var adapter: JobSearchListRecycleAdapter? = null
    private var searchNullLayout: LinearLayout? = null
    private var tmpJobList: ArrayList<JobData>? = null
    private var categoryCount = 0
    private var isNewWork = false
    private var isSubscript = false
    private var isExcludeCompany: Boolean = false
    private var isExcludeIndustry: Boolean = false
    private var jobDetailPageFragmentK: JobDetailPageFragment? = null
    private var jobDetailData: JobDetailData? = null
    private var mCompanyName: String? = null
    private var mIndustryName: String? = null
    private var pairArray: ArrayList<ResumeData> = ArrayList()

    private lateinit var conentCallback: DetailConentCallback

    /**
     * Companion members are shared by every instance of this fragment, so a new list page sees the
     * match and search data left by the previous one.
     */
    companion object {
        private var FROM_PAGE = 0
        private var mMatchData: MatchCategoryData?= null
        private var searchData: SearchData? = null

        /**
         * Clearing both values together keeps isCate from staying true without match data.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }

    override fun onResume() {
        // mTypePage picks the analytics event sent on resume. FROM_PAGE 7 reports the voice search
        // list screen instead of the search result event.
        if (mTypePage == 0) {
            if (!isLogin()) {
                setMFireBaseEvent(getString(R.string.event_home_unlogin_search))
            }
        } else if (mTypePage == 1) {
            if (FROM_PAGE == 7) {
                FirebaseAnalyticsManager.sendScreenName(baseActivity, baseActivity.getString(R.string.event_voice_search_list))
            } else {
                setMFireBaseEvent(baseActivity.getString(R.string.event_job_search_result))
            }
        } else if (mTypePage == 5) {
            setMFireBaseEvent(baseActivity.getString(R.string.event_search_keyword_list))
        }
        super.onResume()


        // When the list already has an adapter, it is redrawn first. The stored filter then
        // updates both searchData and mMatchData.
        if (stickyView!!.getmRecyclerView().adapter != null) {
            stickyView!!.getmRecyclerView().adapter!!.notifyDataSetChanged()

            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
                // JOB_LIST_FILTER is stored as an Int. The same value becomes fieldSort on
                // whichever of searchData and mMatchData exists, so both sorts stay in step.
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
            // With no adapter yet, categoryCount keeps its last value when no filter is stored. It
            // is still applied to the search and match data.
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
        if (getDataManager().getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) != null) {
            isSubscript = getDataManager().getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) as Boolean
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.VISIBLE
            }
            getDataManager().removeData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        } else {
            // On later resumes after a subscription, all three subscription views are hidden and
            // the category match state is cleared.
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.GONE
                clearCate()
            }
        }
    }

    /**
     * Paging loads quietly, without the progress view.
     */
    override fun onLoadMoreLHandle() {
        getJobList(false)
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) return

        when (data.tag) {
            //職缺清單
            API_JOB_ACTION_SEARCH_JOB_PAGE, 20003, 30019 -> {
                if (data.rtnCode == 200) {
                    // A new list is made for every successful response. A null rtnData or an empty
                    // list therefore still gives a non-null, empty tmpJobList, which shows
                    // searchNullLayout on reload.
                    tmpJobList = ArrayList()

                    if (data.rtnData == null) {
                    } else {
                        // Tag 30019 returns a bare Array<JobData>. The other list tags return a
                        // JobListData that must first be converted.
                        if (data.tag != 30019) {
                            var jobListData = JobListData()
                            jobListData = data.rtnData as JobListData

                            if (jobListData.list != null) {
                                if (jobListData.list.isNotEmpty()) {
                                    // The conversion is skipped when the fragment has no context,
                                    // and the result is then null.
                                    val jobList = if (context != null) ConvertUtils.INSTANCE.convertJobDataList(jobListData) else null
                                    tmpJobList!!.addAll(jobList!!)
                                }
                            }
                        } else {
                            val jobArray = data.rtnData as Array<JobData>
                            tmpJobList!!.addAll(listOf(*jobArray))
                        }
                    }

                    // Tag API_JOB_ACTION_SEARCH_JOB_PAGE (2) is paging for the job detail pager.
                    // Its list goes straight to jobDetailPageFragmentK and returns early, so the
                    // list UI, the exclusion toasts and dismissProgressView below never run for
                    // it.
                    if (data.tag == API_JOB_ACTION_SEARCH_JOB_PAGE) {
                        jobDetailPageFragmentK!!.setNextData(tmpJobList!!)
                        return
                    }

                    // When isNewWork is set, the total count is not recomputed from this page.
                    if (!isNewWork) {
                        getAllCount(tmpJobList)
                    }
                    // isReload chooses between replacing the page through refreshPageSuccess and
                    // the normal load path. Only the reload path switches between the empty layout
                    // and the refresh layout.
                    if (isReload) {
                        searchNullLayout!!.visibility = if (tmpJobList!!.size > 0) View.GONE else View.VISIBLE
                        mRefreshLayout!!.visibility   = if (tmpJobList!!.size > 0) View.VISIBLE else View.GONE
                        refreshPageSuccess()
                    } else {
                        getJobListSuccess()
                    }

                    // The exclusion is saved into the current search data only after the refreshed
                    // list arrives. The flag is cleared first, so the toast shows once per
                    // exclusion.
                    if (isExcludeCompany && mCompanyName != null) {
                        isExcludeCompany = false
                        val excludeJob = searchData!!.excludeCompany
                        val excludeCompanyN = searchData!!.excludeCompanyN
                        val data = getNowSearchData()
                        data?.excludeCompany = excludeJob
                        data?.excludeCompanyN = excludeCompanyN
                        saveNowSearchData(data)
                        Toast.makeText(baseActivity, getString(R.string.is_success_hide) + mCompanyName + getString(R.string.hide_this_industry), Toast.LENGTH_LONG).show()
                    } else if (isExcludeIndustry && mIndustryName != null) {
                        isExcludeIndustry = false
                        val data = getNowSearchData()
                        // Falls back to an empty list, so a missing searchData clears the saved
                        // industry exclusions rather than leaving old ones.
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
            20015 -> {
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val companyDetail = data.rtnData as CompanyDetail
                    mIndustryName = companyDetail.trade

                    searchData!!.excludeTradeList
                    var excludeJob: String? = searchData?.excludeTradeListString
                    // Builds a comma-separated list of names. For example, with "A" already
                    // present and trade "B", excludeJob becomes "A,B". When the list is empty it
                    // becomes just "B".
                    if (excludeJob == null || excludeJob.isEmpty()) {
                        searchData!!.excludeJob = mIndustryName.toString()
                    } else {
                        excludeJob += "," + mIndustryName
                        searchData!!.excludeJob = excludeJob
                    }
                    // Reloads the list with a progress view so the excluded industry disappears.
                    // The toast comes later from the list handler.
                    getJobList(true)
                }
                dismissProgressView()
            }

            //試算職缺清單
            20139 -> {
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val jobArray = data.rtnData as Array<JobData>
                    val jobList = arrayListOf(*jobArray)
                    // The trial list is kept on mMatchData as well as in tmpJobList, so later
                    // renders of the match data use the same jobs.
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
            20054 -> {
                // If rtnData is not an array, resumeDataList is null and pairArray stays empty.
                // Elements that are not ResumeData are dropped.
                val resumeDataList   = (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()

                pairArray            = ArrayList()
                if (resumeDataList != null) {
                    for (datum in resumeDataList) {
                        // Keeps only resumes whose first two characters contain the R.string.set
                        // text. resumeRole must have at least two characters, because substring(0,
                        // 2) throws on anything shorter.
                        if (datum.resumeRole.substring(0, 2).contains(baseActivity.getString(R.string.set))) {
                            pairArray.add(datum)
                        }
                    }
                }

                // Navigation happens on every 20054 response, including one with no matching
                // resumes.
                setMatchData()
                val matchConditionSetFragment  = MatchConditionSetFragment()
                matchConditionSetFragment.setSubscript(true)
                gotoNextPage(matchConditionSetFragment)
                dismissProgressView()
            }



            // Load  JobDetailData
            20014 -> {
                // The progress view is dismissed only on success here. A failed detail load shows
                // no dialog.
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val jobDetailData = data.rtnData as JobDetailData
                    this.jobDetailData = jobDetailData
                    val adapter = DetailContentAdapterK()
                    adapter.DetailContentAdapter(
                        baseActivity,
                        Utils.getUtils(baseActivity).getDeliveryList(jobDetailData, requireContext()), true, conentCallback
                    )
                    // The bottom sheet is built from the delivery list of the loaded detail, with
                    // conentCallback handling its item actions.
                    showBottomSheetDialog(adapter)
                    dismissProgressView()
                }
            }
            else -> {}
        }
    }


}
