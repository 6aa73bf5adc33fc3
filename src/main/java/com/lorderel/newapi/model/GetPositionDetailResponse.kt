/*
 * Maps the JSON body of a position-detail reply onto Kotlin objects through Gson. The outer class
 * carries a status code, a message and one nested Data object. Data holds the position, company,
 * contact, salary, sharing and location values as flat fields, plus lists of the nested types
 * BenefitArray, DutyArray and Lang0. Each @SerializedName gives the exact JSON key, so a property
 * can be renamed (carLisence to carLicence, deliveType to deliveryType, evection to eviction)
 * without changing the wire format. Editing a key string, however, silently stops that field from
 * being filled.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * Every property here and in Data is nullable except isDeliverFolder, so a missing or JSON-null
 * key yields null rather than a parse error. Gson sets the fields by reflection instead of calling
 * this constructor, so Kotlin's null checks never run. isDeliverFolder compiles to a primitive
 * boolean, which stays false when IsDeliveFolder is absent. The List<Any?> fields, such as
 * featureArray, introductionArray, lang1, linkPlaceArray and mailTime, are untyped. Gson fills
 * them with its generic values: maps for objects, lists for arrays, strings, booleans, and doubles
 * for every number.
 */
data class GetPositionDetailResponse (
    @SerializedName("data")
    val positionData: Data?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("status")
    val status: Int?
) { data class Data (

    @SerializedName("additional")
    val additional: String?,

    @SerializedName("benefitArray")
    val benefitArray: List<BenefitArray>?,

    @SerializedName("brands")
    val brands: List<String>?,

    @SerializedName("car")
    val car: String?,

    @SerializedName("carLisence")
    val carLicence: String?,

    @SerializedName("certifys")
    val certify: String?,

    @SerializedName("character")
    val character: String?,

    @SerializedName("companyBlock")
    val companyBlock: Int?,

    @SerializedName("companyID")
    val companyID: Int?,

    @SerializedName("companyLogo")
    val companyLogo: String?,

    @SerializedName("companyName")
    val companyName: String?,

    @SerializedName("compskill")
    val compSkill: String?,

    @SerializedName("contact")
    val contact: String?,

    @SerializedName("contactAddress")
    val contactAddress: String?,

    @SerializedName("dateChange")
    val dateChange: String?,

    @SerializedName("deliveType")
    val deliveryType: Int?,

    @SerializedName("describeLang")
    val describeLang: String?,

    @SerializedName("discussCount")
    val discussCount: Int?,

    @SerializedName("dutyArray")
    val dutyArray: List<DutyArray>?,

    @SerializedName("dutys")
    val duty: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("evection")
    val eviction: String?,

    @SerializedName("experience")
    val experience: String?,

    @SerializedName("expire")
    val expire: String?,

    @SerializedName("fax")
    val fax: String?,

    @SerializedName("featureArray")
    val featureArray: List<Any?>?,

    @SerializedName("grade")
    val grade: String?,

    @SerializedName("industrailParkCode")
    val industrialParkCode: Int?,

    @SerializedName("industrailParkName")
    val industrialParkName: String?,

    @SerializedName("interTimes")
    val interTimes: List<String>?,

    @SerializedName("interViewFileWeb")
    val interViewFileWeb: String?,

    @SerializedName("introductionArray")
    val introductionArray: List<Any?>?,

    @SerializedName("isCollect")
    val isCollect: Boolean?,

    @SerializedName("keyinC")
    val keyInC: String?,

    @SerializedName("keyinE")
    val keyInE: String?,

    @SerializedName("lang0")
    val lang0: List<Lang0>?,

    @SerializedName("lang1")
    val lang1: List<Any?>?,

    @SerializedName("linkPlaceArray")
    val linkPlaceArray: List<Any?>?,

    @SerializedName("mNotice")
    val mNotice: String?,

    @SerializedName("mSalaryUrl")
    val mSalaryUrl: String?,

    @SerializedName("mailAddress")
    val mailAddress: String?,

    @SerializedName("mailtime")
    val mailTime: List<Any?>?,

    @SerializedName("majors")
    val majors: String?,

    @SerializedName("management")
    val management: String?,

    @SerializedName("marketCategory")
    val marketCategory: List<String>?,

    @SerializedName("marketDescription")
    val marketDescription: String?,

    @SerializedName("marketPhoto")
    val marketPhoto: String?,

    @SerializedName("matter")
    val matter: String?,

    @SerializedName("mobile")
    val mobile: String?,

    @SerializedName("mrtDisplayName")
    val mrtDisplayName: String?,

    @SerializedName("persons")
    val persons: String?,

    @SerializedName("position")
    val position: String?,

    @SerializedName("positionBlock")
    val positionBlock: Boolean?,

    @SerializedName("positionCount")
    val positionCount: Int?,

    @SerializedName("positionID")
    val positionID: Int?,

    @SerializedName("postTime")
    val postTime: String?,

    @SerializedName("prospect")
    val prospect: String?,

    @SerializedName("recruitFlag")
    val recruitFlag: Boolean?,

    @SerializedName("recruitOther")
    val recruitOther: String?,

    @SerializedName("recruits")
    val recruits: Int?,

    @SerializedName("salary")
    val salary: String?,

    @SerializedName("salaryTip")
    val salaryTip: String?,

    @SerializedName("shareContent")
    val shareContent: String?,

    @SerializedName("shareLink")
    val shareLink: String?,

    @SerializedName("shareTitle")
    val shareTitle: String?,

    @SerializedName("specialTipHtml")
    val specialTipHtml: String?,

    @SerializedName("specialTipLinkText")
    val specialTipLinkText: String?,

    @SerializedName("specialTipLinkUrl")
    val specialTipLinkUrl: String?,

    @SerializedName("specialTipText")
    val specialTipText: String?,

    @SerializedName("tType")
    val tType: String?,

    @SerializedName("talks")
    val talks: String?,

    @SerializedName("tel")
    val tel: String?,

    @SerializedName("uNo")
    val uNo: Int?,

    @SerializedName("vacation")
    val vacation: String?,

    @SerializedName("videoImg")
    val videoImg: String?,

    @SerializedName("videoLink")
    val videoLink: String?,

    @SerializedName("wfhCode")
    val wfhCode: Int?,

    @SerializedName("wfhMark")
    val wfhMark: String?,

    @SerializedName("wfhName")
    val wfhName: String?,

    @SerializedName("workAbility")
    val workAbility: String?,

    @SerializedName("workAddress")
    val workAddress: String?,

    @SerializedName("workCity")
    val workCity: String?,

    @SerializedName("worktime")
    val workTime: String?,

    @SerializedName("xpoint")
    val xPoint: String?,

    @SerializedName("ypoint")
    val yPoint: String?,

    @SerializedName("IsDeliveFolder")
    val isDeliverFolder: Boolean
) { data class BenefitArray (
    @SerializedName("content")
    val content: List<String>?,

    @SerializedName("type")
    val type: String?
)

    // One element of Data.dutyArray, holding a duty name, its number and a link URL. Any of the
    // three may be null independently, so code that reads an entry must handle one with only some
    // values set.
    data class DutyArray (
        @SerializedName("dutyName")
        val dutyName: String?,

        @SerializedName("dutyNo")
        val dutyNo: Int?,

        @SerializedName("linkUrl")
        val linkUrl: String?
    )

    // One element of Data.lang0; lang1 is declared as an untyped list and is not parsed into this
    // class. lang and langN form an Int and String pair, and langLevel and langLevelN are an Int
    // list and a String list. Nothing here ties the two lists together or checks that they have
    // the same length, so indexing one by the other's positions needs its own bounds check.
    data class Lang0 (
        @SerializedName("lang")
        val lang: Int?,

        @SerializedName("langLevel")
        val langLevel: List<Int>?,

        @SerializedName("langLevelN")
        val langLevelN: List<String>?,

        @SerializedName("langN")
        val langN: String?
    )}
}
