/*
 * Gson model for a memoir list reply: a code, a step, GPT counters and optional entries.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * list may be null, so callers must check it before iterating.
 */
data class GptAutobiographyResponse(
    val code: Int,
    @SerializedName("data_step")
    val dataStep: Int,
    @SerializedName("gpt_count")
    val gptCount: Int,
    @SerializedName("gpt_cur_count")
    val gptCurrentCount: Int,
    @SerializedName("gpt_max_count")
    val gptMaxCount: Int,
    @SerializedName("gpt_noread_count")
    val gptNoReadCount: Int,
    val list: List<GptAutobiography>?
)
