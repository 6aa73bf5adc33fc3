/*
 * Lets the user pick a salary type from a single-choice bottom sheet and then enter an amount for
 * that type, reporting the result through OnWorkTreatmentSelectedListener.
 * showWorkTreatmentBottomSheet must run first: it rebuilds salaryTypeList from the stored
 * search-condition JSON and creates customBottomSheet through setCustomBottomViewSheet. Confirming
 * a type other than "no matter" calls setSalaryBottomSheet, which puts an amount field into that
 * same customBottomSheet and checks the amount against the type's minimum before reporting it.
 * While the type sheet is open, the check-box adapter calls BottomSheetCountListener back with
 * selection counts, and the isFirst and canClick flags decide whether the confirm button is
 * enabled. loadFilterOptionListForTreatment is separate: it requests page 1 of the job search with
 * the recommend sort.
 */
package dorvovia.app1111.helper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobData.toSearchData
import com.lorderel.api.ApiManager
import dorvovia.app1111.Utils.FindJobMasaLogConnectListener
import com.lorderel.api.data.JobPost.BaseMenuType
import com.google.gson.Gson
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.CustomView.BottomSheetSalaryLayoutNew
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

/**
 * One instance keeps searchData across calls, so a salary type or range given once is offered
 * again when the sheet reopens with null arguments.
 */
class SearchWorkTreatmentHelper: BottomSheetCountListener {

    /**
     * Holds the last salary type and range passed in; showWorkTreatmentBottomSheet overwrites a
     * field only when its argument is non-null.
     */
    private var searchData: SearchData = SearchData()
    /**
     * setCustomBottomViewSheet sets this back to true, and the first multi-select count callback
     * clears it, so canClick can only be set from the count at that first callback.
     */
    private var isFirst = true // 是否第一次載入
    private var canClick = false ///查看更多時如果有資料則可以點擊第一項按鈕

    /**
     * Rebuilt on every showWorkTreatmentBottomSheet call, then used by getMinSalary and the tip
     * text, so both read whatever the last open left here.
     */
    private val salaryTypeList: MutableList<SalaryTypeData> = ArrayList()
    /**
     * Like customBottomSheet, reading it before setCustomBottomViewSheet has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetCheckBoxAdapter: BottomSheetCheckBoxAdapter
    lateinit var customBottomSheet: CustomBottomSheet

    /**
     * Replaced on each showWorkTreatmentBottomSheet call; both the type sheet and the amount sheet
     * report through it.
     */
    private var onWorkTreatmentSelectedListener: OnWorkTreatmentSelectedListener? = null

    /**
     * A "no matter" choice arrives as two empty strings with type number 0; an amount entered as
     * the start arrives with an empty end.
     */
    interface OnWorkTreatmentSelectedListener {
        fun onSelected(salaryRangeStart: String, salaryRangeEnd: String, salaryTypeData: BaseMenuType)
    }

    /**
     * The JVM name keeps this from clashing with the getter Kotlin generates for the public
     * lateinit property of the same name.
     */
    @JvmName("getCustomBottomSheet1")
    fun getCustomBottomSheet(): CustomBottomSheet {
        return customBottomSheet
    }

