package dorvovia.app1111.view.Search.SearchList

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobData.toSearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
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
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import org.koin.android.ext.android.inject

class JobSearchListFragment : SearchBaseFragment(),
                              DataPageListener,
                              FilterSearchListener,
                              MenuBottomSheetIDListener,
                              KeyWordListener,
                              SearchCallback,
                              JobSearchListButtonCallback,
                              OnJobListHandle {

    val gson by inject<Gson>()
    var tmpJobList: ArrayList<JobData>? = null

    private val API_JOB_ACTION_SEARCH_JOB_PAGE = 100
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mPageIndex = PAGE_INITIAL_INDEX
    private var allSearchConditionTypeData = AllSearchConditionTypeData()
    private val mSortMenuList = ArrayList<BaseMenuType>()
    private var mCategoryArray = ArrayList<JobData>()
    private var mTypePage = -1
    private val tutorialHelper by inject<TutorialHelper>()

    private var mCompanyName = ""
    private var mIndustryName = ""

    private var isFirst = true
    private var first = true
    private var pairArray = java.util.ArrayList<ResumeData>()
    private var mJobList: java.util.ArrayList<JobData>? = null
    private var searchParam : SearchParam? = null

    val searchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }

    /**
     * Each setData overload resets FROM_PAGE and leaves category mode before the next load. A home
     * keyword search is recorded as page type 5.
     */
    fun setData(mSearchData: SearchData?, isHomeKeywordSearch: Boolean) {
        FROM_PAGE = 0
        searchData = mSearchData
        clearCate()
        if (isHomeKeywordSearch) {
            mTypePage = 5
        }
    }

    /**
     * Also publishes the page type through the shared JobBaseFragment.mFragmentInt and clears the
     * push origin.
     */
    fun setData(mSearchData: SearchData?, typePage: Int) {
        FROM_PAGE = 0
        searchData = mSearchData
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
    }

    fun setData(mSearchData: SearchData?, typePage: Int, isFromHotkey: Boolean) {
        FROM_PAGE = 0
        searchData = mSearchData
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
        this.isFromHotkey = isFromHotkey
    }

    /**
     * Returns the accumulated list after appending the current page, so each call grows mJobList
     * rather than replacing it. Every job in tmpJobList is tagged with its read and collected
     * flags before it is appended.
     */
    private fun getJobList(): ArrayList<JobData>? {
        // Ids of jobs the user has already opened, loaded from the "DBJob" read table. Blank ids
        // are skipped so an empty readId can never mark a job as read.
        val set = HashSet<String?>()
        for (data in localSQLiteManager.loadReadData("DBJob")) {
            if (!TextUtils.isEmpty(data.readId)) {
                set.add(data.readId)
            }
        }
        val newJob = ArrayList<JobData>()
        try {
            for (data in tmpJobList!!) {
                data.isRead = set.contains(data.positionID)
                data.isCollected = JobCollectHelper.INSTANCE.collectJobIds.contains(data.positionID)
                newJob.add(data)
            }
            // Items are appended only after the whole page is tagged, so a partly tagged page is
            // never mixed into the list.
            mJobList!!.addAll(newJob)
        } catch (e: Exception) {
            e.stackTrace
            // If tagging throws, the page is still appended untagged so the user sees the results,
            // just without read or collected marks.
            mJobList!!.addAll(tmpJobList!!)
        }
        return mJobList
    }

    private fun getJobList(isShowProgress: Boolean) {
        if (isShowProgress) {
            showProgressView()
        }
        // A page index stored under JOBRESULT_PAGEKEY takes precedence over the local counter, so
        // the request resumes from the saved page.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) != null) {
            mPageIndex =
                    DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) as Int
        }

        // Source order matters. Structured filter parameters come first, then a plain SearchData
        // (only outside category mode), and the category filter is the fallback. Setting
        // searchParam therefore hides any SearchData.
        if (searchParam != null) {
            // The page travels inside searchParam here, while the SearchData request below passes
            // it as a separate argument.
            searchParam!!.currentPage = mPageIndex
            ApiManager.getInstance().getJobDataList(
                20003,
                searchParam,
                userData,
                FindJobMasaLogConnectListener(
                    baseActivity,
                    toJSONObject(searchParam?.toSearchData()).toString(),
                    mPageIndex == 1,
                    this
                )
            )
        } else if (!isCate && searchData != null) {
            ApiManager.getInstance().getJobDataList(
                20003,
                searchData,
                mPageIndex,
                userData,
                FindJobMasaLogConnectListener(
                    baseActivity,
                    toJSONObject(searchData).toString(),
                    mPageIndex == 1,
                    this
                )
            )
        } else {
            // Category mode, or no search source at all, is served from the category filter using
            // categoryCount.
            setCateFilterData(categoryCount)
        }

    }


    private fun actionSendEmail(emailStr: String) {
        try {
            // A mailto ACTION_SENDTO intent limits the chooser to mail apps. A failure to start
            // one is caught so the screen stays open.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailStr"))
            startActivity(emailIntent)
        } catch (e: Exception) {
            e.stackTrace
        }

    }


    /**
     * The true value selects the long list icon and false the short one. The adapter and the icon
     * are updated separately, so either can be null on its own.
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

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment. A setData call on one
         * instance changes what any other instance loads next.
         */
        private var isCate = false
        private var isFromPush = false
        private var positionList: String? = null
        private var FROM_PAGE = 0

        /**
         * -1 marks that no page has been requested yet. The reset handler uses it to decide
         * whether to show the progress view.
         */
        private const val PAGE_INITIAL_INDEX = -1
        private var mMatchData: MatchCategoryData? = null

        private const val ISFILTER = 1
        private const val ISCHOOSEJOB = 2
        private const val ISCATE = 3
        private const val ISFROMPUSH = 4
        private const val ISFROMQTEST = 6
        private const val ISFROMVOICE = 7

        private var searchData : SearchData? = null

        /**
         * Leaves category mode, so getJobList falls through to searchData instead of the category
         * filter.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }

    private var ivType: ImageView? = null
    private var tvType: TextView? = null
    private var workType: LinearLayout? = null

    private var tvDuty: TextView? = null
    private var ivDuty: ImageView? = null

    private var tvKeyword: TextView? = null
    private var btSubscript: ExtendedFloatingActionButton? = null
    private var isSubscript = false
    private var isShrink = false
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
    private var oldDy = 0
    private var successLayout: LinearLayout? = null
    private var companyDuty: LinearLayout? = null
    private var searchCount: TextView? = null
    private var mSearchCount = 0
    private var resetFilter: LinearLayout? = null
    private var searchNullLayout: LinearLayout? = null
    private var searchNullText: TextView? = null
    private var searchNullButton: TextView? = null
    private var stickyView: StickyView? = null

    private var isReload = false
    private var isExcludeCompany = false
    private var isExcludeIndustry = false
    private var stDataMatch: TextView? = null

    private var adapter: JobSearchListRecycleAdapter? = null
    private var categoryCount = 0
    private var bottomSheetDialog: CustomBottomSheet? = null
    private var collectionAnimation: ImageView? = null
    private var imgItemType: ImageView? = null

    private var tvSortMenuId = BaseMenuType.MENU_ID
    private var isFilter = false

    private var stParam: String? = null
    private var stOldParam: String? = null


    /**
     * Exposed so a host view can attach the same subscribe-button behaviour to its own list.
     */
    fun getScrollListener(): RecyclerView.OnScrollListener? = scrollListener

    // Extends the subscribe button at the top of the list and on upward scrolls, shrinks it on downward scrolls
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // When the list cannot scroll further up, it is at the top, so the button is always
            // extended there whatever the last scroll delta was.
            if (!stickyView!!.getmRecyclerView().canScrollVertically(-1)) {
                if (btSubscript != null) {
                    btSubscript?.extend()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (btSubscript != null) {
                if (dy < 0) {
                    // The change against the previous delta must be at least 10 px. For example, a
                    // previous dy of 0 and a current dy of -12 give 12, which extends the button.
                    // Small jitters leave it unchanged.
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
                // Stored only while the button exists, so the threshold compares consecutive
                // deltas.
                oldDy = dy
            }
        }
    }

    val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.sorting_layout -> {
                // The two sort menus share one list and one listener and differ only in the mode
                // argument, 5 or 10. The current sort id is passed so the sheet can show the
                // active choice.
                BottomSheetMenuFragment.newInstance(mSortMenuList, 5, tvSortMenuId).apply {
                    show(parentFragmentManager, tag)
                    setListener(this@JobSearchListFragment)
                }
            }
            R.id.sorting_for_work_treatment -> {
                BottomSheetMenuFragment.newInstance(mSortMenuList, 10, tvSortMenuId).apply {
                    show(parentFragmentManager, tag)
                    setListener(this@JobSearchListFragment)
                }
            }
            R.id.bt_subscript, R.id.bt_subscript_filter -> {
                // When not subscribed, the button subscribes unless this is a reload with an empty
                // result, in which case it reloads. When already subscribed, it cancels the
                // subscription.
                if (!isSubscript && (!isReload || tmpJobList!!.isNotEmpty())) subscriptClick()
                else if (!isSubscript) reload()
                else subscriptCancelClick()
            }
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
                    // The interest filter is offered only to logged-in users.
                    if (LoginHelper.instance?.isLogin() == true) {
                        mList.add(SearchConditionTypeData.DataFromFilter(M07ModelTag.INTEREST))
                    }
                    SearchFilterFragment.newInstance(allSearchConditionTypeData, mList)
                        .apply {
                            show(parentFragmentManager, "SearchFilter")
                        }.addOnButtonClickListener(object : SearchFilterFragment.OnButtonClickListener{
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
                                        // languageType is used as the list index, so each language
                                        // entry is removed by position rather than by value.
                                        searchParam?.foreignLanguage1?.removeAt(itemTypeData.languageType)
                                    }
                                    M07ModelTag.LANGUAGE_READ -> {
                                        searchParam?.foreignLanguage2?.removeAt(itemTypeData.languageType)
                                    }
                                    M07ModelTag.LANGUAGE_WRITE -> {
                                        searchParam?.foreignLanguage2?.removeAt(itemTypeData.languageType)
                                    }
                                }

                                // Under the recommend sort, the list is rebuilt through the
                                // treatment helper instead of the regular job search. Returning
                                // here keeps the two loads from both running.
                                if (tvSortMenuId == BaseMenuType.RECOMMEND_LIST) {
                                    searchWorkTreatmentHelper.loadFilterOptionListForTreatment(this@JobSearchListFragment, searchParam)
                                    return
                                }
                                getJobList(true)
                            }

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
            R.id.search_more_filter -> {
                val layoutList: MutableList<SearchConditionTypeData.SearchFilter> =
                    ArrayList()

                // Only sections that currently hold filters are passed to the sheet. The order
                // here is the order the sections appear in.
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
                    show(parentFragmentManager, "SearchMoreFilter")
                }.addListener(object : SearchMoreFilterFragment.OnSearchMoreFilterClick {

                    override fun onMoreFilterClick(index: Int, position: Int) {
                        when (index) {
                            M07ModelTag.INDUSTRY -> {
                                searchParam?.empIndustryData?.remove(adapter!!.mTypeData.empIndustry.filterList[position].id)
                            }
                            M07ModelTag.BENEFIT -> {
                                // Benefit ids are removed from empBenefits2 unless that list is
                                // empty, in which case they come from empBendits1.
                                if (searchParam?.empBenefits2?.size != 0) {
                                    searchParam!!.empBenefits2!!.remove(adapter!!.mTypeData.empBenefit!!.filterList[position].id)
                                } else {
                                    searchParam!!.empBendits1!!.remove(adapter!!.mTypeData.empBenefit!!.filterList[position].id)
                                }
                            }
                            M07ModelTag.WORK -> {
                                searchParam?.empFunctionData?.remove(adapter!!.mTypeData.work.filterList[position].id)
                            }
                            // The cabin crew, skill and remote-work filters are reset as a whole
                            // rather than item by item.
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
                                // The office software version entry also removes by the
                                // officeSoftware filter id, used as a list index.
                                searchParam?.officeTool?.removeAt(adapter!!.mTypeData.officeSoftware.filterList[position].id)
                            }
                            M07ModelTag.OFFICE_SOFTWARE_VERSION -> {
                                searchParam?.officeTool?.removeAt(adapter!!.mTypeData.officeSoftware.filterList[position].id)
                            }
                        }
                        // Every removal triggers a fresh load with the progress view shown.
                        getJobList(true)
                    }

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
            R.id.filter_reset_all -> {
                // Resetting all filters reuses the sort sheet by simulating a tap on the sorting
                // layout.
                sortingLayout!!.performClick()
            }
            R.id.reset -> {
                // When relSexData is 2, a confirmation dialog is shown first. Only on confirmation
                // is the value reset to 0 and the list reloaded.
                if (searchParam?.relSexData == 2) {
                    Utility.showMessage(context, getString(R.string.str_search_result_no_data),
                        getString(R.string.about_job_info), getString(R.string.submit),
                        getString(R.string.cancel), {
                            searchParam?.relSexData = 0
                            getJobList(true)
                        })
                } else {
                    // The progress view is shown only if a page has already been requested.
                    if (mPageIndex != PAGE_INITIAL_INDEX) {
                        getJobList(true)
                    } else {
                        getJobList(false)
                    }
                }
            }
        }
    }

    private val conentCallback = object : DetailConentCallback {
        override fun DetailConentCallback(type: String) {
            // Every contact action depends on the loaded detail, so all of them do nothing until
            // jobDetailData is set.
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

        override fun SalaryWebView(url: String) {
            DeepLinkHelper.INSTANCE.openWebLink(
                this@JobSearchListFragment,
                url,
                getString(R.string.work_treatment))
        }

        override fun ShowSameList(pos: Int) {

        }
    }
}
