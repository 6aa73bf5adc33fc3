/*
 * Queries a record's status by uuid, with the request body built by
 * paramFactory.recordCheckStatusBody and sent through the Retrofit service.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordCheckStatusBody
import com.lorderel.newapi.model.RecordCheckStatusResponse

import retrofit2.Response

/**
 * 查詢紀錄狀態
 */
internal suspend fun I18nApiRepository.requestRecordCheckStatus(uuid: String): Response<RecordCheckStatusResponse> {
    return retrofitService.recordCheckStatus(paramFactory.recordCheckStatusBody(uuid))
}
