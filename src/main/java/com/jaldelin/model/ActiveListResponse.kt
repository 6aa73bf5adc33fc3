package com.jaldelin.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: 活躍名單
 */
data class ActiveListResponse(
    @SerializedName("active_list") val activeList: List<Member>
)