    /**
     * In single mode a positive count enables the visible confirm button, or clicks it at once
     * when it is hidden, so one tap applies the choice; a zero count disables it. In multi mode
     * moreCount > 0 swaps the button for the more layout. Example: a first multi callback with
     * isCheckCount 2 and moreCount 0 sets canClick, so a later callback with 0 checked still
     * leaves the button selected.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (isSingle) {
            if (isCheckCount > 0) {
                if (customBottomSheet.checkButton != null &&
                    customBottomSheet.checkButton.visibility == View.VISIBLE
                ) {
                    customBottomSheet.checkButton?.isSelected = true
                    customBottomSheet.checkButton?.isClickable = true
                } else {
                    customBottomSheet.checkButton?.callOnClick()
                }
            } else {
                customBottomSheet.checkButton?.isSelected = false
                customBottomSheet.checkButton?.isClickable = false
            }
        } else {
            // Shadows the property but returns the same instance.
            val customBottomSheet = getCustomBottomSheet()
            // canClick latches only on the first multi callback after setCustomBottomViewSheet;
            // later callbacks never change it.
            if (isFirst && isCheckCount > 0) canClick = true
            isFirst = false
            if (moreCount > 0) {
                customBottomSheet.checkButton.visibility = View.GONE
                customBottomSheet.moreLayout.visibility = View.VISIBLE
            } else {
                customBottomSheet.checkButton.visibility = View.VISIBLE
                customBottomSheet.moreLayout.visibility = View.GONE
                if (canClick) {
                    customBottomSheet.checkButton.isSelected = true
                } else if (isCheckCount > 0) {
                    customBottomSheet.checkButton.isSelected = true
                    customBottomSheet.checkButton.isClickable = true
                } else {
                    customBottomSheet.checkButton.isSelected = false
                    customBottomSheet.checkButton.isClickable = false
                }
            }
        }
    }

    //設置BottomSheet，並Override CheckBtn與清除按鈕事件
    fun setCustomBottomViewSheet(
        baseActivity: BaseActivity, title: String?, onClickListener: View.OnClickListener?,
        baseMenuTypes: ArrayList<BaseMenuType>?, des: ArrayList<BaseMenuType>?, single: Boolean
    ) {
        // Resetting both flags lets each new sheet judge its first count callback afresh.
        isFirst = true
        canClick = false
        val recyclerView = RecyclerView(baseActivity)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        // Passing this makes the adapter's count changes arrive in BottomSheetCountListener; des
        // is the list of preselected rows.
        bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, this)
        recyclerView.adapter = bottomSheetCheckBoxAdapter
        // Each call replaces both customBottomSheet and the adapter, so references taken earlier
        // still point to the old sheet.
        customBottomSheet = CustomBottomSheet(baseActivity, View.GONE, title, onClickListener, recyclerView, false)
        if (single) {
            customBottomSheet.showClearButton(false)
        }
        // Tapping the right text clears every check in the adapter.
        customBottomSheet.rightTextView.setOnClickListener { bottomSheetCheckBoxAdapter.clear() }
    }

    /**
     * Every validation failure in setSalaryBottomSheet goes through here, with a tip title and the
     * given message.
     */
    private fun salaryDialogListener(mFragment: JobBaseFragment, str: String, onDataCallBack: CustomDialogCallBack) {
        mFragment.showCustomDialog(mFragment.baseActivity.getString(R.string.title_tip), str, onDataCallBack, true)
    }

