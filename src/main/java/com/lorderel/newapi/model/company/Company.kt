/*
 * Holds one company record as Gson builds it from a JSON payload. Company carries the flat fields
 * plus lists of the nested types declared inside it, and each nested class maps one element of
 * those lists. Every property is bound to its JSON key through @SerializedName, so the key string,
 * not the property name, decides what gets filled.
 */
package com.lorderel.newapi.model.company

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("address") val address: String,
    @SerializedName("benefitArray") val benefitArray: List<Benefit>?,
    @SerializedName("benefitTip") val benefitTip: String,
    @SerializedName("brands") val brands: List<String>,
    @SerializedName("brief") val brief: String,
    @SerializedName("briefHtml") val briefHtml: String,
    @SerializedName("capital") val capital: String,
    @SerializedName("chairman") val chairman: String,
    @SerializedName("companyBanner") val companyBanner: String,
    @SerializedName("companyLogo") val companyLogo: String,
    @SerializedName("companyName") val companyName: String,
    @SerializedName("discussCount") val discussCount: Int,
    @SerializedName("fax") val fax: String,
    @SerializedName("handpickedUrl") val handpickedUrl: String,
    @SerializedName("industrailParkCode") val industrialParkCode: Int,
    @SerializedName("industrailParkName") val industrialParkName: String,
    @SerializedName("interViewFileWeb") val interViewFileWeb: String,
    @SerializedName("introductionArray") val introductionArray: List<Introduction>,
    @SerializedName("isCollect") val isCollect: Boolean,
    @SerializedName("linkInfo") val linkInfo: List<LinkInfo>,
    @SerializedName("linkPlaceArray") val linkPlaceArray: List<LinkPlace>,
    @SerializedName("mailLog") val mailLog: Boolean,
    @SerializedName("mrtDisplayName") val mrtDisplayName: String,
    @SerializedName("mrtName") val mrtName: String,
    @SerializedName("mrtNear") val mrtNear: Int,
    @SerializedName("newsLink") val newsLink: String,
    @SerializedName("positionCount") val positionCount: Int,
    @SerializedName("products") val products: String,
    @SerializedName("shareContent") val shareContent: String,
    @SerializedName("shareLink") val shareLink: String,
    @SerializedName("shareTitle") val shareTitle: String,
    @SerializedName("staff") val staff: String,
    @SerializedName("stamp") val stamp: String,
    @SerializedName("tel") val tel: String,
    @SerializedName("trade") val trade: String,
    @SerializedName("tradeDescript") val tradeDescription: String,
    @SerializedName("videoLink") val videoLink: String,
    @SerializedName("web") val web: String,
    @SerializedName("xpoint") val xPoint: String,
    @SerializedName("ypoint") val yPoint: String,
    @SerializedName("memFiles") val memFiles: List<MemFile>?
) {
    // One element of benefitArray, where content holds several strings under a single group and
    // type.
    data class Benefit(
        @SerializedName("content") val content: List<String>,
        @SerializedName("group") val group: String,
        @SerializedName("type") val type: String
    )

    // One element of introductionArray, carrying the same linkImg, linkKind and linkStr keys that
    // LinkPlace also uses.
    data class Introduction(
        @SerializedName("linkImg") val linkImg: String,
        @SerializedName("linkKind") val linkKind: String,
        @SerializedName("linkStr") val linkStr: String
    )

    // One element of the linkInfo list, sharing the linkStr key with Introduction and LinkPlace.
    data class LinkInfo(
        @SerializedName("linkContent") val linkContent: String,
        @SerializedName("linkStr") val linkStr: String,
        @SerializedName("linkUrl") val linkUrl: String
    )

    // One element of linkPlaceArray, where linkInfo is a single string rather than the list of the
    // same name on Company.
    data class LinkPlace(
        @SerializedName("linkImg") val linkImg: String,
        @SerializedName("linkInfo") val linkInfo: String,
        @SerializedName("linkKind") val linkKind: String,
        @SerializedName("linkStr") val linkStr: String
    )

    // One element of memFiles, a list that may itself be null on Company.
    data class MemFile(
        @SerializedName("memText") val memText: String,
        @SerializedName("memLink") val memLink: String
    )
}
