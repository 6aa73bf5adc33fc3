package com.lorderel.newapi.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only data is declared nullable. Gson can still leave message or status unset when a key is
 * absent.
 */
data class RecordCheckStatusResponse(
    val data: Data?,
    val message: String,
    val status: Boolean
) {
    /**
     * Both getters re-check on every access. An array, a primitive or a JSON null gives null, so
     * callers must handle null even when the key is present.
     */
    data class Data(
        /** 不一定是 JsonObject，所以用 JsonElement 接 **/
        @SerializedName("analytics_json")
        val analyticsJsonElement: JsonElement?,

        /** 不一定是 JsonObject，所以用 JsonElement 接 **/
        @SerializedName("sync_json")
        val syncJsonElement: JsonElement?,

        /** 有可能為空 **/
        @SerializedName("create_time")
        val createTime: String?
    ) {
        /** analytics_json 為 JsonObject 時才回傳，否則為 null */
        val analyticsJson: JsonObject? get() = analyticsJsonElement?.let { if (it.isJsonObject) it.asJsonObject else null }

        /** sync_json 為 JsonObject 時才回傳，否則為 null */
        val syncJson: JsonObject? get() = syncJsonElement?.let { if (it.isJsonObject) it.asJsonObject else null }
    }
}
