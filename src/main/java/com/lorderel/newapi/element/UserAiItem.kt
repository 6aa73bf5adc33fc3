/*
 * Names user AI items; Gson reads and writes each constant as its SerializedName string, not its
 * enum name.
 */
package com.lorderel.newapi.element

import com.google.gson.annotations.SerializedName

enum class UserAiItem {
    @SerializedName("autobiography")
    AUTOBIOGRAPHY,
    @SerializedName("autobiographyGpt")
    AUTOBIOGRAPHY_GPT,
    @SerializedName("getGptStatus")
    GET_GPT_STATUS
}
