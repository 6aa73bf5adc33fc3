/*
 * Holds four lists of selected menu entries (capital, staff, benefit and corpStaff) and turns them
 * into display text and code strings. add and remove route entries into the first three lists by a
 * numeric type code. The capital and staff single values come from each list's first entry, while
 * staff and benefit names join every entry with a caller-given separator. clone builds new lists
 * that share the existing BaseMenuType entries.
 */
package com.lorderel.api.data.JobPost

import java.io.Serializable

data class AdvancedCompanyType(
    var capitalTypeList: ArrayList<BaseMenuType> = ArrayList(),
    var staffTypeList: ArrayList<BaseMenuType> = ArrayList(),
    var benefitList: ArrayList<BaseMenuType> = ArrayList(),
    var corpStaffList: ArrayList<BaseMenuType> = ArrayList()
) : Serializable, Cloneable {

    /**
     * Each list is copied with ArrayList.clone, which is shallow: the copy gets new lists, but the
     * BaseMenuType objects inside are the same instances, so editing an entry's no or des shows in
     * both.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): AdvancedCompanyType {
        // The Object.clone result is discarded; the copy is built by hand below.
        super.clone()
        val source = this
        return AdvancedCompanyType().apply {
            capitalTypeList = source.capitalTypeList.clone() as? ArrayList<BaseMenuType> ?: ArrayList()
            staffTypeList = source.staffTypeList.clone() as? ArrayList<BaseMenuType> ?: ArrayList()
            // Goes through the setter, which stores the freshly cloned list as given.
            setBenefitTypeList((source.benefitList.clone() as? ArrayList<BaseMenuType>) ?: ArrayList())
            corpStaffList = source.corpStaffList.clone() as? ArrayList<BaseMenuType> ?: ArrayList()
        }
    }


    fun clear() {
        capitalTypeList.clear()
        staffTypeList.clear()
        benefitList.clear()
        corpStaffList.clear()
    }

    //取得完整字串
    fun getAllNameList(separation: String): String {
        // Joins the capital name, the staff names and the benefit names in that order, adding the
        // separator only between non-empty parts. For example, capital [A], no staff, benefits [X,
        // Y] and separator "/" give "A/X/Y".
        var nameList = ""
        if (!capitalTypeList.isEmpty()) nameList = "" + capitalName
        if (staffTypeList.isNotEmpty()) {
            if (nameList.isNotEmpty()) nameList += separation
            nameList += getStaffNameList(separation)
        }
        if (benefitList.isNotEmpty()) {
            if (nameList.isNotEmpty()) nameList += separation
            nameList += getBenefitNameListString(separation)
        }
        return nameList
    }

    /**
     * Like getAllNameList, but skips a part whose code is "0". Capital and staff test only the
     * first entry's no, so staff [0, 3] is dropped whole. Benefit tests the comma-joined code, so
     * only a list whose joined codes are exactly "0" is skipped; [0, 5] gives "0,5" and is kept.
     */
    fun getAllNameListforNotMatter(separation: String): String {
        var nameList = ""
        if (!capitalTypeList.isEmpty()) {
            if (capitalCode != "0") nameList = "" + capitalName
        }
        if (staffTypeList.isNotEmpty()) {
            if (staffCode != "0") {
                if (nameList.isNotEmpty()) nameList += separation
                nameList += getStaffNameList(separation)
            }
        }

        if (benefitList.isNotEmpty()) {
            if (benefitCodeListString != "0") {
                if (nameList.isNotEmpty()) nameList += separation
                nameList += getBenefitNameListString(separation)
            }
        }

        return nameList
    }

    //取得資本資格的顯示字串
    val capitalName: String
        get() = getTheFirstNameString(capitalTypeList)

    /**
     * Maps the first capital entry's no, from 1 to 5, to a fixed range label. An empty list or any
     * other no returns "".
     */
    val capitalString: String
        get() {
            if (capitalTypeList.size > 0) {
                when (capitalTypeList[0].no) {
                    1 -> return "*100"
                    2 -> return "101~500"
                    3 -> return "501~1000"
                    4 -> return "1001~3000"
                    5 -> return "3001*"
                }
            }
            return ""
        }

    //取得資本資格的Code
    val capitalCode: String
        get() = getTheFirstCodeString(capitalTypeList)

    //取得員工資格欄位顯示值
    fun getStaffNameList(separation: String): String {
        return getNameListString(staffTypeList, separation)
    }

    val staffString: String
        get() {
            if (staffTypeList.size > 0) {
                 when (staffTypeList[0].no) {
                    1 -> return "*10"
                    2 -> return "11~50"
                    3 -> return "51~100"
                    4 -> return "101~500"
                    5 -> return "501*"
                }
            }
            return ""
        }

    //取得員工資格的Code
    val staffCode: String
        get() = getTheFirstCodeString(staffTypeList)

    //取得福利資格的Code
    val benefitCodeListString: String
        get() = getCodeListString(benefitList)
    //取得工作福利的Name
    fun getBenefitNameListString(separation: String): String {
        return getNameListString(benefitList, separation)
    }

    //新增資格
    fun add(type: Int, data: BaseMenuType): Boolean {
        return when (type) {
            112 -> capitalTypeList.add(data)
            113 -> staffTypeList.add(data)
            114 -> benefitList.add(data)
            else -> false
        }
    }

    //移除資格
    fun remove(type: Int, data: BaseMenuType): Boolean {
        // An unknown type scans a new empty list, so nothing is removed and false is returned.
        val list: ArrayList<BaseMenuType> = when (type) {
            112 -> capitalTypeList
            113 -> staffTypeList
            114 -> benefitList
            else -> ArrayList()
        }
        var listIndex = -1
        for (index in list.indices) {
            // Matching is by no only, and the loop keeps the last match, so duplicates lose one
            // entry per call.
            if (list[index].no == data.no) listIndex = index
        }
        if (listIndex != -1) list.removeAt(listIndex)
        return listIndex != -1
    }

    //判斷是否為空
    val isEmpty: Boolean
        get() = capitalTypeList.isEmpty() && staffTypeList.isEmpty() && benefitList.isEmpty()

    fun setBenefitTypeList(benefitLists: ArrayList<BaseMenuType>) {
        // Replaces the list reference without copying, so later changes to the caller's list show
        // here.
        benefitList = benefitLists
    }

    private fun getTheFirstNameString(arrayList: ArrayList<BaseMenuType>) : String {
        if (arrayList.isNotEmpty()) {
            // A null des gives "" rather than null.
            return arrayList[0].des ?: ""
        }
        return ""
    }
    private fun getTheFirstCodeString(arrayList: ArrayList<BaseMenuType>) : String {
        if (arrayList.isNotEmpty()) {
            return arrayList[0].no.toString()
        }
        return ""
    }
    /**
     * A null des is appended as the text "null" by StringBuilder.
     */
    private fun getNameListString(arrayList: ArrayList<BaseMenuType>, separation: String): String {
        val builder = StringBuilder()
        if (arrayList.isNotEmpty()) {
            for (data in arrayList) {
                if (builder.length > 0) {
                    builder.append(separation)
                }
                builder.append(data.des)
            }
        }
        return builder.toString()
    }

    /**
     * Joins every no with a comma, e.g. [3, 7] gives "3,7"; an empty list gives "".
     */
    private fun getCodeListString(arrayList: ArrayList<BaseMenuType>):String {
        //取得Code
        val builder = StringBuilder()
        if (arrayList.isNotEmpty()) {
            for (data in arrayList) {
                if (builder.length > 0) {
                    builder.append(",")
                }
                builder.append(data.no)
            }
        }

        return builder.toString()
    }

    private fun getCodeListStringForOption(arrayList: ArrayList<BaseOptionType>):String {
        //取得Code
        val builder = StringBuilder()
        if (arrayList.isNotEmpty()) {
            for (data in arrayList) {
                // Appends each option's first component, comma-separated, in list order.
                var id =  data.component1()
                if (builder.length > 0) {
                    builder.append(",")
                }
                builder.append(id)
            }
        }

        return builder.toString()
    }

    private fun getNameListStringForOption(arrayList: ArrayList<BaseOptionType>?, separation: String?): String {
        val builder = java.lang.StringBuilder()
        // A null list gives "".
        arrayList?.let {
            if (arrayList.isNotEmpty()) {
                for (data in arrayList) {
                    if (builder.length > 0) {
                        builder.append(separation)
                    }
                    builder.append(data.name)
                }
            }
        }

        return builder.toString()
    }
}
