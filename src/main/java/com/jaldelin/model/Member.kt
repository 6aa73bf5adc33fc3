package com.jaldelin.model

import com.google.gson.annotations.SerializedName

/**
 * One account in the active list.
 */
data class Member(
    @SerializedName("uNo") val uNo: Int,
    @SerializedName("name") val name: String?,
)
