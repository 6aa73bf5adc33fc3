/*
 * Request body that lists ids under the capitalised "Ids" key, with an integer type.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AddAdLogBody(
    @SerializedName("Ids") val ids: List<Int>,
    @SerializedName("type") val type: Int
)
