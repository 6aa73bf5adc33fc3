package com.lorderel.api.data.JobData

import android.net.Uri
import android.text.TextUtils
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import org.json.JSONArray
import org.json.JSONObject

/**
 * Falls back to a Data with empty codes and 0.0 coordinates when there is no location or it has no
 * data.
 */
fun SearchRecommendLocation?.dataFirst(): SearchRecommendLocation.Data {
    return this?.data?.
    firstOrNull() ?: SearchRecommendLocation.Data(area = "", code = "", lat = 0.0, lon = 0.0)
}

/**
 * Picks the first entry whose type maps to CITY. filterToSearchRecommendLocations returns every
 * other entry.
 */
fun List<SearchRecommendLocation>?.filterToSearchRecommendCity(): SearchRecommendLocation? {
    return  this?.firstOrNull { SearchRecommendLocationType.fromCode(it.type) == SearchRecommendLocationType.CITY }
}

fun List<SearchRecommendLocation>?.filterToSearchRecommendLocations(): List<SearchRecommendLocation>? {
    return this?.filter { SearchRecommendLocationType.fromCode(it.type) != SearchRecommendLocationType.CITY }
}

/**
 * Returns the "d0" query value, or null when the URL has no such parameter or parsing throws.
 */
fun getDutyCodeStringFromUrl(url: String): String? {
    return try {
        val uri = Uri.parse(url)
        uri.getQueryParameter("d0")
    } catch (e: Exception) {
        null
    }
}

/**
 * Wrap search argument to JSONObject.
 */
