package com.lorderel.newapi.model

/**
 * 上傳結果
 */
data class RecordUploadResponse(val status: Boolean, val message: String)
