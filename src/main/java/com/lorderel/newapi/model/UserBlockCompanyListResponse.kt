/*
 * Gson-parsed paged reply: the outer data list holds Data entries, each carrying paging totals and
 * DataX rows.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UserBlockCompanyListResponse (
    val data: List<Data>?,
    @SerializedName("is_success")
    val isSuccess: Boolean?,
    val message: String?,
    val msg: String?,
    val status: Int?
) {
    /**
     * SerializedName maps the lowercase or snake_case JSON keys onto camelCase properties; any of
     * them stays null when its key is absent.
     */
    data class Data (
        @SerializedName("block_max")
        val blockMax: Int?,
        @SerializedName("data_list")
        val dataList: List<DataX>?,
        @SerializedName("memoselect")
        val memoSelect: List<String>?,
        @SerializedName("totalpage")
        val totalPage: Int?,
        @SerializedName("totalrecord")
        val totalRecord: Int?
    )

    /**
     * One row entry; rowNum is read from the JSON key row_num.
     */
    data class DataX (
        val keyword: String?,
        val memo: String?,
        @SerializedName("row_num")
        val rowNum: Int?,
        val sid: String?
    )
}
