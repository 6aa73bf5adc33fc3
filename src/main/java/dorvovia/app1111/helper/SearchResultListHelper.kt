/*
 * Builds and wires the job search result screen's filter and sort bottom sheets, and prepares the
 * lists and header counts that screen shows. Filter data comes in from SearchData and
 * AllSearchConditionTypeData. It is turned into menu lists that start with an "all" or "no matter"
 * entry, then leaves through SearchDataUpdateListener.searchWorkType or sortWorkType, or through
 * the callbacks passed to the setup methods. Each setup method attaches a
 * BottomSheetCheckBoxAdapter whose count listener enables or fires the sheet's check button, and
 * that button writes the choice back into SearchData or hands the adapter to the caller. Other
 * methods merge paged job lists, mark read and collected jobs, add excluded companies and trades
 * to the search, and derive the header counts.
 */
package dorvovia.app1111.helper

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core_lib.R
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.lang.ref.WeakReference

/**
 * Holds the activity only through a WeakReference, so a helper kept by a longer-lived object does
 * not keep the activity alive; each use goes through activity.get(), and that branch is skipped
 * when it returns null.
 */
class SearchResultListHelper private constructor(private val activity: WeakReference<BaseActivity>) {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to get an instance; it wraps
         * the given activity in a new WeakReference.
         */
        fun init(activity: BaseActivity): SearchResultListHelper {
            return SearchResultListHelper(WeakReference(activity))
        }
    }

    /**
     * Callback surface the screen implements; searchWorkType receives the full menu, the
     * preselected entries and a sheet type code, which the methods here set to 1 for work time and
     * role and 8 for salary treatment.
     */
    interface SearchDataUpdateListener : KeyWordListener, SearchCallback, FilterSearchListener, MenuBottomSheetIDListener {
        fun oCollectUpdate()
        fun searchWorkType(
            bottomSheetTypeCode: Int?,
            menuList: ArrayList<BaseMenuType>,
            selectedItemList: ArrayList<BaseMenuType>
        )
        fun sortWorkType(selectItemList: ArrayList<BaseMenuType>)
    }

    /**
     * Chooses which fields getConditions fills in the header data.
     */
    enum class SearchFlagType {
        JOB_SEARCH,
        WORK_SEARCH,
        FAST_ON_JOB_SEARCH
    }

    /**
     * Shows the salary treatment sheet with an adapter the caller already built; cancel and close
     * both reset the arrow icon to the up drawable, and the right text view clears the adapter's
     * selection.
     */
    fun setupWorkTreatmentCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?, allSearchConditionTypeData: AllSearchConditionTypeData,
        menuList: ArrayList<BaseMenuType>,
        selectedItemList: ArrayList<BaseMenuType>,
        imageWorkType: AppCompatImageView?,
        adapter: BottomSheetCheckBoxAdapter
    ) {
        activity.get()?.let { activity ->
            customBottomSheet?.run {

                rightTextView.setOnClickListener {
                    adapter.clear()
                }

                setOnCancelListener {
                    imageWorkType?.setImageDrawable(ContextCompat.getDrawable(activity, dorvovia.app1111.R.drawable.icon_16_arrow_gray_up))
                }

                setOnBtnCloseListener {
                    imageWorkType?.setImageDrawable(ContextCompat.getDrawable(activity, dorvovia.app1111.R.drawable.icon_16_arrow_gray_up))
                    dismiss()
                }

                // The salary tip string is set as a tab; see getSalaryTip for what it holds when
                // no tip applies.
                showClearButton(false)
                setSalaryTab(getSalaryTip(allSearchConditionTypeData))
                rightTextView.visibility = View.VISIBLE

                // When the menu is non-empty, the first preselected entry is not the "no matter"
                // entry (no 0) and the sheet reports isFirst, the check button's handler is run
                // programmatically before the sheet is shown.
                if (menuList.size > 0 && (selectedItemList[0].no != 0)) {
                    if (isFirst) {
                        checkButton.callOnClick()
                    }
                }
                this.show()

            }
        }
    }

    /**
     * Reports the pixel top of the first attached child and that child's adapter position, in the
     * order (offset, position); a top of -40 means the row is scrolled 40 px above the list's top
     * edge. Nothing is called when the layout manager is not a LinearLayoutManager or there are no
     * children.
     */
    fun getPositionAndOffset(recyclerView: RecyclerView, callback: (offset: Int, position: Int) -> Unit) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.also { layoutManager: LinearLayoutManager ->
            val topView: View? = layoutManager.getChildAt(0)
            topView?.also {
                callback(topView.top, layoutManager.getPosition(topView))
            }
        }
    }

    /**
     * Appends one company to the comma-separated excluded names and ids stored in SearchData,
     * copies the ids into searchParam.nkn, then calls back with the same mutated SearchData; when
     * searchJobData is null nothing happens, callback included.
     */
    fun getExcludeCompany(
        searchJobData: SearchData?, searchParam: SearchParam?,
        companyId: String?,
        companyName: String?,
        callback: (searchJobData: SearchData, searchParam: SearchParam?) -> Unit
    ) {
        searchJobData?.also {
            val excludeCompany: String? = it.excludeCompany
            val excludeCompanyN: String? = it.excludeCompanyN

            val newCompanyName: String?
            val newCompanyId: String?
            if (!excludeCompany.isNullOrEmpty()) {
                newCompanyName = "$excludeCompany,$companyName"
                newCompanyId = "$excludeCompanyN,$companyId"
            } else {
                newCompanyName = companyName
                newCompanyId = companyId
            }
            it.excludeCompany = newCompanyName
            it.excludeCompanyN = newCompanyId

            // nkn keeps its old value when the resulting id list is null or empty.
            searchParam?.also { param ->
                if (!it.excludeCompanyN.isNullOrEmpty()) param.nkn = it.excludeCompanyN
            }
            callback(it, searchParam)
        }
    }

    /**
     * Looks up the trade with the given id in the trade list cached as JSON in preferences, adds
     * it to the search's excludeTradeResetList and refreshes searchParam.nt; the callback runs
     * whenever searchJobData is non-null, with excludeTrade null when no trade matched.
     */
    fun getExcludeTrade(
        searchJobData: SearchData?, searchParam: SearchParam?,
        companyTradeID: String,
        callback: (nowSearchData: SearchData, searchParam: SearchParam?, excludeTrade: BaseOptionType?) -> Unit,
    ) {
        searchJobData?.also {
            // The cached value is parsed as a JSON array of BaseOptionType through a Gson
            // TypeToken; an empty preference gives no list and so no match.
            val tradeList = if (PreferenceHelper.getTradeList().isNotEmpty()) {
                val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                Gson().fromJson<Any>(PreferenceHelper.getTradeList(), arrayType) as? ArrayList<BaseOptionType>
            } else null

            var excludeTrade: BaseOptionType? = null

            // companyTradeID must parse as an Int, otherwise toInt throws NumberFormatException;
            // if several entries share the id, the last one wins.
            tradeList?.forEach {
                if (it.no == companyTradeID.toInt()) {
                    excludeTrade = it
                }
            }

            excludeTrade?.also { trade ->
                ArrayList<BaseOptionType>().also { arrayList ->
                    arrayList.add(trade)
                    it.excludeTradeResetList.add(trade)
                }

                // nt is written from excludeTradeResetListString after the new trade has been
                // added, and left as is when that string is null or empty.
                searchParam?.also { param ->
                    if (!it.excludeTradeResetListString.isNullOrEmpty()) {
                        param.nt = it.excludeTradeResetListString
                    }
                }
            }
            callback(it, searchParam, excludeTrade)
        }
    }

    /**
     * Flags each job in place: isRead when its positionID is among the non-empty readId values of
     * the stored read records, isCollected when the id is in collectJob, and nothing is collected
     * when collectJob is null. The returned list holds the same JobData instances in the same
     * order.
     */
    private fun getDBJobList(
        searchJobList: ArrayList<JobData>, dbJobList: ArrayList<ReadData>, collectJob: ArrayList<String?>?
    ): ArrayList<JobData> {
        // A HashSet keeps each lookup constant time instead of scanning dbJobList once per job.
        val readIds: HashSet<String?> = hashSetOf()

        for (element in dbJobList) {
            if (!element.readId.isNullOrEmpty()) {
                readIds.add(element.readId)
            }
        }
        val tempJobList: ArrayList<JobData> = arrayListOf()
        searchJobList.forEach {
            it.isRead = readIds.contains(it.positionID)
            it.isCollected = collectJob?.contains(it.positionID) ?: false
            tempJobList.add(it)
        }
        return tempJobList
    }

    /**
     * Merges a page of results with the list already shown. isNextPage false replaces the list
     * with the converted response, while true or null appends it after the old items, so 20 old
     * items plus a page of 10 gives 30.
     */
    fun getNewJobDataList(
        itemOldList: ArrayList<JobData>, responseJobList: JobListData?,
        isNextPage: Boolean?
    ): ArrayList<JobData> {
        val newList: ArrayList<JobData> = arrayListOf()

        // A null or empty response, or a cleared activity, falls through to returning a copy of
        // the old list unchanged.
        responseJobList?.takeIf { !it.list.isNullOrEmpty() }?.let { _responseJobList ->
            activity.get()?.let {
                if (isNextPage == false) {
                    newList.addAll(ConvertUtils.INSTANCE.convertJobDataList(_responseJobList))
                } else {

                    newList.addAll(itemOldList)
                    // Inserting at itemOldList.size places the new page right after the old items.
                    newList.addAll(itemOldList.size, ConvertUtils.INSTANCE.convertJobDataList(_responseJobList))
                }
                return newList
            }

        }

        // old list only
        newList.addAll(itemOldList)
        return newList
    }


    /**
     * Builds the part-time sheet's list view and adapter: an "all" entry followed by the given
     * types, with the preselection taken from searchData.xjt. Both halves of the pair are null
     * when the activity is gone.
     */
    private fun getSetupPartTimeRecycleView(
        searchData: SearchData?, arrPartTime: ArrayList<BaseMenuType>?, bottomSheetCountListener: BottomSheetCountListener
    ): Pair<RecyclerView?, BottomSheetCheckBoxAdapter?> {
        val fullPartTimeOption = getPartTimeMenu(arrPartTime)
        val jobTypeSelectedItemList = getJobTypeSelectedItemList(searchData, fullPartTimeOption)

        val bottomSheetRecyclerView = activity.get()?.let { activity: BaseActivity ->
            RecyclerView(activity)
        }
        val adapter = activity.get()?.let { activity: BaseActivity ->
            BottomSheetCheckBoxAdapter(
                activity,
                fullPartTimeOption,
                jobTypeSelectedItemList,
                false,
                bottomSheetCountListener
            )
        }
        bottomSheetRecyclerView?.layoutManager = LinearLayoutManager(activity.get())
        bottomSheetRecyclerView?.adapter = adapter

        return Pair(bottomSheetRecyclerView, adapter)

    }

    /**
     * Entry 0 is the translated "all" option with no 0; getJobTypeSelectedItemList falls back to
     * it when nothing in xjt matches.
     */
    private fun getPartTimeMenu(arrXJT: ArrayList<BaseMenuType>?) = arrayListOf(
        BaseMenuType(0, LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_all))
    ).apply {
        if (!arrXJT.isNullOrEmpty()) addAll(arrXJT)
    }

    /**
     * Formats the description string with the min of arrSalaryType[2], that min again, then the
     * min of arrSalaryType[1]; this runs only when salaryTip is non-null and the activity is
     * alive.
     */
    private fun getSalaryTip(data: AllSearchConditionTypeData?): String {
        var salaryTip: String? = null
        if (data != null && data.salaryTip != null) {
            // arrSalaryType needs at least three entries here, or the index access throws.
            val min = data.arrSalaryType[2].min
            val max = data.arrSalaryType[1].min
            activity.get()?.also {
                salaryTip = String.format(it.getString(dorvovia.app1111.R.string.description), min, min, max)
            }
        }
        // When nothing was formatted, toString on the null String? yields the text "null", and
        // that is what setSalaryTab receives.
        return salaryTip.toString()
    }

    /**
     * With options [0 all, 1, 2, 3] and xjt "2,3" the result is [2, 3]; with xjt null, "" or "9"
     * it is [0 all].
     */
    private fun getJobTypeSelectedItemList(
        searchData: SearchData?, fullPartTimeOption: ArrayList<BaseMenuType>
    ): ArrayList<BaseMenuType> {
        if (fullPartTimeOption.isEmpty()) return arrayListOf()
        // Blank entries are dropped, the search data may hold "" as its first key
        val searchKeySet = searchData?.xjt?.split(",")?.filter {
            it.isNotBlank()
        }?.toSet() ?: setOf()

        // Keep the options matching the search keys; when none of them match, fall back to the first option.
        val filterOutIdList = fullPartTimeOption.filter { searchKeySet.contains(it.no.toString()) }.ifEmpty {
            listOf(fullPartTimeOption.first())
        }
        val selectItemList = ArrayList(filterOutIdList)

        return selectItemList
    }

    /**
     * Keeps the sheet's check button in step with the adapter's count. In the all-check case any
     * checked entry fires the button's click handler at once; otherwise the button is selected and
     * clickable only while at least one entry is checked. A null sheet makes the listener do
     * nothing.
     */
    private fun onBottomSheetCountListener(customBottomSheet: CustomBottomSheet?) = BottomSheetCountListener { isAllCheck, checkCount, allCount ->

        customBottomSheet?.let {
            when (isAllCheck) {
                true -> {
                    if (checkCount > 0) customBottomSheet.checkButton.callOnClick()
                }

                false -> {
                    if (checkCount > 0) {
                        customBottomSheet.checkButton.isSelected = true
                        customBottomSheet.checkButton.isClickable = true
                    } else {
                        customBottomSheet.checkButton.isSelected = false
                        customBottomSheet.checkButton.isClickable = false
                    }

                }
            }
        }
    }

    /**
     * Shows the sort sheet and, after dismissing it, reports the chosen sort number through
     * callback; no analytics event and no callback occur when the activity is gone or no adapter
     * was built.
     */
    fun setupSortCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?,
        allSearchConditionTypeData: AllSearchConditionTypeData,
        selectItemList: ArrayList<BaseMenuType>,
        callback: (sort: Int) -> Unit
    ) {
        activity.get()?.let { activity ->
            customBottomSheet?.run {
                val bottomSheetAdapter: BottomSheetCheckBoxAdapter? = getBottomSheetAdapter(
                    this,
                    allSearchConditionTypeData.arrFieldSort.menuTranslate(),
                    selectItemList,
                    true
                )

                bottomSheetAdapter?.also { adapter: BottomSheetCheckBoxAdapter ->

                    setBottomSheetTitle(LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_sort))
                    recyclerView.adapter = adapter

                    this.rightTextView.visibility = View.INVISIBLE
                    // The button is hidden, yet its handler can still run through callOnClick from
                    // the count listener, since callOnClick does not depend on visibility.
                    checkButton.visibility = View.GONE
                    checkButton.setOnClickListener {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(
                                activity.getString(dorvovia.app1111.R.string.event_job_search_order_by),
                                adapter.des[0].des
                            ), CatchLogEvent.CLICK
                        )
                        // The first entry of adapter.des supplies both the event text above and
                        // this sort number; dismiss runs before callback.
                        val sort = adapter.des[0].no
                        customBottomSheet.dismiss()
                        callback(sort)
                    }
                }


                this.show()
            }
        }
    }

    /**
     * Adds a part-time section to the sheet, titled with the menu's des plus the translated
     * job-type word; its confirm action hands the adapter to callApi and then dismisses. The check
     * button starts out selected.
     */
    fun setupPartTimeCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?,
        searchJobData: SearchData?,
        baseMenuType: BaseMenuType,
        arrXJT: ArrayList<BaseMenuType>?,
        callApi: (BottomSheetCheckBoxAdapter?) -> Unit
    ) {
        customBottomSheet?.also { sheet ->

            val (recyclerView, adapter) = getSetupPartTimeRecycleView(
                searchJobData, arrXJT.menuTranslate(), onBottomSheetCountListener(sheet)
            )

            // The section is only added while the activity is alive; the recycler view and adapter
            // may be null, and callApi receives whatever adapter was built.
            baseMenuType.des.also { titileText: String? ->
                activity.get()?.also {
                    sheet.addView(titileText.plus(" ").plus(LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_jobType)), {
                        callApi(adapter)
                        sheet.dismiss()
                    }, titileText, recyclerView, true)
                }
            }

            sheet.checkButton.isSelected = true
        }
    }


    /**
     * Shows the work shift sheet, switching imageWorkType to the down arrow while it is open and
     * back to up on cancel, close or confirm.
     */
    fun setupWorkTimeCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?,
        searchJobData: SearchData?,
        menuList: ArrayList<BaseMenuType>,
        selectedItemList: ArrayList<BaseMenuType>,
        imageWorkType: AppCompatImageView?,
        callApi: (BottomSheetCheckBoxAdapter) -> Unit
    ) {
        activity.get()?.let { activity ->
            customBottomSheet?.run {

                val adapter: BottomSheetCheckBoxAdapter? = getBottomSheetAdapter(
                    this, menuList, selectedItemList, false
                )
                adapter?.also {
                    this.setBottomSheetTitle(LanguageHelper.INSTANCE.getTranslatedText(R.string.search_workShift))
                    this.recyclerView.adapter = adapter

                    this.rightTextView.visibility = View.INVISIBLE
                    this.setOnCancelListener {
                        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(activity, dorvovia.app1111.R.drawable.icon_16_arrow_gray_up))
                    }

                    imageWorkType?.setImageDrawable(ContextCompat.getDrawable(activity, dorvovia.app1111.R.drawable.icon_16_arrow_gray_down))

                    closeButton.setOnClickListener {
                        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(activity, dorvovia.app1111.R.drawable.icon_16_arrow_gray_up))
                        dismiss()
                    }

                    // Confirming stores the adapter's des list as advancedData.workTimeTypeList
                    // (skipped when advancedData is null), sends one analytics event per entry,
                    // then calls callApi before dismissing.
                    checkButton.setOnClickListener {
                        searchJobData?.advancedData?.apply {
                            workTimeTypeList = adapter.des
                            searchJobData.advancedData = this
                        }

                        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(activity, dorvovia.app1111.R.drawable.icon_16_arrow_gray_up))

                        for (i in adapter.des.indices) {
                            FirebaseAnalyticsManager.sendEvent(
                                String.format(
                                    activity.getString(dorvovia.app1111.R.string.event_job_search_change_time),
                                    adapter.des[i].des
                                ), CatchLogEvent.CLICK
                            )
                        }

                        callApi(adapter)
                        dismiss()
                    }

                }
                this.show()
            }
        }
    }


    /**
     * Carries exclusions from searchJobData into nowSearchData and returns nowSearchData itself.
     * With a company exclusion and a non-empty name, both company strings are copied and the trade
     * list is left alone; otherwise only the trade list is copied, and it becomes a new empty list
     * when the source is null.
     */
    fun setupExcludeData(
        nowSearchData: SearchData,
        searchJobData: SearchData?,
        isExcludeCompany: Boolean,
        name: String?
    ): SearchData {
        if (isExcludeCompany && !name.isNullOrEmpty()) {
            nowSearchData.apply {
                nowSearchData.excludeCompany = searchJobData?.excludeCompany
                nowSearchData.excludeCompanyN = searchJobData?.excludeCompanyN
            }
        } else {
            nowSearchData.excludeTradeResetList = searchJobData?.excludeTradeResetList ?: ArrayList()
        }
        return nowSearchData
    }

    /**
     * Builds a checkbox adapter wired to the sheet's count listener, with single passed through as
     * given (true for sort, false for work time). It returns null when the activity is gone, and
     * the setup methods then show the sheet without attaching a list.
     */
    fun getBottomSheetAdapter(
        customBottomSheet: CustomBottomSheet?,
        menuList: ArrayList<BaseMenuType>,
        selectedItemList: ArrayList<BaseMenuType>,
        single: Boolean
    ): BottomSheetCheckBoxAdapter? {
        return activity.get()?.let {
            BottomSheetCheckBoxAdapter(
                it,
                menuList,
                selectedItemList,
                single,
                onBottomSheetCountListener(customBottomSheet)
            )
        }
    }

    /**
     * Rebuilds the work-time menu from the "FIND_WK" lookup, stores it back into
     * allSearchConditionTypeData.arrWorktime, and reports it with type code 1, using the stored
     * workTimeTypeList as the selection. With the activity gone the menu is empty, but the
     * listener is still called.
     */
    fun getWorkTime(
        searchData: SearchData?,
        allSearchConditionTypeData: AllSearchConditionTypeData,
        searchDataUpdateListener: SearchDataUpdateListener
    ) {
        var arrWorkTime = arrayListOf<BaseMenuType>()
        var arrSelectWorkTime = arrayListOf<BaseMenuType>()

        (searchData?.advancedData?.workTimeTypeList ?: arrayListOf()).also {

            arrSelectWorkTime.addAll(it)

            activity.get()?.also { activity ->

                allSearchConditionTypeData.arrWorktime = ConvertUtils.INSTANCE.getSearchJobEmpInfo(activity, "FIND_WK")

                allSearchConditionTypeData.arrWorktime?.also { arrWork ->
                    arrWorkTime.addAll(arrWork)
                }
                // The "no matter" entry heads the menu; with no stored work-time list nothing is
                // selected yet.
                arrWorkTime.add(0, BaseMenuType(0, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_nomatter)))
            }
        }

        searchDataUpdateListener.searchWorkType(1, arrWorkTime, arrSelectWorkTime)
    }

    /**
     * Builds the salary treatment menu and reports it with type code 8. The menu is "no matter"
     * (no 0), then the converted salary types, then a type 64 entry when none exists. The
     * selection is the entry whose no equals salaryType, or the first entry when salaryType is
     * null or empty.
     */
    fun getWorkTreatment(
        searchData: SearchData?,
        allSearchConditionTypeData: AllSearchConditionTypeData,
        searchDataUpdateListener: SearchDataUpdateListener
    ) {

        var arrSalary = arrayListOf<SalaryTypeData>()
        val arrWorkTreatment = arrayListOf<BaseMenuType>()
        var arrSelectWorkTreatment = arrayListOf<BaseMenuType>()

        activity.get()?.also {
            allSearchConditionTypeData.arrSalaryType = ConvertUtils.INSTANCE.getSalaryItemEmpInfo(it, allSearchConditionTypeData.arrSalaryType)
            arrSalary = ArrayList(allSearchConditionTypeData.arrSalaryType)
            arrSalary.add(0, SalaryTypeData(0, it.getString(dorvovia.app1111.R.string.job_no_matter)))
            var isContainItemType64 = false
            arrSalary.forEach {
                // Any existing entry with no 64 suppresses the extra one, so 64 appears only once.
                if (it.no == 64) isContainItemType64 = true
            }
            if (!isContainItemType64) arrSalary.add(SalaryTypeData(64, it.getString(dorvovia.app1111.R.string.pic_salary_search)))
        }


        searchData?.advancedData?.salaryType?.also {
            // salaryType "64" selects the 64 entry; a value that matches no entry gives an empty
            // selection, and a non-numeric value makes toInt throw NumberFormatException.
            if (it.isNullOrEmpty().not()) {
                for (i in arrSalary.indices) {
                    val baseMenuType = BaseMenuType(arrSalary[i].no, arrSalary[i].des)
                    arrWorkTreatment.add(baseMenuType)
                    if (it.toInt() == baseMenuType.no) arrSelectWorkTreatment.add(baseMenuType)
                }

                searchDataUpdateListener.searchWorkType(
                    8,
                    arrWorkTreatment,
                    arrSelectWorkTreatment
                )
            } else {
                for (i in arrSalary.indices) {
                    val baseMenuType = BaseMenuType(arrSalary[i].no, arrSalary[i].des)
                    arrWorkTreatment.add(baseMenuType)
                }

                // Index 0 is the "no matter" entry inserted above.
                arrSelectWorkTreatment.add(0, arrWorkTreatment[0])
                searchDataUpdateListener.searchWorkType(
                    8,
                    arrWorkTreatment,
                    arrSelectWorkTreatment
                )
            }
        } ?: run {
            // Same fallback as the empty case, taken when advancedData or salaryType is null.
            for (i in arrSalary.indices) {
                val baseMenuType = BaseMenuType(arrSalary[i].no, arrSalary[i].des)
                arrWorkTreatment.add(baseMenuType)
            }

            arrSelectWorkTreatment.add(0, arrWorkTreatment[0])
            searchDataUpdateListener.searchWorkType(
                8,
                arrWorkTreatment,
                arrSelectWorkTreatment
            )
        }

    }

    /**
     * Builds the role menu with the "all" entry first and entries numbered 4 left out, and derives
     * the selection from type as a bit mask: an entry is selected when it.no and type share a set
     * bit.
     */
    fun getWorkRoleData(
        type: Int?,
        arrRole: ArrayList<BaseMenuType>,
        searchDataUpdateListener: SearchDataUpdateListener
    ) {
        val all = LanguageHelper.INSTANCE.getTranslatedText(activity.get()?.getString(R.string.searchResult_all))
        val newArrRole = arrayListOf<BaseMenuType>()
        val newTypeRole = arrayListOf<BaseMenuType>()

        // 0x0017 is the value of the "all" option
        arrRole.forEach {
            if (it.no != 4) newArrRole.add(it)

            if (type == null || type != 0x0017) {
                // The infix and binds tighter than >, so this reads (it.no and type) > 0; type 5
                // selects entries 1 and 4 but not 2, and a null type masks with 0 and selects
                // nothing.
                if (it.no and (type ?: 0) > 0) newTypeRole.add(it)
            }
        }

        // Type 0x0017 or 0 selects only the "all" entry; a null type leaves the selection empty.
        if (type == 0x0017) newTypeRole.add(BaseMenuType(0x0017, all))
        else if (type == 0x0000) newTypeRole.add(BaseMenuType(0x0017, all))

        newArrRole.add(0, BaseMenuType(0x0017, all))

        searchDataUpdateListener.searchWorkType(1, newArrRole, newTypeRole)
    }

    /**
     * Selects the sort entries whose no equals fieldSort; a null sortItemList or no match sends an
     * empty list.
     */
    fun getSortMenuSelectList(fieldSort: Int?, sortItemList: ArrayList<BaseMenuType>?, searchDataUpdateListener: SearchDataUpdateListener) {

        val tempList = ArrayList<BaseMenuType>().apply { sortItemList?.filter { fieldSort == it.no }?.forEach { add(it) } }

        searchDataUpdateListener.sortWorkType(tempList)
    }


    fun getSearchNewJobList(
        searchJobList: ArrayList<JobData>,
        dbJobList: ArrayList<ReadData>,
        collectJob: ArrayList<String?>?
    ): ArrayList<JobData> {
        val newJobList = arrayListOf<JobData>()
        // newJobList is freshly empty, so contains is false and the test reduces to searchJobList
        // being non-empty; an empty search list returns a new empty list, otherwise the flagged
        // jobs from getDBJobList.
        return if (searchJobList.isNotEmpty() && !newJobList.contains(searchJobList[0])) {
            getDBJobList(searchJobList, dbJobList, collectJob)
        } else newJobList
    }


    /**
     * Only sort numbers 2 and 3 map to a group type; every other value gives null.
     */
    fun convertFieldSortType(fieldSort: Int): SearchResultViewData.SortGroupType? = when (fieldSort) {
        2 -> SearchResultViewData.SortGroupType.WORK_AREA
        3 -> SearchResultViewData.SortGroupType.UPDATE_TIME_NEW_TO_OLD
        else -> null
    }


    /**
     * Builds header data for the result screen; the title is the formatted count followed by the
     * translated vacancy word, and which counts are filled depends on searchType.
     */
    fun getConditions(
        searchType: SearchFlagType,
        searchJobData: SearchData?,
        totalCount: Int
    ): SearchResultViewData.HeaderResultData {
        val totalCountYes = String.format("%s%s", totalCount.toCountDisplayText(), LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_jobVacancy))
        val keyWord = searchJobData?.keyword

        return when (searchType) {
            SearchFlagType.JOB_SEARCH -> {
                SearchResultViewData.HeaderResultData(
                    titleCount = totalCountYes,
                    workNatureCount = searchJobData?.type,
                    companyDutyCount = (searchJobData?.dutyList?.size ?: 0).run {
                        if (this > 0) searchJobData?.dutyList?.size else 0
                    },
                    enterKeyword = keyWord
                )
            }
            SearchFlagType.FAST_ON_JOB_SEARCH -> {

                // Fast search counts each selected list by its size, treats null lists as empty,
                // and sets workNatureCount to 0.
                SearchResultViewData.HeaderResultData(
                    titleCount = totalCountYes,
                    workNatureCount = 0,
                    companyDutyCount = searchJobData?.dutyList.orEmpty().size,
                    workAreaCount = searchJobData?.areaList.orEmpty().size,
                    partTimeJobCategoryCount = searchJobData?.searchRecommendHotkeyList.orEmpty().size,
                    workLocationCount = searchJobData?.getLocationSelectedCount(),
                    enterKeyword = keyWord
                )
            }
            SearchFlagType.WORK_SEARCH -> {
                val partTimeTypeList = searchJobData?.advancedData?.workTimeTypeList
                val salaryType = searchJobData?.advancedData?.salaryType
                // a first entry with no 0 is the "no matter" option and counts as no selection
                val workAllSelectCount = if ((partTimeTypeList?.size ?: 0) > 0) {
                    if (partTimeTypeList?.get(0)?.no == 0) 0 else partTimeTypeList?.size
                } else 0
                // Salary counts as one selection unless it is null, empty or "0"; for example "64"
                // gives 1.
                val treatAllSelectCount = if ((salaryType?.length ?: 0) > 0 && salaryType != "0") 1 else 0

                SearchResultViewData.HeaderResultData(
                    titleCount = totalCountYes,
                    workNatureCount = workAllSelectCount,
                    companyDutyCount = treatAllSelectCount,
                    enterKeyword = keyWord
                )
            }
        }
    }

}
