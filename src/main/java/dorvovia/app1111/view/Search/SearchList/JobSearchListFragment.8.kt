package dorvovia.app1111.view.Search.SearchList

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobData.toSearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.reflect.TypeToken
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
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.util.ArrayList

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener,
    MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback,
    OnJobListHandle {

    private var mPageIndex = 0
    private var tmpJobList: ArrayList<JobData>? = null
    private var tvKeyword: TextView? = null
    private var mJobList: ArrayList<JobData>? = null
    private var mTypePage = 0
    private lateinit var allSearchConditionTypeData: AllSearchConditionTypeData
    private var jobDetailPageFragmentK: JobDetailPageFragment? = null
    private var stDataMatch: TextView? = null
    private var mCompanyName: String? = null
    private var mIndustryName: String? = null

    /**
     * 關鍵字查詢, 重置 搜尋欄位
     */
    override fun KeyWordListener(key: String) {
        showProgressView()
        searchData?.let {
            it.keyword = key
            if (key.isNotEmpty()) {
                // A non-empty keyword drops searchParam so later paging uses searchData with the
                // new keyword; an empty keyword keeps the existing params.
                searchParam = null
            }

            // Throws if the keyword view is not bound yet, since tvKeyword is dereferenced with
            // !!.
            tvKeyword!!.text = key
            refreshPage()
        }
    }

    override fun LoadMorePage(index: Int) {
        searchParam?.let {
            it.setCurrentPage(index)
            // The current page is written into searchParam before the call, so the request and the
            // logged JSON both carry the same page number.
            ApiManager.getInstance().getJobDataList(
                20003,
                searchParam,
                userData,
                FindJobMasaLogConnectListener(
                    baseActivity,
                    searchParam?.toSearchData().toJSONObject().toString(),
                    index == 1,
                    this
                )
            )
        } ?: run {
            // With no searchParam, paging falls back to the shared searchData and passes the page
            // index separately; if both are null nothing is requested.
            if (Companion.searchData != null) {
                ApiManager.getInstance().getJobDataList(
                    API_JOB_ACTION_SEARCH_JOB_PAGE,
                    Companion.searchData,
                    index,
                    userData,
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

    override fun onErrorClickHandle() {
        getJobList(false)
    }

    override fun JobInterviewed(jobDetailData: JobDetailData) {
        checkUnderageState(data = jobDetailData)
    }

    override fun RecruitFlag(postionId: String) {
        val eventID = getString(R.string.event_job_search_list_contact_company)
        FirebaseAnalyticsManager.sendEvent(eventID, CatchLogEvent.CLICK)
        showProgressView()
        ApiManager.getInstance().getJobDetail(20014, postionId, userId, this)
    }

    override fun getAllSearchConditionTypeData(): AllSearchConditionTypeData {
        return allSearchConditionTypeData
    }

    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        super.gotoBack(tag, isIncludeSelf)
        // The stored list filter is cleared on leaving so the next search list starts without it.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
            DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOB_LIST_FILTER)
        }

        // When the page type is 0 the whole back stack is cleared, and quick search is shown only
        // if the home guide flag is set.
        if (mTypePage == 0) {
            clearBackstack()
            DataManager.getInstance(baseActivity).setData(DataManagerKey.QUICKLY_SEARCH_FIRST, false)
            if (PreferenceHelper.getGuideHome2()) {
                gotoNextPage(QuicklySearchMain())
            }
        }
    }

    fun isFromChooseJob() {
        clearCate()
        FROM_PAGE = 2
    }

    fun isFromMatch(matchData: MatchCategoryData?) {
        FROM_PAGE = 3
        mMatchData = matchData
        isCate = true
        isFromPush = false
    }

    fun isFromPush(getpositionlist: String?) {
        FROM_PAGE = 4
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    fun isFromQuickly(mSearchData: SearchData?, typePage: Int) {
        setData(mSearchData, typePage)
        FROM_PAGE = 5
    }

    fun isFromSubscript(getpositionlist: String?, totalCount: Int?) {
        FROM_PAGE = 4
        isNewWork = true
        // Throws if totalCount is null.
        mSearchCount = totalCount!!
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    fun isFromTest(mSearchData: SearchData?) {
        FROM_PAGE = 6
        mTypePage = FROM_PAGE
        searchData = mSearchData
        clearCate()
    }

    //7.voiceSearch Need Combine Word & fieldSort = 1
    fun isFromVoiceSearch(param: String?, typePage: Int, isKeyword: Boolean) {
        // Voice search starts from fresh SearchData and SearchParam, discarding any earlier
        // conditions.
        searchData = SearchData()
        searchParam = SearchParam()
        param?.let {
            if (it.isNotEmpty()) {
                searchParam?.combineWord = it
            }
        }

        if (isKeyword) {
            // Keyword voice searches set fieldSort to 1 on both objects so either request path
            // sorts the same way.
            searchParam?.fieldSort = 1
            searchData?.fieldSort = 1
            categoryCount = 1
        }

        FROM_PAGE = 7
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
    }

    override fun onHideCompany(companyId: String, companyName: String) {
        isReload = true
        isExcludeCompany = true
        mCompanyName = companyName

        searchData?.let { sData ->
            val excludeCompanyTitle = sData.excludeCompany
            val excludeCompanyIds = sData.excludeCompanyN

            val newExcludeCompanyTitle: String
            val newExcludeCompanyIds: String


            // Names and ids are kept as parallel comma lists, e.g. "A" / "11" plus company B id 22
            // gives "A,B" / "11,22"; if only the name is null or empty, the ids are overwritten
            // rather than appended.
            if (excludeCompanyTitle != null && excludeCompanyTitle.isNotEmpty()) {
                newExcludeCompanyTitle = "$excludeCompanyTitle,$companyName"
                newExcludeCompanyIds = "$excludeCompanyIds,$companyId"

                sData.excludeCompany = newExcludeCompanyTitle
                sData.excludeCompanyN = newExcludeCompanyIds
            } else {
                sData.excludeCompany = companyName
                sData.excludeCompanyN = companyId
            }

            // The ids are copied into searchParam only when it exists, so the exclusion takes
            // effect under both request paths.
            if (searchParam != null && sData.excludeCompanyN != null && sData.excludeCompanyN!!.isNotEmpty()) {
                searchParam?.nkn = sData.excludeCompanyN
            }

            saveSearchData()

            // Excluding a company reloads from page 1 because earlier pages may contain the hidden
            // company.
            mPageIndex = 1
            getJobList(true)
        }
    }

    override fun onExcludeIndustry(companyTradeId: String) {
        if (searchData != null) {
            isReload = true
            isExcludeIndustry = true

            // The trade list is a JSON array kept in preferences; when it is empty, or no entry
            // matches, the industry is silently not excluded.
            val excludeIndustry: BaseOptionType? = if (PreferenceHelper.getTradeList().isNotEmpty()) {
                val type = object : TypeToken<ArrayList<BaseOptionType?>?>() {}.type
                val optionTypeList = getGson().fromJson<ArrayList<BaseOptionType>>(PreferenceHelper.getTradeList(), type)

                // lastOrNull keeps the last entry whose no matches; Integer.valueOf throws on a
                // non-numeric companyTradeId.
                optionTypeList.lastOrNull { optionType ->
                    optionType.no == Integer.valueOf(companyTradeId)
                }
            } else {
                null
            }

            if (excludeIndustry != null) {
                // The list is created lazily; a repeated exclusion of the same industry is
                // appended again, not de-duplicated.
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

    private var searchParam: SearchParam? = null

    /**
     * Filtering replaces the shared searchData, drops searchParam so requests use the filter, and
     * restarts at page 1 with an empty list.
     */
    override fun onFilterSearch(searchData: SearchData) {
        isFilter = true
        searchParam = null
        mPageIndex = 1
        Companion.searchData = searchData
        mJobList = ArrayList()
        isReload = true

        SearchRecordData().apply {
            this.searchData = searchData
        }.also {
            // Shows how well the new filter matches the saved search records; stDataMatch must be
            // bound or this throws.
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
        super.onCreateView(inflater, container, savedInstanceState)

        var view: View = inflater.inflate(R.layout.float_search_job_list, container, false)
        // The view id is set to a layout resource id so it differs from the inflated layout's id;
        // this is why ResourceType is suppressed.
        view.id = R.layout.search_job_list
        view = setTitleBar(view, container, inflater)

        return view
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClickJobMore(position: Int, data: Any) {
        // Jobs opened from the choose-job page (2) show no preview dialog.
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

    override fun onClickCollect(position: Int, data: Any) {
        val jobData = data as JobData

        if (isLogin) {
            if (jobData.isCollected) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobData.positionID) {
                    JobCollectHelper.updateJobCollectPosition(this) { s->
                        jobData.let { data ->
                            data.isCollected = s
                            // The shared collected-job state is updated only when this list's page
                            // type equals the entry source.
                            if (mTypePage == Companion.FROM_PAGE) {
                                PresentationState.updateAllCollectedJob(s, data)
                            }
                            if (s) {
                                // collectTime is the epoch milliseconds as a string, for example
                                // "1700000000000"; it is cleared when the job is no longer
                                // collected.
                                data.collectTime = System.currentTimeMillis().toString()
                            } else {
                                data.collectTime = null
                            }
                            // Voice-search lists (7) do not push the change to the detail page.
                            if (FROM_PAGE != 7) {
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
                            if (FROM_PAGE != 7) {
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

    override fun onClickJobItem(position: Int, data: Any) {
        // Ignores rapid repeat taps so only one detail page is opened.
        if (!Utils.canClickAgain()) return
        try {
            data as JobData
            // Stores the page index so the detail page can resume paging; onDestroy resets it to
            // 1.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, mPageIndex)
            // The opening animation is kept only when no entry source was set (FROM_PAGE 0).
            val needKeepOpenAnim = Companion.FROM_PAGE == 0
            jobDetailPageFragmentK = JobDetailPageFragment()
            // Throws if mJobList is null, and the catch below then skips navigation.
            jobDetailPageFragmentK!!.setData(mJobList!!, position, needKeepOpenAnim, this)
            if (Companion.FROM_PAGE == 7) {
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
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the temporary list when the view is destroyed, so rebuilt views do not reuse
        // stale items.
        tmpJobList = ArrayList()
    }

    /**
     * Entry-source state lives in the companion, so it is shared by every instance of this
     * fragment and survives between visits; each isFrom* call overwrites it before the fragment is
     * shown.
     */
    companion object {
        // Source page of this list; see the isFrom* methods
        private var FROM_PAGE = 0
        private var isCate = false
        private var mMatchData: MatchCategoryData? = null
        private var positionList: String? = null
        private var isFromPush = false
        /**
         * Shared with KeyWordListener, LoadMorePage and the exclude handlers; a new SearchData
         * assigned here replaces the one any other instance was using.
         */
        private var searchData: SearchData? = null
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }

    private var isReload: Boolean = false
    private var mSearchCount: Int = 0
    private var isExcludeCompany: Boolean = false
    private var isExcludeIndustry: Boolean = false
    private var categoryCount: Int = 0
    private var isFilter: Boolean = false
    private var isNewWork: Boolean = false
    private val API_JOB_ACTION_SEARCH_JOB_PAGE: Int = 20003

}
