/*
 * Resume AI item kinds, which Gson writes as "autobiography" or "autobiographyGpt".
 */
package com.lorderel.newapi.element

import com.google.gson.annotations.SerializedName

enum class ResumeAiItem {
    /** 自傳 */
    @SerializedName("autobiography")
    AUTOBIOGRAPHY,

    /** AI自傳 */
    @SerializedName("autobiographyGpt")
    AUTOBIOGRAPHY_GPT,
}
