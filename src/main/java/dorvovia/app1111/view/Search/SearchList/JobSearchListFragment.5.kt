package dorvovia.app1111.view.Search.SearchList

import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener,
        MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {
    companion object {
        /**
         * searchData lives in the companion object, so it is shared by every instance of this
         * fragment and outlives any single one.
         */
        private var searchData : SearchData? = null
    }

    private var pairArray : ArrayList<ResumeData> = ArrayList()

    /**
     * Builds a custom match condition from the current search data and stores it,
     * together with the existing match list, in the data manager.
     */
    private fun setMatchData() {
        val data = CustomMatchData()
        // The current match list is stored before the new condition is built, so MATCH_ALL_DATA
        // holds only the existing matches, not this one.
        getDataManager().setData(DataManagerKey.MATCH_ALL_DATA, this.pairArray)
        // The match name number is the next slot, size + 1, capped at 6. For example, 2 existing
        // matches give 3, and 5 or more existing matches give 6.
        if (this.pairArray.size < 6) {
            data.matchName = getBaseActivity().getString(R.string.number_match, this.pairArray.size +1)
        } else {
            data.matchName = getBaseActivity().getString(R.string.number_match, 6)
        }

        class ArrayType : TypeToken<AllMatchConditionTypeData>()

        var matchConditionData = AllMatchConditionTypeData()
        val json = JsonParserUtils.get(getBaseActivity(), R.raw.matchconditiontype)
        val arrayTypeToken = ArrayType().type
        // The raw resource is parsed twice, once for the null check and once for the value. A null
        // result falls back to an empty AllMatchConditionTypeData, so the check below always
        // passes.
        matchConditionData = if (getGson().fromJson<AllMatchConditionTypeData>(json, arrayTypeToken) != null) {
            getGson().fromJson<AllMatchConditionTypeData>(json, arrayTypeToken)
        } else {
            AllMatchConditionTypeData()
        }
        if (matchConditionData != null) {

            // With no searchData, only matchName is filled and every other condition field stays
            // at its CustomMatchData default.
            if (searchData != null) {
                // Type values 0, 23 and 19 leave role unset. Every other type is stored as its
                // decimal string.
                if (searchData!!.type != 0 && searchData!!.type != 23 && searchData!!.type != 19) {
                    data.role = searchData!!.type.toString()
                }
                if (searchData!!.keyword != null && searchData!!.keyword.isNotEmpty()) {
                    data.keyword = searchData!!.keyword
                }
                if (searchData!!.jobtype != 0) {
                    data.jobtype = searchData!!.jobtype
                }
                if (searchData!!.dutyList != null) {
                    data.duty = searchData!!.dutyList.getCodeList()
                    data.dutyN = searchData!!.dutyList.getApiText()
                }
                if (searchData!!.tradeList != null) {
                    data.trade = searchData!!.tradeList.getCodeList()
                    data.tradeN = searchData!!.tradeList.getApiText()
                }
                if (searchData!!.areaList != null) {
                    data.city = searchData!!.areaList.getCodeList()
                    data.cityN = searchData!!.areaList.getApiText()
                }
                //工作時間
                val worktimeList = searchData?.advancedData?.workTimeTypeList ?: arrayListOf()
                if (!worktimeList.isEmpty()) {
                    var j = 0
                    // The selected work-time types are combined by adding up their no values. For
                    // example, selected types with no 1 and 4 give worktime 5. This matches a
                    // bitmask only while each no is a distinct single bit.
                    for (k in worktimeList) {
                        j += k.no
                    }
                    data.worktime = j
                    data.worktimeN = searchData!!.advancedData.workTimeTypeList.getDesText()
                }
                //休假
                val vacationList = searchData?.advancedData?.vacationTypeList ?: arrayListOf()
                if (!vacationList.isEmpty()) {
                    // Vacation types are summed the same way as work time, but the total is stored
                    // as a string.
                    var j = 0
                    for (k in vacationList) {
                        j += k.no
                    }
                    data.vacation = j.toString()
                    data.vacationN = searchData!!.advancedData.vacationTypeList.getDesText()
                }
                // From this point on, advancedData is dereferenced with !!. The work-time and
                // vacation branches above tolerate a null advancedData through ?., but these lines
                // throw NullPointerException if it is null.
                if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.isNotEmpty()) {
                    data.salaryType = searchData!!.advancedData.salaryType
                    data.salaryTypeN = searchData!!.advancedData.salaryData.des
                }
                // A salary range is copied only when both the start and the end are non-empty. A
                // range with only one bound leaves salary0, salary1 and salary_filter unset.
                if (searchData!!.advancedData.salaryRangeStart != null
                        && searchData!!.advancedData.salaryRangeStart.isNotEmpty()
                        && searchData!!.advancedData.salaryRangeEnd != null
                        &&  searchData!!.advancedData.salaryRangeEnd.isNotEmpty()) {
                    data.salary0 = searchData!!.advancedData.salaryRangeStart
                    data.salary1 = searchData!!.advancedData.salaryRangeEnd
                    data.salary_filter = 0
                }
                if (searchData!!.advancedData.experienceCode != null
                        && searchData!!.advancedData.experienceCode.isNotEmpty()) {
                    data.experience = searchData!!.advancedData.experienceCode
                    data.experienceN = searchData!!.advancedData.experienceName
                    data.exp0 = searchData!!.advancedData.jobExp0
                    data.exp1 = searchData!!.advancedData.jobExp1
                }
                if (searchData!!.advancedData.educationCode != null
                        && searchData!!.advancedData.educationCode.isNotEmpty()) {
                    data.education = searchData!!.advancedData.educationCode
                    data.educationN = searchData!!.advancedData.educationName
                }
                if (searchData!!.majorList != null
                        && searchData!!.majorList.isNotEmpty()) {
                    data.majors = searchData!!.majorList.getCodeList()
                    data.majorsN = searchData!!.majorList.getWorkText()
                }
                if (searchData!!.compSkillList != null
                        && searchData!!.compSkillList.isNotEmpty()) {
                    data.compskill = searchData!!.compSkillList.getCodeList()
                    data.compskillN = searchData!!.compSkillList.getWorkText()
                }
                if (searchData!!.certifyList != null
                        && searchData!!.certifyList.isNotEmpty()) {
                    data.certification = searchData!!.certifyList.getCodeList()
                    data.certificationN = searchData!!.certifyList.getWorkText()
                }
                if (searchData!!.advancedData.langCode != null
                        && searchData!!.advancedData.langCode.isNotEmpty()) {
                    data.lang = searchData!!.advancedData.langCode
                    data.langN = searchData!!.advancedData.langList.getDesText()
                }
                if (searchData!!.advancedData.attributeList != null
                        && searchData!!.advancedData.attributeList?.size != 0) {
                    data.attribute = searchData!!.advancedData.attributeCode
                    data.attributeN = searchData!!.advancedData.attributeList.getDesText()
                }
                if (searchData!!.advancedData.workFromHomeCode != null
                        && searchData!!.advancedData.workFromHomeCode.isNotEmpty()) {
                    data.workFromHome = searchData!!.advancedData.workFromHomeCode
                }
                if (searchData!!.advanceCompanyData?.staffTypeList != null
                        && searchData!!.advanceCompanyData?.staffTypeList?.size != 0) {
                    // Staff types are summed the same way and stored as a string in management.
                    var j = 0
                    for (k in searchData!!.advanceCompanyData?.staffTypeList!!) {
                        j += k.no
                    }
                    data.management = j.toString()
                    data.managementN = searchData!!.advanceCompanyData?.staffTypeList.getDesText()
                }
                //福利制度
                if (searchData!!.advancedData.featureCodeListString != null
                        && searchData!!.advancedData.featureCodeListString.isNotEmpty()) {
                    val ary = arrayListOf<String>()
                    var featureCodes = StringBuilder()
                    // Each comma-separated flag adds its own fixed set of benefit codes, and the
                    // sets overlap. For example, "8" and "16" both add "1022". A flag not listed
                    // in the when adds nothing, and an empty or blank entry adds nothing either.
                    for (i in searchData!!.advancedData.featureCodeListString.split(",")) {
                        // maps each selected feature flag to its benefit codes
                        when (i) {
                            "1" -> ary.add("1005")
                            "2" -> ary.add("1021")
                            "4" -> ary.add("1012")
                            "8" -> {
                                ary.add("1024")
                                ary.add("1014")
                                ary.add("1025")
                                ary.add("1015")
                                ary.add("1022")
                                ary.add("1008")
                                ary.add("1020")
                            }
                            "16" -> {
                                ary.add("1003")
                                ary.add("1022")
                            }
                            "32" -> {
                                ary.add("1004")
                                ary.add("1018")
                            }
                            "64" -> {
                                ary.add("1005")
                                ary.add("1010")
                            }
                            "128" -> ary.add("1001")
                            "256" -> {
                                ary.add("1006")
                                ary.add("1004")
                                ary.add("1019")
                            }
                            "512" -> {
                                ary.add("1024")
                                ary.add("1017")
                            }
                        }
                    }
                    // This removes duplicates but keeps the order in which codes were first added.
                    // For flags "1" and "64", the list ["1005", "1005", "1010"] becomes ["1005",
                    // "1010"]. The result is joined with commas, with no leading comma.
                    val tmp = ArrayList<String>()
                    for (s in ary) {
                        if (!tmp.contains(s)) tmp.add(s)
                    }
                    for (s in tmp) {
                        if (featureCodes.toString().isNotEmpty()) featureCodes.append(",$s")
                        else featureCodes.append(s)
                    }
                    data.efeature = featureCodes.toString()
                }
                //特休
                if (searchData!!.advancedData.arrSpecial != null
                        && searchData!!.advancedData.arrSpecial.isNotEmpty()) {
                    data.special = searchData!!.advancedData.specialCodeListString
                    data.specialN = searchData!!.advancedData.arrSpecial.getDesText()
                }
                //排除的店家
                if (searchData!!.excludeCompanyString != null
                        && searchData!!.excludeCompanyString.isNotEmpty()) {
                    // avoidcorp is always assigned here, with an empty string when nothing is
                    // excluded. This way a stale value is never carried over when a searchData is
                    // present.
                    data.avoidcorp = searchData!!.excludeCompanyString
                } else {
                    data.avoidcorp = ""
                }
                //所需汽機車
                if (searchData!!.advancedData.arrCar != null
                        && searchData!!.advancedData.arrCar.isNotEmpty()) {
                    // Integer.valueOf throws NumberFormatException if carListString is not a
                    // single integer, for example if it holds several comma-separated values.
                    data.car = Integer.valueOf(searchData!!.advancedData.carListString)
                    data.carN = searchData!!.advancedData.arrCar.getDesText()
                }
                //個人特質
                if (searchData!!.advancedData.characterList != null
                        && searchData!!.advancedData.characterList?.size != 0) {
                    data.character = searchData!!.advancedData.characterCode
                    data.characterN = searchData!!.advancedData.characterList.getDesText()
                }
            }
        }
        //設置data
        getDataManager().apply {
            // The condition is published as new, meaning not being edited, not taken from a
            // resume, and not empty. These flags are always reset here, whatever searchData held.
            setData(DataManagerKey.MATCH_DATA, data)
            setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
            setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
            setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
        }
    }
}
