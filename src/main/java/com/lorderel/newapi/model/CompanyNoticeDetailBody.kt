/*
 * A BaseBody request for one notice; only mailNo and organNo lack defaults.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class CompanyNoticeDetailBody(
    val page: Int = 1,
    @SerializedName("page_show")
    val pageShow: Int = 99999,
    @SerializedName("mailno")
    val mailNo: Int,
    @SerializedName("organ_no")
    val organNo: Int,
    @SerializedName("job_no")
    val jobNo: Int? = null
) : BaseBody()
