/*
 * Describes a JSON response read with Gson as nested nullable lists: the response holds Data, each
 * Data holds DataX, and each DataX holds key-value Items.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChangeConditionResponse(
    val data: List<Data>?,
    @SerializedName("is_success")
    val isSuccess: Boolean?,
    val msg: String?,
    val status: Int?
) {
    data class Data(
        @SerializedName("data_list")
        val dataList: List<DataX>?
    )

    /**
     * findMatchCondition picks the first entry whose count is at least 20.
     */
    data class DataX(
        @SerializedName("Item")
        val item: List<Item>?,
        val count: Int?,
        val topicMessage: String?
    )

    data class Item(
        val searchKey: String?,
        val searchValue: String?
    )
}
