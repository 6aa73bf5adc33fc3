package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ResultSearchJobListLayoutBinding
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.MatchDataHelper
import dorvovia.app1111.helper.SearchResultsLogHelper
import dorvovia.app1111.holder.SearchAndJobConditionSyncDataHolder
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Search.SearchBaseFragment

class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {
    private var _binding: ResultSearchJobListLayoutBinding? = null
    private var isMoreItemPage = false
    private var searchJobData: SearchData? = null
    private var searchParam: SearchParam? = null

    private var valueAnimator: ValueAnimator? = null
    private var moreItemPage = 0
    private var itemJobList: ArrayList<JobData> = arrayListOf()

    private var isFirstCreate = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            searchJobData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("JOB_SEARCH_DATA_KEY", SearchData::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("JOB_SEARCH_DATA_KEY") as? SearchData
            }

            searchParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("JOB_SEARCH_KEYWORD_KEY", SearchParam::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("JOB_SEARCH_KEYWORD_KEY") as? SearchParam
            }
            mFragmentInt = bundle.getInt("JOB_SEARCH_KEYWORD_KEY")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view binding is nulled in onDestroyView, so every access elsewhere goes through the
        // nullable binding.
        _binding = ResultSearchJobListLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The result page key goes back to 1 whenever the view is torn down, so a rebuilt view
        // starts paging from the first page.
        dataManager.setData(DataManagerKey.JOBRESULT_PAGEKEY, 1)
    }


    override fun onErrorClickHandle() {
        // Retry and load-more both request moreItemPage in append mode, so a failed page is
        // fetched again rather than skipped.
        isMoreItemPage = true
        updateSearchData(moreItemPage)
    }

    override fun onLoadMoreLHandle() {
        isMoreItemPage = true
        updateSearchData(moreItemPage)
    }

    override fun onPause() {
        super.onPause()
        // The animator is stopped on pause so it does not keep running while the fragment is not
        // in the foreground.
        valueAnimator?.cancel()
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        when (data?.tag) {
            // job search result
            20003 -> {
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val jobListData = data.rtnData as? JobListData
                    val totalCount = jobListData?.totalCount()
                    // A failed cast or a missing count both fall back to 0, so later checks treat
                    // "no data" and "zero results" alike.
                    val total = totalCount
                        ?: 0
                    // When the total is zero the previous itemJobList is kept unchanged instead of
                    // being merged, so an empty result never clears or appends rows.
                    if (total != 0) {
                        updateSmoothScrollToPositionOne()
                        itemJobList = dataHelper.getNewJobDataList(
                            itemJobList, jobListData, isMoreItemPage
                        )
                    }
                    // A null list compares unequal to 0 and keeps the list visible. Only a list
                    // that is present but empty hides it.
                    val isNoLoadMoreFlag = jobListData?.getList()?.size == 0
                    setListViewVisible(!isNoLoadMoreFlag)
                    val headerResultData = dataHelper.getConditions(
                        searchFlagType(), searchJobData, total
                    )
                    setupConditionsCount(headerResultData)
                    val jobList =
                        jobListData?.getList()?.map { it.getJob_id() }
                            ?: emptyList()
                    setupRecycleViewData(
                        total, dataHelper.getSearchNewJobList(
                            itemJobList,
                            localSQLiteManager.loadReadData("DBJob"),
                            ArrayList(JobCollectHelper.INSTANCE.getCollectJobIds()),
                        )
                    )

                    SearchResultsLogHelper.callApiSearchResultsLogForFindJob(
                        baseActivity, searchJobData, jobList, moreItemPage, total
                    )
                    // This checks totalCount rather than total, so the condition-change event
                    // fires only when the server actually reported a count below 10 and a search
                    // is present. A defaulted 0 does not trigger it.
                    if (totalCount != null && total < 10 && searchJobData != null) {
                        changeConditionToSendEvent()
                    }
                    sendAIAssistantResumePairEvent(total)
                } else if (data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
                dismissProgressView()
            }

            // resume list for the match subscription setup
            20054 -> {
                val getDataArray = data.rtnData as? Array<*>
                val resumeList =
                    getDataArray?.filterIsInstance<ResumeData>()
                        ?.let { ArrayList(it) }
                val customResumeList = ArrayList<ResumeData>()
                // Only the first two characters of the role are searched for R.string.set. Roles
                // shorter than two characters make substring throw.
                resumeList?.forEach { data ->
                    if (data.getResumeRole().substring(0, 2).contains(baseActivity.getString(R.string.set))
                    ) {
                        data.let { customResumeList.add(it) }
                    }
                }
                // The filtered list may be empty; it is still passed on and the match setup page
                // opens regardless.
                MatchDataHelper.init(baseActivity).setMatchData(
                    searchJobData, customResumeList
                ) { onMatchDataSet(this, customResumeList, it) }
                val matchConditionSetFragment = MatchConditionSetFragment().apply {
                    this.setSubscript(true)
                }
                gotoNextPage(matchConditionSetFragment)
                dismissProgressView()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        val result = dataManager.getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        if (result == true) {
            binding?.applicationBoxButton?.visibility = View.GONE
            binding?.subscriptSuccessLayout?.visibility = View.VISIBLE
            // The success flag is consumed here, so the subscription success layout appears only
            // on the first resume after it is set.
            dataManager.removeData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        } else {
            binding?.applicationBoxButton?.visibility = View.VISIBLE
            binding?.subscriptSuccessLayout?.visibility = View.GONE
        }
        // Type 6 swaps the job search bar for the voice search layout. Every other type shows the
        // job search bar.
        binding?.layoutJobSearch?.visibility =
            if (mFragmentInt == 6) View.GONE else View.VISIBLE
        binding?.layoutVoiceSearch?.visibility =
            if (mFragmentInt == 6) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_search_job_list_screen_view)
        translatedTextOnView()
        checkTutorial()

        sendFirebaseEvent(false)
        initView()
        checkIsCallSearchApi()
        setFragmentResultListener()
        // 如果EnterSearchResult已經被呼叫過 只顯示SearchResult
        if (isFirstCreate && !SearchAndJobConditionSyncDataHolder.INSTANCE.skipCallApiEnterSearchResult)
            when (mFragmentInt) {
                1, 4 -> {
                    isFirstCreate = false
                    callApiEnterSearchResult()
                }

                else -> {}
            }
    }


    companion object {

        @JvmStatic
        fun newInstance(
            searchData: SearchData? = null,
            searchParam: SearchParam? = null,
            searchType: Int = 1,
            fragmentRequestKey: String? = null,
            searchRecordKey: PreferenceHelper.SearchRecordType? = null,
        ) = JobSearchResultFragment().apply {
            arguments = Bundle().apply {
                // Null arguments are left out of the bundle, so the matching reads in onCreate
                // return null instead of a stored value.
                searchData?.let { putSerializable("JOB_SEARCH_DATA_KEY", it) }
                searchParam?.let { putSerializable("JOB_SEARCH_KEYWORD_KEY", it) }
                putInt("JOB_SEARCH_KEYWORD_KEY", searchType)
                fragmentRequestKey?.let { putString("FRAGMENT_REQUEST_KEY", it) }
                searchRecordKey?.let { putParcelable("SEARCH_RECORD_KEY", it) }
            }
        }
    }
}
