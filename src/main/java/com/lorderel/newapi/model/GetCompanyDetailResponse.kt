/*
 * Maps the JSON body of a company detail response through Gson, where each @SerializedName string
 * is the JSON key bound to the property beside it. The outer class holds the status and message
 * envelope plus the company profile. Data carries that profile and nests its own list and object
 * types, and Gson builds them together in one pass. Every property and list element is nullable,
 * so a key missing from the JSON leaves that value null and readers must check each level.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * The class only holds values, and companyData comes from the "data" key, which may be null
 * whatever status holds.
 */
data class GetCompanyDetailResponse(
    @SerializedName("data")
    val companyData: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
) {
    /**
     * Some properties are named apart from their JSON keys: industrialParkCode reads
     * "industrailParkCode", tradeDescribe reads "tradeDescript", and xPoint and yPoint read
     * "xpoint" and "ypoint". A Kotlin property can be renamed safely, but editing the annotation
     * string breaks the mapping. Lists typed List<Any?> get Gson's generic values, such as maps
     * for JSON objects and Double for numbers.
     */
    data class Data(
        @SerializedName("address")
        val address: String?,
        @SerializedName("benefitArray")
        val benefitArray: List<BenefitArray?>?,
        @SerializedName("brands")
        val brands: List<String?>?,
        @SerializedName("brief")
        val brief: String?,
        @SerializedName("briefHtml")
        val briefHtml: String?,
        @SerializedName("capital")
        val capital: String?,
        @SerializedName("chairman")
        val chairman: String?,
        @SerializedName("companyBanner")
        val companyBanner: String?,
        @SerializedName("companyLogo")
        val companyLogo: String?,
        @SerializedName("companyName")
        val companyName: String?,
        @SerializedName("discussCount")
        val discussCount: Int?,
        @SerializedName("fax")
        val fax: String?,
        @SerializedName("industrailParkCode")
        val industrialParkCode: Int?,
        @SerializedName("industrailParkName")
        val industrialParkName: String?,
        @SerializedName("interViewFileWeb")
        val interViewFileWeb: String?,
        @SerializedName("introductionArray")
        val introductionArray: List<IntroductionArray?>?,
        @SerializedName("isCollect")
        val isCollect: Boolean?,
        @SerializedName("linkAD")
        val linkAD: List<Any?>?,
        @SerializedName("linkInfo")
        val linkInfo: List<LinkInfo?>?,
        @SerializedName("linkPlaceArray")
        val linkPlaceArray: List<Any?>?,
        @SerializedName("linkProduct")
        val linkProduct: LinkProduct?,
        @SerializedName("linkService")
        val linkService: List<Any?>?,
        @SerializedName("mailID")
        val mailID: List<Any?>?,
        @SerializedName("mailLog")
        val mailLog: Boolean?,
        @SerializedName("mrtDisplayName")
        val mrtDisplayName: String?,
        @SerializedName("positionCount")
        val positionCount: Int?,
        @SerializedName("products")
        val products: String?,
        @SerializedName("shareContent")
        val shareContent: String?,
        @SerializedName("shareLink")
        val shareLink: String?,
        @SerializedName("shareTitle")
        val shareTitle: String?,
        @SerializedName("staff")
        val staff: String?,
        @SerializedName("stamp")
        val stamp: String?,
        @SerializedName("tel")
        val tel: String?,
        @SerializedName("trade")
        val trade: String?,
        @SerializedName("tradeDescript")
        val tradeDescribe: String?,
        @SerializedName("videoLink")
        val videoLink: String?,
        @SerializedName("web")
        val web: String?,
        @SerializedName("xpoint")
        val xPoint: String?,
        @SerializedName("ypoint")
        val yPoint: String?
    ) {
        // Groups benefit strings under one type label, and both the content list and its entries
        // may be null.
        data class BenefitArray(
            @SerializedName("content")
            val content: List<String?>?,
            @SerializedName("type")
            val type: String?
        )

        // Holds the three link strings of one introduction entry, each of which may be null.
        data class IntroductionArray(
            @SerializedName("linkImg")
            val linkImg: String?,
            @SerializedName("linkKind")
            val linkKind: String?,
            @SerializedName("linkStr")
            val linkStr: String?
        )

        // Holds the content, label and URL strings of one link entry, each read from its own key.
        data class LinkInfo(
            @SerializedName("linkContent")
            val linkContent: String?,
            @SerializedName("linkStr")
            val linkStr: String?,
            @SerializedName("linkUrl")
            val linkUrl: String?
        )

        // linkImgInfo has no element type, so each JSON object in it becomes a generic map rather
        // than a typed class.
        data class LinkProduct(
            @SerializedName("linkImgInfo")
            val linkImgInfo: List<Any?>?,
            @SerializedName("linkMore")
            val linkMore: String?
        )
    }
}