    /**
     * Builds the amount field on the existing customBottomSheet, so showWorkTreatmentBottomSheet
     * must have created it. sort 0 edits the range start and reports it at once; any other sort
     * edits the end, compares it with the start and reports both.
     */
    private fun setSalaryBottomSheet(mFragment: JobBaseFragment, sort: Int, searchData: SearchData, onDataCallBack: CustomDialogCallBack) {
        val mActivity = mFragment.baseActivity
        if (customBottomSheet.book != null) {
            customBottomSheet.book.visibility = View.GONE
        }
        customBottomSheet.setRightTextViewConfirm()
        customBottomSheet.setWrapHeight()
        val mSalaryLayout = BottomSheetSalaryLayoutNew(mActivity, searchData.advancedData.salaryData.no, true)
        // Comes from salaryTypeList by type number; a type not in the list gives 0, so the
        // below-minimum checks then reject only negative amounts.
        val minSalary: Int = getMinSalary(searchData.advancedData.salaryData.no)
        var hint = ""
        var list = ""
        // For sort 0 the label is the minimum and the extra text is the type description;
        // otherwise the label is the maximum and the extra text is the current start.
        if (sort == 0) {
            hint = mActivity.getString(R.string.min_salary)
            list = searchData.advancedData.salaryData.des ?: ""
        } else {
            hint = mActivity.getString(R.string.max_salary)
            list = searchData.advancedData.salaryRangeStart.toString()
        }

        mSalaryLayout.setSalaryHint(mActivity.getString(R.string.please_enter_word))
        customBottomSheet.addView(hint, {
            val salary = mSalaryLayout.salary
            // Null, empty or the literal "0" skips validation and shows the please-write-value
            // dialog naming the type.
            if (salary != null && salary.isNotEmpty() && salary != "0") {
                //薪資長度為數字類型皆可輸入 若小於該種類最低薪資，則跳窗提示用戶
                if (salary.toFloat() < minSalary && searchData.advancedData.salaryData.no == 4) {
                    salaryDialogListener(mFragment, String.format(mActivity.getString(R.string.hour_salary_cant_below), minSalary), onDataCallBack)
                    return@addView
                } else if (salary.toFloat() < minSalary && searchData.advancedData.salaryData.no == 2) {
                    salaryDialogListener(mFragment, String.format(mActivity.getString(R.string.day_salary_cant_below), minSalary), onDataCallBack)
                    return@addView
                } else if (salary.toFloat() < minSalary && searchData.advancedData.salaryData.no == 1) {
                    salaryDialogListener(mFragment, String.format(mActivity.getString(R.string.month_salary_cant_below), minSalary), onDataCallBack)
                    return@addView
                } else if (salary.toFloat() < minSalary && searchData.advancedData.salaryData.no == 8) {
                    salaryDialogListener(mFragment, String.format(mActivity.getString(R.string.year_salary_cant_below), minSalary), onDataCallBack)
                    return@addView
                } else if (salary.toFloat() < 0.01f && searchData.advancedData.salaryData.no == 64) {
                    salaryDialogListener(mFragment, String.format(mActivity.getString(R.string.count_salary_cant_below), 0.01f), onDataCallBack)
                    return@addView
                }
                // sort 0 reports the amount as the start with an empty end, then closes the sheet.
                if (sort == 0) {
                    onWorkTreatmentSelectedListener?.onSelected(salary, "", searchData.advancedData.salaryData)
                    customBottomSheet.dismiss()
                } else {
                    // Written into the passed SearchData before the comparison. An end of 0 skips
                    // the comparison. Example: start 30000 and end 25000 show the max-below-min
                    // dialog and report nothing.
                    searchData.advancedData.salaryRangeEnd = salary
                    if (searchData.advancedData.salaryRangeEnd?.toFloat() != 0f) {
                        if (searchData.advancedData.salaryRangeEnd.toFloat() < searchData.advancedData.salaryRangeStart.toFloat()) {
                            salaryDialogListener(mFragment, mActivity.getString(R.string.max_small_min), onDataCallBack)
                            return@addView
                        }
                    }
                    onWorkTreatmentSelectedListener?.onSelected(searchData.advancedData.salaryRangeStart, salary, searchData.advancedData.salaryData)
                }
            } else {
                mFragment.showCustomDialog(
                    mActivity.getString(R.string.title_tip),
                    String.format(mActivity.getString(R.string.please_write_value), searchData.advancedData.salaryData.des),
                    null
                )
            }
        }, list, mSalaryLayout, false)
        // Prefill: for types other than 64, a stored value containing a decimal point is dropped
        // and the field shows 0. Example: a start of 183.5 is cleared for type 4 but kept for type
        // 64.
        if (sort == 0) {
            if (searchData.advancedData.salaryData.no != 64 && searchData.advancedData.salaryRangeStart.contains(".")) {
                mSalaryLayout.salary = ""
                mSalaryLayout.setSalaryText(0f)
            } else {
                mSalaryLayout.salary = searchData.advancedData.salaryRangeStart
                mSalaryLayout.setSalaryText(searchData.advancedData.salaryRangeStart)
            }
        } else {
            if (searchData.advancedData.salaryData.no != 64 && searchData.advancedData.salaryRangeEnd.contains(".")) {
                mSalaryLayout.salary = ""
                mSalaryLayout.setSalaryText(0f)
            } else {
                mSalaryLayout.setSalary(searchData.advancedData.salaryRangeEnd.toFloatOrNull() ?: 0f)
                mSalaryLayout.setSalaryText(searchData.advancedData.salaryRangeEnd)
            }
        }
    }

