/*
 * Holds one memoir entry as Gson decodes it, renaming two snake_case JSON keys.
 */
package com.lorderel.newapi.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GptAutobiography(
    @SerializedName("date_change")
    val dateChange: String?,
    val id: String,
    val locale: Int?,
    val memoir: String?,
    val opt: Int?,
    val status: Int?,
    @SerializedName("target_locale")
    val targetLocale: Int?
) : Parcelable
