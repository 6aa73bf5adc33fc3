/*
 * Holds the limits and item list for self-improvement entries, read by Gson from JSON whose keys
 * may start with either an upper or a lower case letter.
 */
package com.lorderel.newapi.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so Improvement must itself be parcelable; each alternate
 * name lets one property accept either key spelling.
 */
@Parcelize
data class SelfImprovement(
    @SerializedName(value = "ImprovementMax", alternate = ["improvementMax"])
    val max: Int,
    @SerializedName(value = "ImprAttachmentMax", alternate = ["imprAttachmentMax"])
    val attachmentMax: Int,
    @SerializedName(value = "ImprAttachmentSize", alternate = ["imprAttachmentSize"])
    val attachmentSize: Int,
    @SerializedName(value = "ImprovementList", alternate = ["improvementList"])
    val improvementList: List<Improvement>
): Parcelable
