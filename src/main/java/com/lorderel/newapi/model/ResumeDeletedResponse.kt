package com.lorderel.newapi.model

/**
 * 刪除履歷
 */
data class ResumeDeletedResponse(val data: Any?, val message: String, val status: Int)
