/*
 * Describes the JSON reply for ad banners so Gson can map it: an envelope with a success flag, a
 * status code and two separate message keys wraps a list of paged results.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class OtherAdBannerResponse(
    @SerializedName("data") val data: List<Data>?,
    @SerializedName("is_success") val isSuccess: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("status") val status: Int?
) {
    /**
     * One page of results: totalPage and totalRecord are read from the lowercase keys totalpage
     * and totalrecord, next to the list of entries.
     */
    data class Data(
        @SerializedName("data_list") val dataList: List<Data?>?,
        @SerializedName("totalpage") val totalPage: Int?,
        @SerializedName("totalrecord") val totalRecord: Int?
    ) {
        data class Data(
            @SerializedName("ad_id") val adId: Int?,
            @SerializedName("image_url") val imageUrl: String?,
            @SerializedName("link_url") val linkUrl: String?,
            @SerializedName("target") val target: Boolean?,
            @SerializedName("title") val title: String?
        )
    }
}
