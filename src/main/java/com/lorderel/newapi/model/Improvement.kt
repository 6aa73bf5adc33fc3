/*
 * Models one improvement record that Gson parses from either capitalized or lowercase keys. Its
 * attachments are held as a nested list of ImproveAttachment. Because both types are Parcelable,
 * the whole record, list included, can be parceled together.
 */
package com.lorderel.newapi.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write attachmentList because each ImproveAttachment element is Parcelable too.
 */
@Parcelize
data class Improvement(
    @SerializedName(value = "ImprNo", alternate = ["imprNo"])
    val no: String,
    @SerializedName(value = "ImprIsShow", alternate = ["imprIsShow"])
    val isShow: Boolean,
    @SerializedName(value = "ImprOrgan", alternate = ["imprOrgan"])
    val organ: String,
    @SerializedName(value = "ImprName", alternate = ["imprName"])
    val name: String,
    @SerializedName(value = "ImprSDate", alternate = ["imprSDate"])
    val startDate: String,
    @SerializedName(value = "ImprEDate", alternate = ["imprEDate"])
    val endDate: String,
    @SerializedName(value = "ImprResult", alternate = ["imprResult"])
    val result: String,
    @SerializedName(value = "ImprAttachmentList", alternate = ["imprAttachmentList"])
    val attachmentList: List<ImproveAttachment>
) : Parcelable {
    companion object {
        /**
         * A pattern of four-digit year, then two-digit month and day, joined by slashes; startDate
         * and endDate themselves stay raw strings.
         */
        const val DATE_FORMAT = "yyyy/MM/dd"
    }
}
