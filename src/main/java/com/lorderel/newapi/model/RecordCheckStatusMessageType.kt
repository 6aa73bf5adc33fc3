package com.lorderel.newapi.model

/**
 * 撈取錄音&文字稿狀態
 */
enum class RecordCheckStatusMessageType(val value: String) {
    /**
     * 缺少參數
     */
    PARAMETER_MISSING(value = "record_check_status_parameter_missing"),

    /**
     * 轉換MP3尚未完成
     */
    TRANSFORM_MP3_NOT_YET(value = "record_check_status_transform_mp3_not_yet"),

    /**
     * 轉換錄音稿成功
     */
    TRANSFORM_RECORD_RESUME_SUCCESS(value = "record_check_status_transform_record_resume_success"),

    /**
     * 聲音轉換錯誤
     */
    VOICE_ERROR(value = "record_check_status_voice_error")
}
