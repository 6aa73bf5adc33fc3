package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SearchResultListHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment

class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {
    private val itemJobList: ArrayList<JobData> = ArrayList()
    private var adapter: SearchResultAdapter? = null
    private var excludeData: SearchResultViewData.ExcludeData? = null
    var searchJobData: SearchData? = null
    private var searchParam: SearchParam? = null
    private var oldDy = 0
    private var mLastPosition = -1
    private var mLastOffset = 0

    private fun saveToSearch() {
        // This assumes des has at least one item and that the first is a BaseMenuType. An empty
        // list or any other type throws.
        searchJobData?.type = (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no
        searchParam?.type = (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no
        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
        // Mode 8 never writes search history. This matches the other handlers.
        if (JobBaseFragment.mFragmentInt != 8) {
            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
        }
        FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_change_type), (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).des), CatchLogEvent.CLICK)
    }

    private fun scrollViewChangeDataListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once the list can no longer scroll up it is at the top, so the button always
                // extends there, whatever the thresholds decided.
                if(binding?.customStickyRecyclerView?.getmRecyclerView()?.canScrollVertically(-1) == false){
                    binding?.applicationBoxButton?.extend()
                }

                recyclerView.layoutManager?.run {
                    // Position and offset are recorded on every state change, not just on idle, so
                    // the last known spot is from the most recent scroll event.
                    dataHelper.getPositionAndOffset(recyclerView) { offset, position ->
                        mLastOffset = offset.toInt()
                        mLastPosition = position.toInt()
                    }
                }

                when(newState){
                    RecyclerView.SCROLL_STATE_IDLE ->{
                        binding?.aiAssistantView?.setAutoExitEmbeddedMode(1)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING->{
                        binding?.aiAssistantView?.setEnterEmbeddedMode()
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                binding?.applicationBoxButton?.let { button ->
                    if (dy < 0 && (oldDy - dy) <= -10){
                        button.extend()
                    } else if(dy > 0 && (oldDy - dy) >= -10){
                        button.shrink()
                    }
                    // oldDy is only updated while the button exists, so the first delta after the
                    // button appears is measured against a stale value.
                    oldDy = dy
                }
            }
        }
    }

    private fun searchDataUpdateListener(): SearchResultListHelper.SearchDataUpdateListener {
        return object : SearchResultListHelper.SearchDataUpdateListener {
            override fun oCollectUpdate() {
                val newList = dataHelper.getSearchNewJobList(
                    itemJobList,
                    localSQLiteManager.loadReadData("DBJob"),
                    ArrayList(JobCollectHelper.INSTANCE.collectJobIds),
                )

                adapter?.run {
                    submitList(newList)
                }
            }

            override fun sortWorkType(selectItemList: ArrayList<BaseMenuType?>) {
                customBottomSheet = CustomBottomSheet(baseActivity, 1)

                dataHelper.setupSortCustomBottomSheet(customBottomSheet, allSearchConditionTypeData, selectItemList) { sortValue ->
                    dataManager.run { setData(DataManagerKey.JOB_LIST_FILTER, sortValue) }
                    searchJobData?.fieldSort = sortValue
                    searchParam?.setFieldSort(sortValue)
                    // The quick-sort chips exist only in mode 6. Sort 1 checks the recommend chip,
                    // 3 checks the up-to-date chip, and any other value clears both.
                    if (JobBaseFragment.mFragmentInt == 6) {
                        chipCommendButton?.isChecked = sortValue == 1
                        chipUpToDateButton?.isChecked = sortValue == 3
                    }

                    resetSearchCallApi()
                }
            }

            override fun onHideCompany(companyId: String?, companyName: String?) {
                dataHelper.getExcludeCompany(searchJobData, searchParam, companyId, companyName) { data, param ->
                    searchJobData = data
                    searchParam = param
                }

                // Mode 1 saves a Job record, mode 8 saves no history, and every other mode saves a
                // Work record. onExcludeIndustry uses the same mapping.
                when (JobBaseFragment.mFragmentInt) {
                    1 -> {
                        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
                    }
                    8 -> {}

                    else -> {
                        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)
                    }
                }

                resetSearchCallApi()
                // excludeData is set after the reset call, so it is only ready for whatever reads
                // it after the new search starts.
                excludeData = SearchResultViewData.ExcludeData(true, companyName, core_lib.R.string.searchResult_successfullyHiddenWord)
            }

            override fun onExcludeIndustry(companyTradeID: String) {
                dataHelper.getExcludeTrade(searchJobData, searchParam, companyTradeID) { data, param, baseMenu ->
                    searchJobData = data
                    searchParam = param
                    when (JobBaseFragment.mFragmentInt) {
                        8 -> {}
                        1 -> {
                            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
                        }

                        else -> {
                            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)
                        }
                    }

                    resetSearchCallApi()

                    // Unlike the company path, this and the reset only run inside the callback, so
                    // nothing happens if the helper never calls back.
                    excludeData = SearchResultViewData.ExcludeData(false, baseMenu?.name, core_lib.R.string.searchResult_successfullyExcludeWord)
                }
            }

            override fun KeyWordListener(key: String?) {
                // If searchJobData is null, nothing runs here at all: the label is not updated and
                // no new search is made.
                searchJobData?.run {
                    // A null key is stored as an empty string, so keyword is never null after
                    // this.
                    keyword = key ?: ""
                    if (key?.isNotEmpty() == true) {
                        // A non-empty keyword throws away the whole searchParam, including sort,
                        // category and exclusions. An empty or null keyword keeps it.
                        searchParam = null
                    }

                    tvKeyword?.text = key

                    resetSearchCallApi()
                }
            }

            override fun onFilterSearch(searchData: SearchData?) {
                searchJobData = searchData

                // Only searchJobData is replaced here. searchParam keeps its earlier values.
                SearchRecordData().setSearchData(searchData)
                resetSearchCallApi()
            }

            override fun searchPosition(type: Int, arrayList: ArrayList<BaseOptionType>?) {
                searchJobData?.run {
                    // A null list keeps the current dutyList. The count and the analytics below
                    // still run for it.
                    arrayList?.let {
                        dutyList = it
                    }

                    // The category is only pushed when the code string is non-empty. Clearing all
                    // duties leaves the previous category in searchParam.
                    if(dutyCodeListString.isNotEmpty()){
                        searchParam?.setJobCategory(dutyCodeListString)
                    }

                    setupCompanyDutyView(dutyList.size)

                    dutyList.forEach {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(
                                baseActivity.getString(R.string.event_job_search_change_work_position),
                                it.name
                            ), CatchLogEvent.CLICK
                        )
                    }
                }

                if (JobBaseFragment.mFragmentInt != 8) {
                    SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
                }
                resetSearchCallApi()
            }

            override fun searchWorkType(bottomSheetTypeCode: Int?, menuList: ArrayList<BaseMenuType>, selectedItemList: ArrayList<BaseMenuType>) {
                if (JobBaseFragment.mFragmentInt == 5 || AppModeHelper.appMode == AppMode.FULL_TIME) {
                    setCustomBottomViewSheet(getTranslatedText(core_lib.R.string.g_jobCategoryType),
                            onMenuListClickListener(),
                        menuTranslate(menuList),
                        menuTranslate(selectedItemList), true)

                    customBottomSheet.setOnCancelListener {
                        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
                    }

                    customBottomSheet?.closeButton?.setOnClickListener {
                        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
                        customBottomSheet?.dismiss()
                    }

                    imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_down))

                    // 根據不同條件 click checkbox
                    if (selectedItemList.isNotEmpty() && customBottomSheet.isFirst) {
                        when (searchJobData?.type) {
                            6 -> customBottomSheet?.checkButton?.callOnClick()
                        }
                    }
                    customBottomSheet?.show()
                } else {
                    // Only sheet code 1 is handled. Any other code, including null, shows nothing.
                    when (bottomSheetTypeCode) {
                        1 -> {
                            customBottomSheet = CustomBottomSheet(baseActivity, bottomSheetTypeCode)
                            dataHelper.setupWorkTimeCustomBottomSheet(
                                customBottomSheet,
                                searchJobData,
                                menuList,
                                selectedItemList,
                                imageWorkType,
                            ) {
                                // A first option with no == 0 counts as no selection and shows 0.
                                // Otherwise the count is the number of selected items, for example
                                // 3 picks shows 3.
                                setupWorkTimeView(if ((it.des[0] as BaseMenuType).no == 0) {0} else {it.des.size })

                                dataManager.setData(DataManagerKey.SEARCH_DATA_WORK, searchJobData)

                                SearchHistoryManager.saveSearchRecord(
                                    PreferenceHelper.SearchRecordType.Work, searchJobData
                                )
                                resetSearchCallApi()
                            }
                        }
                    }
                }
            }
        }
    }
}
