/*
 * Lets the user build a company search from a keyword, a location, industries, exclusions and
 * several company attributes, then either hands the conditions to a waiting listener or opens a
 * result list. One SearchData held in mSearchData is the working object: each picker, dialog and
 * callback edits it and writes it back to DataManager under SEARCH_DATA_COMPANY, so a later
 * onCreateView restores the same conditions. The setter of mSearchData attaches a listener that
 * starts a debounced count query, and the count is shown on the search button. Views are bound in
 * onCreateView, static labels are set in onViewCreated, and onResume then overwrites the value
 * labels from the data, so new rows must follow that order. The option catalogs come from
 * allSearchConditionTypeData, which onCreateView parses from a stored JSON string while it is
 * still null.
 */
package dorvovia.app1111.view.Search

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import dorvovia.app1111.R
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.SearchRecordType
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class SearchCompanyMoreFragment : SearchBaseFragment(), KeyWordListener, CustomDialogCallBack {
    /**
     * Taken from DataManager's SEARCH_AREA_HASHMAP entry when one exists; otherwise onCreateView
     * asks SearchConditionManager to load the areas and this map stays empty.
     */
    private var listDataHashMap = HashMap<String, MultiListData>()

    /**
     * Read only in onCreateView to hide the keyword row, so setFromReset must be called before the
     * view is created to have any effect.
     */
    private var isFromReset = false
    /**
     * Set to this fragment in onCreateView and passed to every dialog, so dialog results come back
     * through dataCallBack.
     */
    private var customDialogCallBack: CustomDialogCallBack? = null
    private var tvClear: TextView? = null
    private var tvArea: TextView? = null
    private var tvIndustryCategoryText: TextView? = null
    private var tvCompanyTypeText: TextView? = null
    private var tvCapitalText: TextView? = null
    private var tvEmployeeCountText: TextView? = null
    private var tvEmployeeBenefitsText: TextView? = null
    private var excludeCompanyText: TextView? = null
    private var excludeIndustryText: TextView? = null
    /**
     * The setter keeps the result of value.copy(), not the assigned object, and moves the update
     * listener from the old object to the new one, so only the current object can schedule a count
     * query. The listener ignores the property name it receives and always passes the whole
     * object. The setter itself never calls debounceGetTotalSearchCount. Because the field is a
     * copy, each handler below writes mSearchData back to DataManager after changing it.
     */
    private var mSearchData = SearchData()
        set(value) {
            field.onValueUpdated = null //清空舊物件的監聽
            val new = value.copy()
            new.onValueUpdated = { propertyName ->
                debounceGetTotalSearchCount(new)
            }
            field = new
        }

    private var searchText: TextView? = null
    private var tvSearchArea: TextView? = null
    private var tvIndustryCategory: TextView? = null
    private var tvExcludeText: TextView? = null
    private var tvExcludeCompany: TextView? = null
    private var tvExcludeIndustry: TextView? = null
    private var tvCompanyRestriction: TextView? = null
    private var tvCompanyType: TextView? = null
    private var tvCapital: TextView? = null
    private var tvEmployeeCount: TextView? = null
    private var tvEmployeeBenefits: TextView? = null
    /**
     * Set through setFilter. Together with a non-null onJobListHandle, it makes the search button
     * pass the data to that listener and go back instead of opening a result list.
     */
    private var isfilter = false
    private var onJobListHandle: FilterSearchListener? = null
    /**
     * One click handler serves every row and button and dispatches by view id. arrOption (the
     * options shown) and itemGroupList (the current selection) are created fresh on each click and
     * are passed to the shared bottom sheet.
     */
    var onClickListener = View.OnClickListener { view ->
        val arrOption: ArrayList<BaseMenuType> = ArrayList()
        val itemGroupList: ArrayList<BaseMenuType> = ArrayList()
        when (view.id) {
            R.id.search_keyword -> {
                val keywordFragment =
                    JobKeyWordSearchFragment()
                // Passes the current keyword text and this fragment as KeyWordListener, so the
                // chosen keyword returns through KeyWordListener(key). The 53 is passed through as
                // given.
                keywordFragment.setData(searchText!!.text.toString(), this, 53)
                gotoNextPage(keywordFragment, null, true)
            }

            // The area picker reports back through searchCallback, whose type 2 branch stores
            // areaList. The 10 is passed as the picker's max count argument.
            R.id.search_area_layout -> gotoNextPage(
                SearchJobAreaFragment.newInstanceWithMaxCount(
                    searchCallback,
                    DataManagerKey.SEARCH_DATA_COMPANY,
                    10
                )!!, null, true
            )

            // Requests the location permissions; workAreaPermissionLauncher handles the result.
            R.id.image_area -> workAreaPermissionLauncher.launch(locationPermissions)

            // Opens the industry picker with the stored trade options and the current tradeList.
            // The 3 matches the searchCallback branch that stores the result in tradeList.
            R.id.industry_category_layout -> searchTypeAndTrade(
                PreferenceHelper.getTradeList(),
                mSearchData.tradeList,
                searchCallback,
                3,
                6
            )

            // Opens only when the attribute catalog is loaded; otherwise the tap does nothing.
            R.id.company_type_layout -> if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrAttribute != null) {
                itemGroupList.clear()
                // Preselects the current choices; a null attributeList leaves the selection empty.
                mSearchData.advancedData.attributeList?.let {
                    itemGroupList.addAll(it)
                }
                arrOption.clear()
                arrOption.addAll(allSearchConditionTypeData!!.arrAttribute)
                // A "no matter" entry with id 0 is inserted first. With three catalog options the
                // sheet therefore shows four rows, and the first row means no restriction.
                arrOption.add(
                    0,
                    BaseMenuType(
                        0,
                        this.getTranslatedText(core_lib.R.string.resume_nomatter)
                    )
                )

                // Every attribute row reuses this bottom sheet. The third argument is false here
                // and for benefits, and true for capital and staff count.
                setCustomBottomSheet(arrOption, itemGroupList, false, 1)
                val mCustomBottomSheet = customBottomSheet
                mCustomBottomSheet.setBottomSheetTitle(
                    getTranslatedText(core_lib.R.string.search_companyNature)
                )
                // The confirm listener is replaced each time the sheet opens, so it always writes
                // into the field of the row that opened it.
                mCustomBottomSheet.checkButton.setOnClickListener {
                    setTvDesList(tvCompanyTypeText)

                    // Takes the selection from getDes, stores it in attributeList, assigns
                    // advancedData back and persists the whole object before the sheet closes.
                    val advancedData = mSearchData.advancedData
                    advancedData.attributeList = getDes()
                    mSearchData.advancedData = advancedData
                    DataManager.getInstance(baseActivity)
                        .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    mCustomBottomSheet.dismiss()
                }
                mCustomBottomSheet.show()
            }

            // Same flow as company type, except that the selection is stored in
            // advanceCompanyData.capitalTypeList.
            R.id.capital_layout -> if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrCapital != null) {
                itemGroupList.clear()
                itemGroupList.addAll(
                    mSearchData.advanceCompanyData.capitalTypeList
                )
                arrOption.clear()
                arrOption.addAll(
                    allSearchConditionTypeData!!
                        .arrCapital
                )
                arrOption.add(
                    0,
                    BaseMenuType(
                        0,
                        this.getTranslatedText(core_lib.R.string.resume_nomatter)
                    )
                )
                setCustomBottomSheet(arrOption, itemGroupList, true, 1)
                val mCustomBottomSheet = customBottomSheet
                mCustomBottomSheet.setBottomSheetTitle(
                    getTranslatedText(core_lib.R.string.search_capitalAmount)
                )
                mCustomBottomSheet.checkButton.setOnClickListener {
                    setTvDesList(tvCapitalText)

                    val advanceCompanyData = mSearchData.advanceCompanyData
                    advanceCompanyData.capitalTypeList = getDes()
                    mSearchData.advanceCompanyData = advanceCompanyData
                    DataManager.getInstance(baseActivity)
                        .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    mCustomBottomSheet.dismiss()
                }
                mCustomBottomSheet.show()
            }

            // Same flow for staff count; the selection is stored in
            // advanceCompanyData.staffTypeList.
            R.id.employee_count_layout -> if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrStaff != null) {
                itemGroupList.clear()
                itemGroupList.addAll(
                    mSearchData.advanceCompanyData.staffTypeList
                )
                arrOption.clear()
                arrOption.addAll(
                    allSearchConditionTypeData!!
                        .arrStaff
                )
                arrOption.add(
                    0,
                    BaseMenuType(
                        0,
                        this.getTranslatedText(core_lib.R.string.resume_nomatter)
                    )
                )
                setCustomBottomSheet(arrOption, itemGroupList, true, 1)
                val mCustomBottomSheet = customBottomSheet
                mCustomBottomSheet.setBottomSheetTitle(
                    getTranslatedText(core_lib.R.string.resume_employeeCount)
                )
                mCustomBottomSheet.checkButton.setOnClickListener {
                    setTvDesList(tvEmployeeCountText)

                    val advanceCompanyData = mSearchData.advanceCompanyData
                    advanceCompanyData.staffTypeList = getDes()
                    mSearchData.advanceCompanyData = advanceCompanyData
                    DataManager.getInstance(baseActivity)
                        .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    mCustomBottomSheet.dismiss()
                }
                mCustomBottomSheet.show()
            }

            R.id.employee_benefits_layout -> {
                // Same flow for benefits. The option list is the one onCreateView replaced from
                // ConvertUtils, and the selection is saved through setBenefitTypeList.
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrBenefit != null) {
                    itemGroupList.clear()
                    itemGroupList.addAll(
                        mSearchData.advanceCompanyData.benefitList
                    )
                    arrOption.clear()
                    arrOption.addAll(
                        allSearchConditionTypeData!!
                            .arrBenefit
                    )
                    arrOption.add(
                        0,
                        BaseMenuType(
                            0,
                            this
                                .getTranslatedText(core_lib.R.string.resume_nomatter)
                        )
                    )

                    setCustomBottomSheet(arrOption, itemGroupList, false, 1)
                    val mCustomBottomSheet = customBottomSheet
                    mCustomBottomSheet.setBottomSheetTitle(
                        getTranslatedText(core_lib.R.string.search_benefitsSystem)
                    )
                    mCustomBottomSheet.checkButton.setOnClickListener {
                        setTvDesList(tvEmployeeBenefitsText)

                        val advanceCompanyData = mSearchData.advanceCompanyData
                        advanceCompanyData.setBenefitTypeList(getDes())
                        mSearchData.advanceCompanyData = advanceCompanyData
                        DataManager.getInstance(baseActivity)
                            .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                        mCustomBottomSheet.dismiss()
                    }
                    mCustomBottomSheet.show()
                }
            }

            R.id.exclude_company_layout -> {
                // Builds the dialog hint so that the search_halfWidthComma text appears in blue
                // inside the search_multiKeywordsCommaSeparated text.
                val spannableString = TextMethod.changeColorFromText(
                    getTranslatedText(core_lib.R.string.search_multiKeywordsCommaSeparated),
                    getTranslatedText(core_lib.R.string.search_halfWidthComma),
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.blue
                    )
                )
                // The edited text comes back through dataCallBack(editstr). A null or empty stored
                // value opens the dialog with an empty field.
                showCustomDialogCloseCount(
                    getTranslatedText(core_lib.R.string.search_excludeCompany),
                    spannableString, true,
                    if (mSearchData.excludeCompany == null || mSearchData.excludeCompany!!.isEmpty()) "" else mSearchData.excludeCompany,
                    null,
                    customDialogCallBack
                )
            }

            // Same picker as industries, but the 10 matches the searchCallback branch that stores
            // excludeTradeList.
            R.id.exclude_industry_layout -> searchTypeAndTrade(
                PreferenceHelper.getTradeList(),
                mSearchData.excludeTradeList,
                searchCallback,
                10,
                6
            )

            // A search needs at least one of keyword, area codes or trade codes. Company
            // attributes or exclusions alone get the "too few conditions" dialog instead.
            R.id.search_button -> if (mSearchData.keyword.isNotEmpty() ||
                mSearchData.areaCodeListString.isNotEmpty() ||
                mSearchData.tradeCodeListString.isNotEmpty()
            ) {
                // In filter mode the record is saved, the conditions are given to onJobListHandle,
                // and this screen closes.
                if (isfilter && onJobListHandle != null) {
                    SearchHistoryManager.saveSearchRecord(
                        SearchRecordType.Company, mSearchData
                    )
                    onJobListHandle?.onFilterSearch(mSearchData)
                    gotoBack()
                } else {
                    SearchHistoryManager.saveSearchRecord(
                        SearchRecordType.Company, mSearchData
                    )
                    // Reads the company search history and takes its last entry, at index size -
                    // 1, for the analytics event.
                    val list =
                        SearchHistoryManager.getSearchHistory(
                            SearchRecordType.Company
                        )
                    val index = list.size - 1
                    sendFirebaseSearch(
                        getString(R.string.event_job_search_company_title),
                        list[index],
                        true
                    )

                    // Setting the flag makes a later onCreateView rerun the count query for the
                    // restored conditions.
                    SearchHelper.isInputCompanySearch = true
                    val companySearchListFragment = CompanySearchListFragment()
                    companySearchListFragment.setData(mSearchData, false)
                    gotoNextPage(companySearchListFragment)
                }
            } else {
                showCustomDialog(
                    getTranslatedText(core_lib.R.string.search_tooFewConditions),
                    getTranslatedText(core_lib.R.string.search_enterRequiredFieldForSearch),
                    customDialogCallBack, true
                )
            }

            R.id.img_cancel -> gotoBack()
            R.id.clear_btn -> {
                //全部清空
                mSearchData = SearchData()
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                val nomatter = getTranslatedText(core_lib.R.string.resume_nomatter)
                val pleaseSelect = getTranslatedText(core_lib.R.string.g_pleaseSelect)

                searchText?.text = ""
                // Selection rows go back to "please select"; the attribute and exclusion rows
                // below go back to "no matter".
                tvArea?.text = pleaseSelect                    //工作地區
                tvIndustryCategoryText?.text = pleaseSelect    //產業類別
                tvCompanyTypeText?.text = nomatter             //企業性質
                tvCapitalText?.text = nomatter                 //資本額
                tvEmployeeCountText?.text = nomatter           //員工人數
                tvEmployeeBenefitsText?.text = nomatter        //員工福利

                excludeCompanyText?.text = nomatter
                excludeIndustryText?.text = nomatter

                // Clears the flag so a re-created view skips the count query, and restores the
                // plain button label.
                SearchHelper.isInputCompanySearch = false
                tvSearchButton?.text =
                    getTranslatedText(core_lib.R.string.search_saveAndSearch)
                // Cancels a count query still in its delay, which could otherwise write a stale
                // total onto the button after the reset.
                searchDebounceJob?.cancel()
            }
        }
    }
    /**
     * Injected by Koin; here it only parses the stored search condition catalog.
     */
    private val gson: Gson by inject()
    private var tvSearchButton: TextView? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. One granted permission is enough to read the location: for example,
     * coarse granted and fine denied still runs the update. If no permission is granted, the
     * permission dialog is shown instead.
     */
    private val workAreaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> // 檢查定位權限回調
        permissions.forEach { (_, value) ->
            if (value) {
                updateAreaFromCurrentLocation()
                return@registerForActivityResult
            }
        }

        displayLocationPermissionDialog()
    }

    /**
     * The pending count query. Cancelling it before each launch keeps at most one query per
     * screen.
     */
    private var searchDebounceJob: Job? = null

    /**
     * Receives the keyword chosen in JobKeyWordSearchFragment. A null key is stored as an empty
     * string, so the search button's check stays a plain isNotEmpty.
     */
    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        mSearchData.keyword = key ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater
            .inflate(R.layout.more_company_layout, container, false)

        // Must be set before any dialog is opened, since the dialogs receive this field.
        customDialogCallBack = this
        //初始化搜尋參數
        if (DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_DATA_COMPANY) != null
        ) {
            // Restores the shared conditions. Through the setter the fragment works on a copy of
            // the stored object.
            mSearchData =
                DataManager.getInstance(baseActivity)
                    .getData(DataManagerKey.SEARCH_DATA_COMPANY) as SearchData
        } else {
            // On first use, starts empty and stores the object so later handlers and screens find
            // an entry.
            mSearchData = SearchData()
            DataManager.getInstance(baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        }
        //更新搜尋結果筆數
        if (SearchHelper.isInputCompanySearch) {
            // Restoring through the setter starts no query, so the count is refreshed here. This
            // happens only after an earlier search or count from this screen has set the flag.
            debounceGetTotalSearchCount(mSearchData)
        }

        val relative_keytype = view.findViewById<RelativeLayout>(R.id.industry_category_layout)
        val relative_letterproficiency = view.findViewById<RelativeLayout>(R.id.search_area_layout)
        val relative_certificate = view.findViewById<RelativeLayout>(R.id.company_type_layout)
        val relative_drivinglicence = view.findViewById<RelativeLayout>(R.id.capital_layout)
        val relative_kwords = view.findViewById<RelativeLayout>(R.id.employee_count_layout)
        val relative_seq = view.findViewById<RelativeLayout>(R.id.employee_benefits_layout)
        val company = view.findViewById<RelativeLayout>(R.id.exclude_company_layout)
        val industry = view.findViewById<RelativeLayout>(R.id.exclude_industry_layout)

        view.findViewById<ImageView>(R.id.image_area)?.setOnClickListener(onClickListener)
        tvSearchButton = view.findViewById(R.id.search_button)
        tvSearchButton?.setOnClickListener(onClickListener)
        searchText = view.findViewById(R.id.search_text)
        val relative_keyword = view.findViewById<RelativeLayout>(R.id.search_keyword)
        // The keyword row is hidden when setFromReset(true) was called before this point.
        relative_keyword?.visibility = if (this.isFromReset
        ) View.GONE
        else View.VISIBLE
        tvArea = view.findViewById(R.id.search_bar_area)
        tvIndustryCategoryText = view.findViewById(R.id.industry_category_text)
        tvCompanyTypeText = view.findViewById(R.id.company_type_text)
        tvCapitalText = view.findViewById(R.id.capital_text)
        tvEmployeeCountText = view.findViewById(R.id.employee_count_text)
        tvEmployeeBenefitsText = view.findViewById(R.id.employee_benefits_text)
        excludeCompanyText = view.findViewById(R.id.exclude_company_count)
        excludeIndustryText = view.findViewById(R.id.exclude_industry_count)

        tvSearchArea = view.findViewById(R.id.search_area)
        tvIndustryCategory = view.findViewById(R.id.industry_category)
        tvExcludeText = view.findViewById(R.id.exclude_text)
        tvExcludeCompany = view.findViewById(R.id.exclude_company)
        tvExcludeIndustry = view.findViewById(R.id.exclude_industry)
        tvCompanyRestriction = view.findViewById(R.id.company_restriction)
        tvCompanyType = view.findViewById(R.id.company_type)
        tvCapital = view.findViewById(R.id.capital)
        tvEmployeeCount = view.findViewById(R.id.employee_count)
        tvEmployeeBenefits = view.findViewById(R.id.employee_benefits)

        val basic_onditions = view.findViewById<TextView>(R.id.basic_onditions)
        // The required marker is wrapped in a font tag, so Html.fromHtml draws it in teal after
        // the heading text.
        val context_basic = (
                getTranslatedText(core_lib.R.string.search_basicRequirements)
                        + "<font color=\"#58C1C0\">"
                        + getTranslatedText(core_lib.R.string.resume_requiredWithBrackets)
                        + "</font>")
        basic_onditions?.text = Html.fromHtml(
            context_basic, Html.FROM_HTML_MODE_COMPACT
        )

        val img_cancel = view.findViewById<ImageView>(R.id.img_cancel)
        tvClear = view.findViewById(R.id.clear_btn)
        relative_keyword?.setOnClickListener(onClickListener)
        img_cancel?.setOnClickListener(onClickListener)
        tvClear?.setOnClickListener(onClickListener)
        relative_letterproficiency?.setOnClickListener(onClickListener)
        relative_keytype?.setOnClickListener(onClickListener)
        relative_certificate?.setOnClickListener(onClickListener)
        relative_drivinglicence?.setOnClickListener(onClickListener)
        relative_kwords?.setOnClickListener(onClickListener)
        relative_seq?.setOnClickListener(onClickListener)
        company?.setOnClickListener(onClickListener)
        industry?.setOnClickListener(onClickListener)

        //工作地區
        if (DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null
        ) {
            // With no cached area map, the list is loaded from context and listDataHashMap keeps
            // its empty initial map.
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap =
                DataManager.getInstance(baseActivity)
                    .getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }

        // Parses the stored catalog JSON only when nothing is loaded yet. An empty stored string
        // leaves the catalog null.
        if (allSearchConditionTypeData == null) {
            if (PreferenceHelper.getSearchConditionTypeList().isNotEmpty()) {
                val strData = PreferenceHelper.getSearchConditionTypeList()
                val searchConditionTypeData =
                    gson.fromJson(strData, AllSearchConditionTypeData::class.java)
                allSearchConditionTypeData = searchConditionTypeData
            }
        }
        // Replaces the benefit options with the list ConvertUtils builds for the "FIND_BF" key.
        // With no context the list becomes null, and the benefits row then opens no sheet.
        allSearchConditionTypeData!!.arrBenefit =
            context?.let { ConvertUtils.INSTANCE.getSearchJobEmpInfo(it, "FIND_BF") }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending count from writing to views that belong to the destroyed view.
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        // Detaches the listener, so later changes to the data schedule no count query while no
        // view exists.
        mSearchData.onValueUpdated = null
    }

    /**
     * Updates the search button label with the result count. The query runs only when at least one
     * required condition (keyword, area or trade) is present; otherwise the plain label is
     * restored and any pending job is cancelled.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        // All three required conditions are empty, so no query is sent and any waiting one is
        // dropped.
        if (!data.keyword.isNotEmpty() && !data.areaCodeListString.isNotEmpty() && !data.tradeCodeListString.isNotEmpty()) {
            searchDebounceJob?.cancel()
            tvSearchButton?.text =
                getTranslatedText(core_lib.R.string.search_saveAndSearch)
            return
        }

        // Cancelling before each launch debounces the queries. For example, three edits 30 ms
        // apart each cancel the previous job during its 100 ms delay, so only the third query is
        // sent, about 100 ms after the last edit.
        searchDebounceJob?.cancel()
        searchDebounceJob = lifecycleScope.launch {
            try {
                delay(100)
                // The fragment may be detached by the time the delay ends; in that case nothing is
                // queried.
                if (isAdded) {
                    // Marks that this screen has a counted search, so onCreateView recounts after
                    // the view is re-created.
                    SearchHelper.isInputCompanySearch = true
                    SearchHelper.getCompanySearchTotalCount(data) { total ->
                        if (total != -1) {
                            val search = getTranslatedText(core_lib.R.string.search_saveAndSearch)
                            tvSearchButton?.text = String.format(
                                Locale.getDefault(), "%s (%s)", search, total.toCountDisplayText()
                            )
                        } else {
                            tvSearchButton?.text = getTranslatedText(core_lib.R.string.search_saveAndSearch)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Cancelling during delay throws CancellationException, which is expected and not
                // reported; any other error is sent to Crashlytics with its message and cause.
                if (e !is CancellationException) {
                    val exception = Exception("debounceGetTotalSearchCount 記錄錯誤\n${e.message}\n${e.cause}")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    /**
     * Receives picker results by type: 2 for areas, 3 for industries and 10 for excluded
     * industries. Each branch needs a non-null list.
     */
    private val searchCallback: SearchCallback =
        object : SearchCallback {
            override fun searchPosition(type: Int, list: ArrayList<BaseOptionType>?) {
                when (type) {
                    2 -> {
                        mSearchData.areaList = list!!
                        // The area label is built with the extra arguments null and true, which
                        // the other two branches do not pass.
                        if (tvArea != null) tvArea!!.text =
                            getIndustryList(list, null, true) ?: ""
                    }

                    3 -> {
                        mSearchData.tradeList = list!!
                        if (tvIndustryCategoryText != null) tvIndustryCategoryText!!.text =
                            getIndustryList(list) ?: ""
                    }

                    10 -> {
                        mSearchData.excludeTradeList = list!!
                        if (excludeIndustryText != null) {
                            val industry = getIndustryList(list)
                            excludeIndustryText!!.text = industry ?: ""
                        }
                    }
                }
                // Persists after every callback, including a type with no branch, which stores the
                // data unchanged.
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
            }
        }

    /**
     * The no-argument dialog callback needs no action here.
     */
    override fun dataCallBack() {}

    /**
     * Stores the text as given, including null. The label shows "no matter" for null or empty text
     * and the raw text otherwise.
     */
    override fun dataCallBack(editstr: String?) {
        mSearchData.excludeCompany = editstr
        if (mSearchData.excludeCompany == null || mSearchData.excludeCompany!!.isEmpty()) {
            excludeCompanyText
                ?.setText(getTranslatedText(core_lib.R.string.resume_nomatter))
        } else excludeCompanyText?.text = mSearchData.excludeCompany
    }

    /**
     * Sets the fixed titles, hints and default values. It runs from onViewCreated, so onResume
     * later overwrites the value labels with the stored conditions.
     */
    private fun translatedTextOnView() {
        tvClear?.text = getTranslatedText(core_lib.R.string.resume_clean)
        //輸入框
        searchText?.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        //上班縣市
        tvSearchArea?.text =
            getTranslatedText(core_lib.R.string.search_companyLocation)
        tvArea?.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
        tvArea?.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
        //產業類別
        tvIndustryCategory?.text =
            getTranslatedText(core_lib.R.string.search_companyIndustry)
        tvIndustryCategoryText?.hint =
            getTranslatedText(core_lib.R.string.resume_nomatter)
        tvIndustryCategoryText?.text =
            getTranslatedText(core_lib.R.string.g_pleaseSelect)

        tvExcludeText?.text = getTranslatedText(core_lib.R.string.search_excludeKeywords)
        tvExcludeCompany?.text = getTranslatedText(core_lib.R.string.search_excludeCompany)
        tvExcludeIndustry?.text = getTranslatedText(core_lib.R.string.search_excludeIndustry)
        tvCompanyRestriction?.text = getTranslatedText(core_lib.R.string.search_companyConditions)
        tvCompanyType?.text = getTranslatedText(core_lib.R.string.search_companyNature)
        tvCompanyTypeText?.hint =
            getTranslatedText(core_lib.R.string.resume_nomatter)
        tvCapital?.text = getTranslatedText(core_lib.R.string.search_capitalAmount)
        tvCapitalText?.hint =
            getTranslatedText(core_lib.R.string.resume_nomatter)
        tvEmployeeCount?.text =
            getTranslatedText(core_lib.R.string.resume_employeeCount)
        tvEmployeeCountText?.hint =
            getTranslatedText(core_lib.R.string.resume_nomatter)
        tvEmployeeBenefits?.text =
            getTranslatedText(core_lib.R.string.search_benefitsSystem)
        tvEmployeeBenefitsText?.hint =
            getTranslatedText(core_lib.R.string.resume_nomatter)

        //搜尋
        tvSearchButton?.text =
            getTranslatedText(core_lib.R.string.search_saveAndSearch)
    }

    /**
     * Runs only when the catalog is loaded. It refreshes every value label from mSearchData each
     * time the screen returns, for example after the keyword or area picker closes.
     */
    override fun onResume() {
        super.onResume()
        if (allSearchConditionTypeData != null) {
            if (mSearchData != null) {
                if (mSearchData.keyword != null) {
                    searchText?.text = mSearchData.keyword
                }
                if (mSearchData.areaList != null) {
                    tvArea?.text =
                        getIndustryList(mSearchData.areaList, null, true)
                }
                if (mSearchData.tradeList != null) {
                    tvIndustryCategoryText?.text =
                        getIndustryList(mSearchData.tradeList)
                }
                if (mSearchData.advancedData.attributeList != null) {
                    tvCompanyTypeText!!.text = getDesText(mSearchData.advancedData.attributeList)
                }
                // The capital, staff and benefit lists are shown through getDesText without a null
                // check, unlike attributeList above.
                tvCapitalText?.text =
                    getDesText(mSearchData.advanceCompanyData.capitalTypeList)
                tvEmployeeCountText?.text =
                    getDesText(mSearchData.advanceCompanyData.staffTypeList)
                tvEmployeeBenefitsText?.text =
                    getDesText(mSearchData.advanceCompanyData.benefitList)

                if (mSearchData.excludeCompany == null || mSearchData.excludeCompany!!.isEmpty()) {
                    excludeCompanyText
                        ?.setText(getTranslatedText(core_lib.R.string.resume_nomatter))
                } else excludeCompanyText?.text = mSearchData.excludeCompany

                if (mSearchData.excludeTradeList != null) {
                    // The excluded industries are shown here with getExcludeIndustryText, while
                    // searchCallback uses getIndustryList for the same field.
                    excludeIndustryText?.text = getExcludeIndustryText(
                        mSearchData.excludeTradeList
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
    }

    /**
     * isfilter and onJobListHandle are read only when the search button is tapped, so this can be
     * called any time before that.
     */
    fun setFilter(filter: Boolean, onJobListHandle: FilterSearchListener?) {
        isfilter = filter
        this.onJobListHandle = onJobListHandle
    }

    fun setFromReset(isFromReset: Boolean) {
        this.isFromReset = isFromReset
    }

    /**
     * The single option from the current location replaces any earlier area list, and the area
     * label is rebuilt the same way as in searchCallback's type 2 branch.
     */
    private fun updateAreaFromCurrentLocation() { //取定位
        getCurrentLocation({ selectedOption ->
            mSearchData.areaList = arrayListOf(selectedOption)
            tvArea?.text = getIndustryList(mSearchData.areaList, null, true)
        })
    }
}
