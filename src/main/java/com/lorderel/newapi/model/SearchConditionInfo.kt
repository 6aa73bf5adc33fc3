/*
 * Holds a search condition for display: an optional list of key/value pairs plus optional text and
 * an image name, with every field nullable.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class SearchConditionInfo(
    val showInfoArray: List<ShowInfoArray?>?,
    val showText: String?,
    val showImgName: String?
) {
    /**
     * Gson fills these from the capitalized JSON keys Key and Value, and a missing key leaves its
     * property null.
     */
    data class ShowInfoArray(
        @SerializedName("Key")
        val key: Int?,
        @SerializedName("Value")
        val value: String?
    )
}
