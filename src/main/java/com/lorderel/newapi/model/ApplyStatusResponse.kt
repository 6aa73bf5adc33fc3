/*
 * Apply-status check result; data is nullable and, when present, gives foreign-applicant status
 * and expiry.
 */
package com.lorderel.newapi.model

/**
 * 檢查投遞狀態
 */
data class ApplyStatusResponse(
    val status: Int,
    val message: String,
    val data: Data?
) {
    data class Data(
        val isForeign: Boolean, // 是否為外國人
        val validDate: Long // 外國人到期日
    )
}