    //取得最低薪資
    private fun getMinSalary(no: Int):Int{
        for(i in 0 until salaryTypeList.size){
            if(salaryTypeList[i].no == no){
                return salaryTypeList[i].min
            }
        }
        return 0
    }

    //獲得薪資類型
    private fun getSalaryTypeList(): List<SalaryTypeData> {
        val searchConditionTypeList = PreferenceHelper.getSearchConditionTypeList()
        if (searchConditionTypeList.isNotEmpty()) {
            return Gson().fromJson(searchConditionTypeList, AllSearchConditionTypeData::class.java)
                ?.arrSalaryType ?: emptyList()
        } else {
            return emptyList()
        }
    }

    //取得薪資 tip
    private fun getSalaryTip(): String? {
        val searchConditionTypeList = PreferenceHelper.getSearchConditionTypeList()
        if (searchConditionTypeList.isNotEmpty()) {
            return Gson().fromJson(searchConditionTypeList, AllSearchConditionTypeData::class.java)
                ?.salaryTip
        } else {
            return null
        }
    }

    /**
     * Reloads a list under the treatment (recommended) order with the filters left in
     * searchParam, from its first page, answering to the fragment.
     */
    fun loadFilterOptionListForTreatment(baseFragment: JobBaseFragment, searchParam: SearchParam?) {
        // A null param returns before the progress view is shown. Otherwise the caller's own
        // object is changed, so it keeps the new sort and page 1 afterwards.
        if (searchParam == null) return
        baseFragment.showProgressView()
        searchParam.fieldSort = BaseMenuType.RECOMMEND_LIST
        searchParam.currentPage = 1
        ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchParam, baseFragment.getUserData(),
            FindJobMasaLogConnectListener(baseFragment.baseActivity, searchParam.toSearchData().toJSONObject().toString(), true, baseFragment))
    }

    fun showWorkTreatmentBottomSheet(
        baseFragment: JobBaseFragment,
        salaryRangeStart: String?,
        salaryRangeEnd: String?,
        salaryTypeData: BaseMenuType?,
        onWorkTreatmentSelectedListener: OnWorkTreatmentSelectedListener
    ) {
        val mActivity = baseFragment.baseActivity
        this.onWorkTreatmentSelectedListener = onWorkTreatmentSelectedListener

        // Clearing first keeps repeated opens from piling up the entries added below.
        salaryTypeList.clear()
        salaryTypeList.addAll(ConvertUtils.INSTANCE.getSalaryItemEmpInfo(mActivity!!, ArrayList(getSalaryTypeList())))

        // A null argument keeps the value from an earlier call.
        salaryRangeStart?.let {
            searchData.advancedData.salaryRangeStart = salaryRangeStart
        }
        salaryRangeEnd?.let {
            searchData.advancedData.salaryRangeEnd = salaryRangeEnd
        }
        salaryTypeData?.let {
            searchData.advancedData.salaryData = salaryTypeData
        }

        val baseMenuType = ArrayList<BaseMenuType>()
        val baseMenuType_Check = ArrayList<BaseMenuType>()

        //加入不拘一項 與 以圖計價選項
        if (salaryTypeList.isNotEmpty()) {
            // The inserted entry, number 0, moves each real type up one index, and the tip
            // fallback relies on that.
            salaryTypeList.add(0, SalaryTypeData(0, mActivity.getString(R.string.job_no_matter)))

            // Type 64 is appended at the end only when the source list lacks it.
            var hasBidItem = false
            for (i in salaryTypeList.indices) {
                if (salaryTypeList[i].no == 64) {
                    hasBidItem = true
                }
            }

            if (!hasBidItem) {
                salaryTypeList.add(
                    SalaryTypeData(
                        64,
                        mActivity.getString(R.string.pic_salary_search)
                    )
                )
            }
        }

        // Rows follow list order; when a salaryType string is stored, the row whose number equals
        // its integer value is preselected. Example: salaryType "2" preselects row number 2.
        if (searchData.advancedData != null &&
            searchData.advancedData?.salaryType != null &&
            searchData.advancedData?.salaryType?.isNotEmpty()!!
        ) {
            //若已有薪資類型 則將該選項勾選
            for (i in salaryTypeList.indices) {
                val baseMenuTypeItem = BaseMenuType(
                    salaryTypeList[i].no, salaryTypeList[i].des
                )
                baseMenuType.add(baseMenuTypeItem)
                val selectedItem = searchData.advancedData?.salaryType?.toInt()
                if (selectedItem == baseMenuTypeItem.no) {
                    baseMenuType_Check.add(baseMenuTypeItem)
                }
            }
        } else { //一般狀況
            for (i in salaryTypeList.indices) {
                val baseMenuTypeItem = BaseMenuType(
                    salaryTypeList[i].no,
                    salaryTypeList[i].des
                )
                baseMenuType.add(baseMenuTypeItem)
            }
        }

        // The sheet is single choice, so the confirm handler reads only the first checked entry.
        setCustomBottomViewSheet(
            mActivity,
            mActivity.getString(R.string.salary_pay), { v ->
                val typelist: List<BaseMenuType> = bottomSheetCheckBoxAdapter.des
                if (typelist != null && typelist.isNotEmpty()) {
                    val baseMenuType = typelist[0]
                    val baseMenuType2 = BaseMenuType(baseMenuType.no, baseMenuType.des)
                    // Number 0 closes the sheet and reports an empty range.
                    if (baseMenuType.no == 0) { //若選定為不拘一項
                        customBottomSheet.dismiss()
                        onWorkTreatmentSelectedListener?.onSelected("", "", BaseMenuType(0, mActivity.getString(R.string.job_no_matter)))
                    } else {
                        // A fresh SearchData carries the chosen type and range into the amount
                        // sheet. The stored range is cleared when the chosen number differs from
                        // the stored salaryType. Example: stored "1" with type 4 chosen empties
                        // both ends, so the field starts blank.
                        val tmpSearchData = SearchData()
                        tmpSearchData.advancedData.salaryData = baseMenuType2
                        if (baseMenuType.no.toString() != searchData.advancedData?.salaryType) {
                            searchData.advancedData.salaryRangeStart = ""
                            searchData.advancedData.salaryRangeEnd = ""
                        }
                        tmpSearchData.advancedData.salaryRangeStart = searchData.advancedData.salaryRangeStart
                        tmpSearchData.advancedData.salaryRangeEnd = searchData.advancedData.salaryRangeEnd
                        // Both callbacks are empty, so closing a validation dialog triggers
                        // nothing more.
                        setSalaryBottomSheet(baseFragment, 0, tmpSearchData, object : CustomDialogCallBack {
                            override fun dataCallBack() {}
                            override fun dataCallBack(editstr: String) {}
                        })
                    }
                }
            }, baseMenuType, baseMenuType_Check, true
        )

        var strSalaryTip = getSalaryTip()
        if (strSalaryTip.isNullOrEmpty()) {
            // When no tip is stored, the text is built from the min of the third entry, which
            // after the "no matter" insert at index 0 is the second salary type from the list,
            // and the min of the second entry. A list without an index 2 leaves the tip empty.
            val minSalary = salaryTypeList.getOrNull(2)?.min
            val maxSalary = salaryTypeList.getOrNull(1)?.min
            strSalaryTip = if (minSalary != null) String.format(mActivity.getString(R.string.description), minSalary, minSalary, maxSalary) else ""
        }
        customBottomSheet.setSalaryTab(strSalaryTip)
        customBottomSheet.rightTextView.visibility = View.VISIBLE
        // When a type other than "no matter" was preselected and the sheet's isFirst flag is set,
        // a programmatic click on confirm goes straight to amount entry for that type.
        if (baseMenuType_Check.size > 0 &&
            baseMenuType_Check[0].no != 0 &&
            customBottomSheet.isFirst
        ) {
            customBottomSheet.checkButton.callOnClick()
        }
        // Called last, after the rows, the tip and the right text are all set.
        customBottomSheet.show()
    }
}
