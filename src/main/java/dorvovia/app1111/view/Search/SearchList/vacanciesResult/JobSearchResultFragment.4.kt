package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.view.View
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.DataEnum.JobSearchResultMoreType
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchJobMoreFragment
import dorvovia.app1111.view.Search.SearchWorkMoreFragment
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.PageType
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {

    private var adapter: SearchResultAdapter? = null
    private var searchJobData: SearchData? = null

    private var updateResetFlag = false
    private var moreItemPage: Int = 0

    private fun onClickListener() = View.OnClickListener { view ->
        when (view.id) {
            R.id.ic_back -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            R.id.img_item_sorting_new, R.id.img_sorting_new -> {
                dataHelper.getSortMenuSelectList(searchJobData?.fieldSort, getAllSearchConditionTypeData().arrFieldSort,
                        searchDataUpdateListener())
            }
            R.id.more_button -> {
                val result = ArrayList<MoreBottomSheetViewData>()
                result.add(MoreBottomSheetViewData(JobSearchResultMoreType.SORT.code,
                        getTranslatedText(core_lib.R.string.searchResult_sort),
                        R.drawable.icon_control_16_sort,
                        ContextCompat.getColor(baseActivity, R.color.gray)))
                result.add(MoreBottomSheetViewData(JobSearchResultMoreType.VIEW_MODE.code,
                        getTranslatedText(core_lib.R.string.searchResult_viewToggle),
                        R.drawable.icon_view_agenda))
                // The pair action is left out of the more menu when mFragmentInt is 10.
                if (JobBaseFragment.mFragmentInt != 10) {
                    result.add(MoreBottomSheetViewData(JobSearchResultMoreType.PAIR.code,
                                                       getTranslatedText(core_lib.R.string.searchResult_addToMatching),
                                                       R.drawable.icon_pair))
                }

                MoreBottomSheetDialogFragment.newInstance(result).show(childFragmentManager, "")
            }
            R.id.search_keyword -> {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_job_search_select_keyword), CatchLogEvent.CLICK)

                val searchKeyWordFragment = JobKeyWordSearchFragment()
                searchKeyWordFragment.setData(tvKeyword?.text.toString(), searchDataUpdateListener(), 51)
                searchKeyWordFragment.setFromList(true)
                gotoNextPage(searchKeyWordFragment, null, true)
            }
            R.id.work_type_layout -> {
                // Area and work type open the full-time pickers when mFragmentInt is 5 or the app
                // is in full-time mode; otherwise they open the part-time worktime and salary
                // pickers.
                if (JobBaseFragment.mFragmentInt == 5 || AppModeHelper.getAppMode() == AppMode.FULL_TIME) {
                    dataHelper.getWorkRoleData(searchJobData?.type, getAllSearchConditionTypeData().arrRole, searchDataUpdateListener())
                } else {
                    // Nothing opens when there are no worktime options to choose from.
                    if (!getAllSearchConditionTypeData().arrWorktime.isNullOrEmpty()) {
                        dataHelper.getWorkTime(searchJobData, getAllSearchConditionTypeData(),
                                searchDataUpdateListener())
                    }
                }
            }
            R.id.area_option_layout -> {

                if (JobBaseFragment.mFragmentInt == 5 || AppModeHelper.getAppMode() == AppMode.FULL_TIME) {
                    val searchJobAreaFragment = SearchJobAreaFragment.newInstance(searchJobData?.areaList
                            ?: ArrayList(), 10)
                    { _, searchArea ->
                        searchJobData?.areaList = searchArea!!

                        // The area change is saved to search history before the reload, so the
                        // saved record matches the search being run.
                        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)

                        resetSearchCallApi()
                    }
                    hideAndGoToNextPage(searchJobAreaFragment!!)
                } else {
                    // A negative max is sent as an empty string, so a range with no upper limit is
                    // passed as open-ended instead of as a number.
                    PartTreatBottomSheet.show(baseActivity.supportFragmentManager, searchJobData ?: SearchData()) { min, max, salaryType ->
                        selectTreatment(min.toString(), if (max < 0) "" else max.toString(), salaryType)
                    }
                }
            }
            R.id.reset_filter_layout -> {
                when (JobBaseFragment.mFragmentInt) {
                    1 -> {
                        val searchJobMoreFragment = SearchJobMoreFragment()
                        // Case 1 and the else case hand the current search to the next page
                        // through DataManager under different keys; cases 5 and 8 pass it to
                        // newInstance instead.
                        dataManager.setData(DataManagerKey.SEARCH_DATA, searchJobData)
                        searchJobMoreFragment.setData(0)
                        searchJobMoreFragment.setFromReset(true)
                        searchJobMoreFragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(searchJobMoreFragment)
                    }
                    5 -> {
                        val fragment = SearchJobMoreFragment.newInstance(5, searchJobData)
                        fragment.setFromReset(true)
                        fragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(fragment)
                    }
                    8 -> {
                        val fragment = SearchJobMoreFragment.newInstance(8, searchJobData)
                        fragment.setFromReset(true)
                        fragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(fragment)
                    }
                    else -> {
                        val fragment = SearchWorkMoreFragment()
                        dataManager.setData(DataManagerKey.SEARCH_DATA_WORK, searchJobData)
                        fragment.setFromReset(true)
                        fragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(fragment)
                    }
                }
            }
            R.id.application_box_button -> {
                if (isLogin) {
                    gotoNextPage(ApplicationBoxFragment())
                } else {
                    gotoNextPage(LoginFragment())
                }
            }
            R.id.goto_match_button -> {
                gotoNextPage(ResumePairFragmentNew())

                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_job_search_list_read_look), CatchLogEvent.CLICK)

            }
            R.id.chip_commend_button -> {
                showProgressView()
                // The sort is written both to the search data and to DataManager under
                // JOB_LIST_FILTER, so the list request and the stored filter use the same value.
                searchJobData?.fieldSort = 1
                DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, 1)

                resetSearchCallApi()
            }
            R.id.chip_up_to_date_button -> {
                showProgressView()
                searchJobData?.fieldSort = 3
                DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, 3)
                resetSearchCallApi()
            }
            R.id.search_null_button -> {
                askAIAssistantHelpSearch()
            }
            R.id.fastOnJobCategoryOptionLayout -> {
                // Nothing opens while searchJobData is null, because the dialog edits that object
                // in place.
                searchJobData?.apply {

                    val searchRecommendDialog = SearchRecommendDialog.newInstance(selectMode = AppMode.FULL_TIME,
                            jumpMode = AppMode.FAST_ON_JOB,
                            pageType = PageType.JobRecommend(this@apply),
                            false)
                            .setCallback(object : BaseCustomBottomSheetDialogFragment.BaseCustomBottomSheetDialogFragmentListener {

                                override fun onSetData(id: String?, selectMode: AppMode?) {
                                    // The dialog has already changed searchJobData, so it is saved
                                    // before the reload and the saved record matches the results.
                                    saveToSearch()
                                    resetSearchCallApi()
                                }

                                override fun onClick(type: String?) {
                                }
                            })
                    searchRecommendDialog.show(parentFragmentManager)
                }
            }
            R.id.workLocationOptionLayout -> {
                searchJobData?.apply {

                    val searchRecommendDialog = SearchRecommendDialog.newInstance(selectMode = AppMode.FULL_TIME,
                            jumpMode = AppMode.FAST_ON_JOB,
                            pageType = PageType.WorkArea(this@apply),
                            false)
                            .setCallback(object : BaseCustomBottomSheetDialogFragment.BaseCustomBottomSheetDialogFragmentListener {

                                override fun onSetData(id: String?, selectMode: AppMode?) {
                                    saveToSearch()
                                    resetSearchCallApi()
                                }

                                override fun onClick(type: String?) {
                                }
                            })
                    searchRecommendDialog.show(parentFragmentManager)
                }
            }
        }
    }

    private fun onMenuListClickListener() = View.OnClickListener {
        // Only the first entry of the menu is checked: number 6 opens the part-time custom sheet,
        // and any other choice clears xjt and searches at once.
        if ((bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no == 6) {
            dataHelper.setupPartTimeCustomBottomSheet(customBottomSheet, searchJobData, bottomSheetCheckBoxAdapter.des[0] as BaseMenuType, getAllSearchConditionTypeData().arrXJT)
            {
                searchJobData?.apply {
                    // Selected option numbers are de-duplicated and joined with commas, e.g. 4, 7,
                    // 4 becomes "4,7". A null selection falls back to "-1", the same value the
                    // other branch writes to clear this filter.
                    xjt = it?.des?.map { des -> des.no }?.toSet()?.joinToString(",") ?: "-1"
                }

                saveToSearch()
                resetSearchCallApi()
            }
        } else {
            searchJobData?.apply { xjt = "-1" }

            saveToSearch()

            resetSearchCallApi()

            // Dismissed only in this branch; in the number-6 branch the sheet stays open for the
            // custom selection and its callback runs the search.
            customBottomSheet.dismiss()
        }
    }

    private fun handleMatchResult(result: ArrayList<*>?, matchData: CustomMatchData) {
        // Stores the match results and condition for a later screen; the three flags are all
        // cleared so that screen treats this as a new, non-resume, non-empty match.
        dataManager.setData(DataManagerKey.MATCH_ALL_DATA, result)

        dataManager.setData(DataManagerKey.MATCH_DATA, matchData)

        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
    }

    private fun performSearchCallApi() {
        showProgressView()

        // Page 1 is requested by the call below, so the next "load more" request has to ask for
        // page 2; leaving the old value would repeat or skip results after a fresh search.
        moreItemPage = 2      // 第一次搜尋後, 下拉更多時，page帶2
        // Marks that the next result replaces the list instead of being appended to it, because
        // the search starts over from page 1.
        updateResetFlag = true

        searchJobData?.apply {
            // An empty or whitespace-only keyword sorts by sort code 3, the same code the
            // up-to-date chip sets; a non-blank keyword sorts by code 1, the same code the
            // recommend chip sets. A null keyword is not blank here, so it also gets 1.
            fieldSort = when {
                keyword?.isBlank() == true -> { 3 }
                else                       -> { 1 }
            }
        }

        updateSearchData(1)
    }

    /**
     * Reloads from page 1 with the current filters. Pass false when a progress view is already
     * showing, as the chip handlers do before changing the sort.
     */
    private fun resetSearchCallApi(isShowProgressView: Boolean = true) {
        if (isShowProgressView) showProgressView()
        // Same paging reset as performSearchCallApi, but the current fieldSort is kept, so sorts
        // chosen through the chips or the sort menu survive the reload.
        moreItemPage = 2      // 第一次搜尋後, 下拉更多時，page帶2
        updateResetFlag = true
        updateSearchData(1)
    }

}
