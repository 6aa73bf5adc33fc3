/*
 * Holds a job post's advanced filter choices as lists of menu and option entries, plus a salary
 * entry and range fields, and can be serialized with Java serialization or Gson. The read-only
 * properties and name functions flatten these lists into strings through a few private helpers.
 * Those helpers build a comma-joined code list, a sum of codes, the first entry's code or name, or
 * a name list joined by a separator the caller chooses. Every getter reads the lists as they are
 * at call time.
 */
package com.lorderel.api.data.JobPost

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The list fields are nullable, and the helpers treat null the same as empty. The salaryData field
 * is read from and written to the JSON key "salaryTypeData".
 */
data class AdvancedType(
    var experienceTypeList: ArrayList<BaseMenuType>? = ArrayList(),
    var jobExp0: Int = 0,
    var jobExp1: Int = 0,
    var educationTypeList: ArrayList<BaseMenuType>? = ArrayList(),
    @SerializedName(value = "salaryTypeData")
    var salaryData: BaseMenuType = BaseMenuType(
        no = 0,
        des = ""),
    var workFromHomeList: ArrayList<BaseMenuType>? = ArrayList(),
    var interviewFromHomeList: ArrayList<BaseMenuType>? = ArrayList(),
    var workTimeTypeList: ArrayList<BaseMenuType>? = ArrayList(),
    var companyReplyList: ArrayList<BaseMenuType>? = ArrayList(),
    var vacationTypeList: ArrayList<BaseMenuType>? = ArrayList(),
    var characterList: ArrayList<BaseMenuType>? = ArrayList(),

    var langList: ArrayList<BaseMenuType>? = ArrayList(),
    var tradeList: ArrayList<BaseOptionType>? = ArrayList(),
    var attributeList: ArrayList<BaseMenuType>? = ArrayList(),
    var featureList: ArrayList<BaseMenuType>? = ArrayList(),
    var majorList: ArrayList<BaseOptionType>? = ArrayList(),
    var companyCapitalList: ArrayList<BaseMenuType>? = ArrayList(),
    var salaryRangeStart: String = "",
    var salaryRangeEnd: String = "",

    @SerializedName(value = "arrCar")
    var arrCar: ArrayList<BaseMenuType> = ArrayList(),
    @SerializedName(value = "arrSpecial")
    var arrSpecial: ArrayList<BaseMenuType> = ArrayList()

) : Serializable, Cloneable {

    companion object {
        /**
         * salaryType returns these codes when salaryData.no holds an amount rather than a type
         * code.
         */
        const val SALARY_TYPE_MONTH = 1
        const val SALARY_TYPE_HOUR = 4
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original share the same list
     * instances. Changing a list in one also changes it in the other.
     */
    public override fun clone(): Any {
        return super.clone()
    }


    fun getWorkFromHomeList(separation: String): String {
        return getNameListString(workFromHomeList, separation)
    }

    private fun sortOptionTypeList(list: java.util.ArrayList<BaseMenuType>) {
        list.sortWith { obj1, obj2 -> obj1.no - obj2.no }
    }





    /**
     * Returns the first entry's code as text, or an empty string when the list is null or empty.
     */
    private fun getTheFirstCodeString(list: ArrayList<BaseMenuType>?): String {
        return list?.takeIf { it.isNotEmpty() }?.first()?.no?.toString() ?: ""
    }

    /**
     * Adds up every entry's code. For codes 1, 2 and 4 the result is "7". A null or empty list
     * gives an empty string, and so does a sum of zero or less.
     */
    private fun getCodeTotalString(list: ArrayList<BaseMenuType>?): String {
        val sum = list?.takeIf { it.isNotEmpty() }?.sumBy { it.no }
        return sum?.takeIf { it > 0 }?.toString() ?: ""
    }

    /**
     * Joins codes with commas and adds a comma only once the builder already holds text, so there
     * is no leading comma. For codes 2 and 5 the result is "2,5".
     */
    private fun getCodeListString(list: ArrayList<BaseMenuType>?): String {
        val sb = StringBuilder()
        list?.takeIf { it.isNotEmpty() }?.forEach { item ->
            sb.takeIf { it.isNotEmpty() }?.also { sb.append(",") }
            sb.append(item.no)
        }
        return sb.toString()
    }

    /**
     * Works like getCodeListString but uses des and the caller's separator. The separator is only
     * added after the builder already holds text.
     */
    private fun getNameListString(list: ArrayList<BaseMenuType>?, separation: String): String {
        val sb = StringBuilder()
        list?.takeIf { it.isNotEmpty() }?.forEach { item ->
            sb.takeIf { it.isNotEmpty() }?.also { sb.append(separation) }
            sb.append(item.des)
        }
        return sb.toString()
    }

    /**
     * Appends each option item's string form rather than one of its fields.
     */
    private fun getCodeListStringForOption(list: ArrayList<BaseOptionType>?): String {
        val sb = StringBuilder()
        list?.takeIf { it.isNotEmpty() }?.forEach { item ->
            sb.takeIf { it.isNotEmpty() }?.also { sb.append(",") }
            sb.append(item)
        }
        return sb.toString()
    }

    /**
     * Joins each option's name with the given separator and returns an empty string for a null or
     * empty list.
     */
    private fun getNameListStringForOption(list: ArrayList<BaseOptionType>?, separation: String): String {
        val sb = StringBuilder()
        list?.takeIf { it.isNotEmpty() }?.forEach { item ->
            sb.takeIf { it.isNotEmpty() }?.also { sb.append(separation) }
            sb.append(item.name)
        }
        return sb.toString()
    }

    private fun getTheFirstNameString(list: ArrayList<BaseMenuType>?): String {
        return list?.takeIf { it.isNotEmpty() }?.first()?.des ?: ""
    }


    val workTimeCode: String


        get() {
        return getCodeListString(workTimeTypeList)
    }

    val workTimeCodeAdd: String
        get() {
        return getCodeTotalString(workTimeTypeList)
    }

    fun getWorkTimeNameList(separation: String): String {
        return getNameListString(workTimeTypeList, separation)
    }


    val workFromHomeCode: String


        get() {
        return getTheFirstCodeString(workFromHomeList)
    }

    val workFromHomeName: String

        get() {
        return getTheFirstNameString(workFromHomeList)
    }

    val interviewFromHomeCode: String

        get() {
        return getTheFirstCodeString(interviewFromHomeList)
    }

    val interviewFromHomeName: String

        get() {
        return getTheFirstNameString(interviewFromHomeList)
    }


    val langCode: String


        get() {
        return getCodeListString(langList)
    }

    fun getLangNameList(separation: String): String {
        return getNameListString(langList, separation)
    }

    val tradeCodeListString: String

        get() {
        return getCodeListStringForOption(tradeList)
    }

    fun getTradeNameListString(separation: String): String {
        return getNameListStringForOption(tradeList, separation)
    }


    val attributeCode: String
        get() {
        return getCodeTotalString(attributeList)
    }

    val attributeCodeListString: String

        get() {
        return getCodeListString(attributeList)
    }


    fun getAttributeNameList(separation: String): String {
        return getNameListString(attributeList, separation)
    }

    val featureCode: String
        get() {
        return getCodeTotalString(featureList)
    }

    val featureCodeListString: String

        get() {
        return getCodeListString(featureList)
    }

    fun getFeatureNameList(separation: String): String {
        return getNameListString(featureList, separation)
    }

    val experienceCode: String

        get() {
        return getTheFirstCodeString(experienceTypeList)
    }

    val experienceName: String

        get() {
        return getTheFirstNameString(experienceTypeList)
    }

    val educationCode: String

        get() {
        return getTheFirstCodeString(educationTypeList)
    }

    val educationName: String

        get() {
        return getTheFirstNameString(educationTypeList)
    }

    /**
     * A non-empty salaryRangeStart takes priority; otherwise the salary entry's code is used.
     */
    val salaryCode: String
        get() {
        return if (salaryRangeStart.isNotEmpty()) {
            salaryRangeStart
        } else {
            salaryData.no.toString()
        }
    }

    val salaryName: String

        get() {
        // The value falls back to an empty string when des is null.
        return salaryData.des ?: ""
    }

    val salaryType: String

        get() {
        // codes below 100 are salary types; larger values are amounts, 10000 and up counting as monthly
        return if (salaryData.no < 100) {
            salaryData.no.toString()
        } else {
            // For example, a code of 3 returns "3" above, 30000 becomes SALARY_TYPE_MONTH, and 180
            // becomes SALARY_TYPE_HOUR.
            if (salaryData.no >= 10000) {
                SALARY_TYPE_MONTH.toString()
            } else {
                SALARY_TYPE_HOUR.toString()
            }
        }
    }

    val majorListString: String

        get() {
        return getCodeListStringForOption(majorList)
    }

    fun getMajorNameListString(separation: String): String {
        return getNameListStringForOption(majorList, separation)
    }

    val characterCode: String

        get() {
        return getCodeListString(characterList)
    }
    fun getCharacterNameList(separation: String): String {
        return getNameListString(characterList, separation)
    }



    /**
     * Unlike the other single-value codes, this reads key instead of no. It returns null, not an
     * empty string, when the list is null or empty.
     */
    val companyCapitalCode: String?
        get() {
        return this.companyCapitalList?.takeIf { it.isNotEmpty() }?.first()?.key
    }

    val companyReplyCode: String

        get() {
        return getTheFirstCodeString(companyReplyList)
    }

    val vacationCode: String

        get() {
        return getCodeListString(vacationTypeList)
    }

    fun getVacationNameList(separation: String): String {
        return getNameListString(vacationTypeList, separation)
    }

    /**
     * Returns the sum of the car codes, not a joined list. It gives an empty string when the total
     * is not positive, and specialCodeListString below works the same way.
     */
    val carListString: String
        get() {
        return getCodeTotalString(arrCar)
    }

    val specialCodeListString: String
        get() {
        return getCodeTotalString(arrSpecial)
    }
}
