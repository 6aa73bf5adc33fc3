/*
 * Converts stored job conditions into SearchData, formats salary and search-condition text for
 * display, builds a change-condition body from SearchData, and requests company or job result
 * counts. convertToSearchData pairs each comma-separated code string with its matching name string
 * by position, so the two must stay in the same order. The count helpers are asynchronous and
 * report through a callback, passing -1 when the response is not 200 or has no data. The input
 * flags are shared mutable state on this singleton, while the hint flag reads and writes
 * PreferenceHelper directly.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.AdvancedType
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.SearchConditionInfo
import com.google.gson.Gson

import dorvovia.app1111.ChangeType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SearchHelper : KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a Gson definition must be registered before
     * getAllSearchConditionTypeData runs.
     */
    private val gson: Gson by inject()

    var isInputWorkSearch = false
    var isInputCompanySearch = false
    var isInputJobSearch = false
    var searchResultApplicationBoxHintWatched: Boolean
        get() = PreferenceHelper.searchResultApplicationBoxHintWatched
        set(value) {
            PreferenceHelper.searchResultApplicationBoxHintWatched = value
        }

    /**
     * Picks the wording by which bounds are present: both give the range string, only min the
     * above string, only max the below string, and neither gives an empty string even when type is
     * set. A null type is printed as the text null.
     */
    fun getWorkTreatmentText(
        activity: BaseActivity,
        type: String?,
        min: String?,
        max: String?
    ): String = if (!min.isNullOrEmpty() && !max.isNullOrEmpty()) {
        "$type\n" + activity.getString(R.string.work_treatment_range, min, max)
    } else if (!min.isNullOrEmpty()) {
        "$type\n" + activity.getString(R.string.work_treatment_above, min)
    } else if (!max.isNullOrEmpty()) {
        "$type\n" + activity.getString(R.string.work_treatment_below, max)
    } else {
        ""
    }

    /**
     * Duty, city, vacation and trade lists are assigned only when their code string is non-empty;
     * otherwise SearchData keeps its own defaults.
     */
    fun convertToSearchData(
        context: Context,
        data: JobConditionsData,
        resumeType: Int?
    ): SearchData {

        val searchData = SearchData()

        // 類型
        val type = when (data.role) {
            // Roles 2 and 4 both map to 6 and 32 maps to 16; any other role, including null,
            // passes through unchanged.
            2, 4 -> 6
            32 -> 16
            else -> data.role
        }
        searchData.type = type

        // 類別
        if (!data.duty.isNullOrEmpty()) {
            val dutyStringList = data.dutyN?.split(",")
            // Codes and names are matched by index, a non-numeric code becomes 0 and a missing
            // name becomes empty, so duty "1,2" with dutyN "A" yields (1, A) and (2, "").
            val dutyList = data.duty?.split(",")
                ?.mapIndexed { index, value ->
                    newBaseOptionType(
                        no = value.toIntOrNull() ?: 0,
                        name = dutyStringList?.getOrNull(index) ?: ""
                    )
                }
                ?.toList() ?: emptyList()
            searchData.dutyList = ArrayList(dutyList)
        }

        // 地區
        if (!data.city.isNullOrEmpty()) {
            val cityList = data.city?.split(",")
                ?.map {
                    // An unknown city code yields an empty BaseOptionType instead of being
                    // dropped, so the area list keeps one entry per code.
                    val areaList = ChangeType.getInstance().cityList
                    areaList.find { area ->
                        area.no == (it.toIntOrNull() ?: 0)
                    } ?: BaseOptionType()
                } ?: emptyList()
            searchData.areaList = ArrayList(cityList)
        }

        // 進階篩選
        val advancedData = AdvancedType()

        // 上班時間
        if (!data.worktime.isNullOrEmpty() && data.worktime != "0") {
            val workTimeStringList = data.worktimeN?.split(",")
            val workTimeList = data.worktime?.split(",")
                ?.mapIndexed { index, value ->
                    BaseMenuType(
                        no = value.toIntOrNull() ?: 0,
                        des = workTimeStringList?.getOrNull(index) ?: ""
                    )
                }
                ?.toList() ?: emptyList()
            advancedData.workTimeTypeList = ArrayList(workTimeList)
        } else {
            // An empty or "0" worktime clears this list, whereas the same vacation input leaves
            // the AdvancedType default untouched.
            advancedData.workTimeTypeList = arrayListOf()
        }

        // 期望薪資
        if (data.salaryType != 16) {
            // Salary type 16 skips both fields; for any other type salary0 is stored as text, and
            // convertToChangeConditionBody parses it back with toIntOrNull.
            advancedData.salaryData =
                BaseMenuType(data.salaryType, data.salaryTypeN)
            advancedData.salaryRangeStart = data.salary0.toString()
        }

        // 假別
        if (!data.vacation.isNullOrEmpty() && data.vacation != "0") {
            val vacationStringList = data.vacationN?.split(",")
            val vacationList = data.vacation?.split(",")
                ?.mapIndexed { index, value ->
                    BaseMenuType(
                        no = value.toIntOrNull() ?: 0,
                        des = vacationStringList?.getOrNull(index) ?: ""
                    )
                }
                ?.toList() ?: emptyList()
            advancedData.vacationTypeList = ArrayList(vacationList)
        }

        searchData.advancedData = advancedData

        // 產業
        if (!data.trade.isNullOrEmpty()) {
            val tradeStringList = data.tradeN?.split(",")
            val tradeList = data.trade?.split(",")
                ?.mapIndexed { index, value ->
                    newBaseOptionType(
                        no = value.toIntOrNull() ?: 0,
                        name = tradeStringList?.getOrNull(index) ?: ""
                    )
                } ?: emptyList()
            searchData.tradeList = ArrayList(tradeList)
        }

        // convertToChangeConditionBody turns this flag back into 8 when true and null when false.
        searchData.isExcludeSend = data.dispatch == 0
        searchData.keyword = data.position0.orEmpty()
        // Only resumeType 1 sets the filter; null or any other value leaves it empty.
        searchData.otherFilterType =
            if (resumeType == 1) "1" else ""

        return searchData
    }

    fun getHistoryRecordWorkTreatmentText(
        activity: BaseActivity,
        type: String?,
        min: String?,
        max: String?
    ): String = if (!min.isNullOrEmpty() && !max.isNullOrEmpty()) {
        "$type " + activity.getString(R.string.history_record_work_treatment_range, min, max)
    } else if (!min.isNullOrEmpty()) {
        "$type " + activity.getString(R.string.history_record_work_treatment_above, min)
    } else if (!max.isNullOrEmpty()) {
        "$type " + activity.getString(R.string.history_record_work_treatment_below, max)
    } else {
        ""
    }

    /**
     * Returns null for a null list, otherwise one entry per condition. showText is a format
     * pattern filled in order from the showInfoArray values, with null values becoming empty; a
     * null showInfoArray leaves that entry as an empty builder.
     */
    fun getSearchConditionInfoTextList(
        context: Context,
        searchConditionInfoList: List<SearchConditionInfo>?
    ): List<CharSequence>? = searchConditionInfoList?.map { searchConditionInfo ->
        val ssb = SpannableStringBuilder()

        searchConditionInfo.showInfoArray?.map {
            it?.value.orEmpty()
        }?.toTypedArray()?.let {
            val formattedString =
                String.format(searchConditionInfo.showText.orEmpty(), *it)

            if (!searchConditionInfo.showImgName.isNullOrEmpty()) {
                // The drawable is looked up by name at runtime; getIdentifier returns 0 when no
                // drawable with that name exists.
                val drawableResourceId: Int = context.resources.getIdentifier(
                    searchConditionInfo.showImgName,
                    "drawable",
                    context.packageName
                )

                val span = CenterImageSpan(context, drawableResourceId)

                // The object-replacement character at index 0 is the one-character slot the image
                // span covers, and the space separates the icon from the text.
                val wrongSpannable = SpannableString("\uFFFC $formattedString")
                wrongSpannable.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append(wrongSpannable)
            } else {
                ssb.append(formattedString)
            }
        }

        ssb
    }

    /**
     * Values are passed by position, so this order must match ChangeConditionBody's constructor.
     */
    fun SearchData.convertToChangeConditionBody(): ChangeConditionBody = ChangeConditionBody(
        typeString,
        xjt,
        dutyCodeListString,
        areaCodeListString,
        advancedData.workTimeCode,
        tradeCodeListString,
        if (isExcludeSend) 8 else null,
        advancedData.salaryType,
        advancedData.salaryRangeStart.toIntOrNull(),
        advancedData.vacationCode,
        keyword
    )

    /**
     * Requests page 1 only to read a total. The count starts as result.count, but each converted
     * company overwrites it with its totalCount, so with items the last one wins and with an empty
     * list result.count is reported.
     */
    fun getCompanySearchTotalCount(searchData: SearchData, onTotalCount: (Int) -> Unit) {
        ApiManager.getInstance().getCompanyDataList(
            ApiManager.TAG_GET_COMPANY_LIST_20002,
            searchData,
            1,
            UserPreference.getUserData(),
            true
        ) { resultHttpData ->
            if (resultHttpData.rtnCode == 200 && resultHttpData.rtnData != null) {
                val result = resultHttpData.rtnData as CompanyListData
                var count = result.count
                (if (result.list.isNullOrEmpty()) {
                    emptyList()
                } else {
                    ConvertUtils.INSTANCE.convertCompanyDataList(result)
                }).forEach {
                    count = it.totalCount
                }
                onTotalCount(count)
            } else {
                onTotalCount(-1)
            }
        }
    }

    fun getJobSearchTotalCount(searchData: SearchData, onTotalCount: (Int) -> Unit) {
        ApiManager.getInstance().getJobDataList(
            ApiManager.TAG_GET_JOB_LIST_20003, searchData, 1, true, UserPreference.getUserData()
        ) { resultHttpData ->
            if (resultHttpData.rtnCode == 200 && resultHttpData.rtnData != null) {
                // A safe cast means data of another type reports -1, the same as a failed call.
                val result = resultHttpData.rtnData as? JobListData
                onTotalCount(result?.totalCount() ?: -1)
            } else {
                onTotalCount(-1)
            }
        }
    }

    /**
     * Returns null when nothing is stored, otherwise parses the stored JSON; malformed JSON makes
     * Gson throw instead of returning null.
     */
    fun getAllSearchConditionTypeData(): AllSearchConditionTypeData? =
        PreferenceHelper.searchConditionTypeList.let {
            if (it.isEmpty()) {
                null
            } else {
                gson.fromJson(it, AllSearchConditionTypeData::class.java)
            }
        }
}
