/*
 * Holds one attachment of an improvement record as Gson reads it from JSON. Each field accepts
 * either a capitalized or a lowercase key. The record is Parcelable, so it can be passed between
 * Android components.
 */
package com.lorderel.newapi.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImproveAttachment(
    @SerializedName(value = "ImprAttachmentNo", alternate = ["imprAttachmentNo"])
    val no: String,
    @SerializedName(value = "ImprAttachmentTitle", alternate = ["imprAttachmentTitle"])
    val title: String,
    @SerializedName(value = "ImprAttachmentType", alternate = ["imprAttachmentType"])
    val type: Int,
    @SerializedName(value = "ImprAttachmentData", alternate = ["imprAttachmentData"])
    val data: String,
    @SerializedName(value = "ImprAttachmentFileExtension", alternate = ["imprAttachmentFileExtension"])
    val fileExtension: String?,
    @SerializedName(value = "Sort", alternate = ["sort"])
    val sort: Int
) : Parcelable
