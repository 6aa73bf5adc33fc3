/*
 * Response holding an autobiography template list, a status code, a message and several GPT usage
 * counters.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AutobiographyTemplateResponse(
    val code: Int?,
    @SerializedName("data_step")
    val dataStep: Int?,
    @SerializedName("gpt_count")
    val gptCount: Int?,
    @SerializedName("gpt_cur_count")
    val gptCurrentCount: Int?,
    @SerializedName("gpt_max_count")
    val gptMaxCount: Int?,
    @SerializedName("gpt_noread_count")
    val gptNoReadCount: Int?,
    val list: List<AutobiographyTemplate>?,
    val message: Message?
)
