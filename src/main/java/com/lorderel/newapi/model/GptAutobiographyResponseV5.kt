/*
 * Has the same fields as GptAutobiographyResponse, but the entries arrive under the JSON key
 * result instead of list.
 */
package com.lorderel.newapi.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike the older response it is Parcelable, so the whole reply can be passed between Android
 * components; result may still be null.
 */
@Parcelize
data class GptAutobiographyResponseV5(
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
    val result: List<GptAutobiography>?
) : Parcelable