fun SearchData?.toJSONObject(): JSONObject {
    val result = JSONObject()
    // A null SearchData gives an empty object, not null.
    if (this == null) return result
    try {
        var text = ""

        //过滤字符
        if (this.keyword.isNotEmpty()) {
            text += this.keyword
        }
        val characterList = advancedData.characterList
        if (!characterList.isNullOrEmpty()) {
            characterList.forEach {
                // Characters with no == -1 carry free text, which is joined onto the keyword with
                // commas. The "ch" loop below skips these entries.
                if (it.no == -1) text += "," + it.des
            }
        }
        result.put("ks", text)
        // Search Recommend Locations
        val searchRecommendCity: SearchRecommendLocation? = searchRecommendLocations.filterToSearchRecommendCity()
        val searchRecommendLocations: List<SearchRecommendLocation>? = searchRecommendLocations.filterToSearchRecommendLocations()
        // Selected recommended locations take priority and are sent as "gps" coordinates. The
        // city's codes are used only when none is selected, and areaCodeListString only after
        // both.
        if (!searchRecommendLocations.isNullOrEmpty() && searchRecommendLocations.any { it.selected }) {
            val jsonArray = searchRecommendLocations.asSequence()
                .filter { it.selected == true }
                .map { site ->
                JSONObject().apply {
                    // A location with no data entries still adds an object to the array, but lat
                    // and lon are null, so JSONObject.put drops both keys.
                    put("lat", site.data.getOrNull(0)?.lat)
                    put("lon", site.data.getOrNull(0)?.lon)
                }
            }.toList().let { JSONArray(it) }
            result.put("gps", jsonArray)
        } else if (searchRecommendCity?.selected == true && searchRecommendCity.data.isNotEmpty()) {
            val c0 = searchRecommendCity.data.joinToString(separator = ",") {
                it.code
            }
            result.put("c0", c0)
        }
        else if (this.areaCodeListString.isNotEmpty()) {
                result.put("c0", areaCodeListString)
        }

        if (schoolCodeString.isNotEmpty() && schoolCodeString != "0") {
            result.put("schoolNo", schoolCodeString)
        }
        if (advancedData.workFromHomeCode.isNotEmpty() && advancedData.workFromHomeCode != "0") {
            result.put("uld", advancedData.workFromHomeCode)
        }
        if (advancedData.interviewFromHomeCode.isNotEmpty() && advancedData.interviewFromHomeCode != "0") {
            result.put("ts", advancedData.interviewFromHomeCode)
        }
        if (!searchRecommendHotkeyList.isNullOrEmpty()) {
            // Hotkeys take priority over dutyCodeListString, even when none of their URLs yields a
            // "d0" parameter. In that case no "d0" is sent at all.
            val dutyCodeString = searchRecommendHotkeyList
                ?.mapNotNull { getDutyCodeStringFromUrl(it.url) }
                ?.joinToString(",")
            if (!dutyCodeString.isNullOrBlank()) result.put("d0", dutyCodeString)
        } else if (dutyCodeListString.isNotEmpty()) result.put("d0", dutyCodeListString)	// 工作類別Code列表字串

        if (typeString.isNotEmpty()) result.put("tt", typeString)					// 工作性質Code列表字串
        // "0" and "-1" are both sent as an empty "xjt", so the key is always present.
        result.put("xjt", if (xjt == "0" || xjt == "-1") "" else xjt)		// 特殊工作外補性質

        if (advancedData.salaryType.isNotEmpty() && advancedData.salaryType != "0") {
            result.put("st", advancedData.salaryType) // 計薪方式
            if (advancedData.salaryCode.isNotEmpty()) result.put("sa0", advancedData.salaryCode)       //薪水下限
            if (advancedData.salaryRangeEnd.isNotEmpty()) result.put("sa1", advancedData.salaryRangeEnd)    //薪水上限
        }
        // This replaces any "st" set above, while the "sa0"/"sa1" salary bounds put there stay in
        // the result.
        if (fastOnJobSalaryType.isNotEmpty()) {
            result.put("st", fastOnJobSalaryType.map { it.no }.joinToString(","))
        }
        if (salaryItem.isNotEmpty()) {
            result.put("salaryItem", salaryItem.map { it.no }.joinToString(","))
        }

        // ex.*1 基本要求: 無經驗, 1~*: 有經驗(需要年資), *1: 有經驗(不限制年資)
        var jobExp = ""
        // Custom range (code "2"): the lower bound is appended first, e.g. jobExp0 = 3 gives "3",
        // and jobExp1 = 5 then gives "3~5".
        if (advancedData.experienceCode.isNotEmpty() && advancedData.experienceCode == "2") jobExp += advancedData.jobExp0 //自訂年資下限
        if (advancedData.experienceCode.isNotEmpty() && advancedData.experienceCode == "2") {     //自訂年資上限
            // With no lower bound the upper bound is written as "*" plus jobExp1. With a lower
            // bound, an upper bound of 0 gives an open range such as "3*".
            if (jobExp.isEmpty()) {
                jobExp += "*" + advancedData.jobExp1
            } else {
                jobExp += if (advancedData.jobExp1 == 0) {
                    "*"
                } else {
                    "~" + advancedData.jobExp1
                }
            }
        }
        // Experience code "1" replaces any custom range with "*1".
        if (advancedData.experienceCode.isNotEmpty() && advancedData.experienceCode == "1") jobExp = "*1"          //經驗

        // Runs after the experience-code branches, so jobExp0 == 0 with jobExp1 == 1 replaces
        // whatever they built with "*1".
        if (advancedData.jobExp0 == 0 && advancedData.jobExp1 == 1) jobExp = "*1"           //沒限制-> 無限制

        // predict ex param
        if (jobExp.isNotEmpty()) result.put("ex", jobExp)

        if (advancedData.educationCode.isNotEmpty() && advancedData.educationCode != "0") result.put("gr", advancedData.educationCode)   //學歷

        if (advancedData.workTimeCode.isNotEmpty() && advancedData.workTimeCode != "0") result.put("wk", advancedData.workTimeCode)   //上班時間

        if (advancedData.vacationCode.isNotEmpty() && advancedData.vacationCode != "0") result.put("va", advancedData.vacationCode)   //工作假日

        if (tradeCodeListString.isNotEmpty()) result.put("t0", tradeCodeListString)

        if (advancedData.attributeCodeListString.isNotEmpty() && advancedData.attributeCodeListString != "0") result.put(
            "at",
            advancedData.attributeCodeListString
        )//條件列表

        if (advancedData.featureCodeListString.isNotEmpty()) result.put(
            "xft",
            advancedData.featureCodeListString
        )

        if (advancedData.langCode.isNotEmpty() && advancedData.langCode != "0") result.put("lang0", advancedData.langCode)

        // 男女不拘
        val chBuilder = StringBuilder()
        val mndBuilder = StringBuilder()
        val characterTypes = advancedData.characterList
        if (!characterTypes.isNullOrEmpty()) {
            for (type in characterTypes) {
                // Codes 2 and 64 go to "mnd" instead of "ch". Codes 0 and -1 go to neither.
                if (type.no.toInt() == 2 || type.no.toInt() == 64) {
                    if (mndBuilder.isEmpty()) {
                        mndBuilder.append(type.no)
                    } else {
                        mndBuilder.append(",").append(type.no)
                    }
                    continue
                }
                if (type.no.toInt() == 0 || type.no.toInt() == -1) continue
                if (chBuilder.isEmpty()) {
                    chBuilder.append(type.no)
                } else {
                    chBuilder.append(",").append(type.no)
                }
            }
        }
        // "ch" and "mnd" are always put, as empty strings when nothing matched.
        result.put("ch", chBuilder.toString())
        result.put("mnd", mndBuilder.toString())

        if (excludeJob.isNotEmpty()) result.put("nk", excludeJob)
        if (excludeCompanyString.isNotEmpty()) result.put("nko", excludeCompanyString) //排除公司 Code 引數清單字串
        //無法投遞指定公司
        val excludeCompanyN = excludeCompanyN
        if (!excludeCompanyN.isNullOrEmpty()) result.put("nkn", excludeCompanyN)

        // The two exclude-trade lists are merged into one "nt" value, and the comma is used only
        // when both are non-empty.
        if (excludeTradeListString.isNotEmpty()) {
            if (excludeTradeResetListString.isNotEmpty()) result.put(
                "nt",
                excludeTradeListString + "," + excludeTradeResetListString
            ) else result.put("nt", excludeTradeListString)
        } else if (excludeTradeResetListString.isNotEmpty()) {
            result.put(
                "nt",
                excludeTradeResetListString
            )
        }

        if (isExcludeSend) result.put("nosf", "8") //排除己投遞黑名單工作
        if (advancedData.companyReplyCode.isNotEmpty() && advancedData.companyReplyCode != "0") result.put("ri", advancedData.companyReplyCode)   //徵才回應
        if (jobFieldSortString.isNotEmpty()) {
            // "col" is sent only together with "sort".
            result.put("sort", jobFieldSortString)
            result.put("col", col)
        }
        if (advancedData.majorListString.isNotEmpty()) result.put("m0", advancedData.majorListString)

        if (excludeSaw.isNotEmpty()) result.put("nvd", excludeSaw)

        result.put("sf", advanceCompanyData.staffString)

        if (!TextUtils.isEmpty(advancedData.companyCapitalCode)) result.put("ca", advancedData.companyCapitalCode)

        result.put("benefit", advanceCompanyData.benefitCodeListString)
        if (otherFilterType.isNotEmpty()) result.put("otherFilterType", otherFilterType)

        if (!TextUtils.isEmpty(workToMRTDistance)) result.put("mrn", workToMRTDistance)

        fastOnJobSDate?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobSDate", it)
        }
        fastOnJobEDate?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobEDate", it)
        }

        fastOnJobSTime?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobSTime", it)
        }
        fastOnJobETime?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobETime", it)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return result
}

fun SearchParam.toSearchData(): SearchData {
    return SearchData().apply {
        // Only a non-empty combineWord and a non-zero fieldSort are copied. Every other field
        // keeps the SearchData default.
        this@toSearchData.combineWord?.takeIf { it.isNotEmpty() }
            ?.let { this.keyword = it }
        if (this@toSearchData.fieldSort != 0) this.fieldSort = this@toSearchData.fieldSort
    }
}
