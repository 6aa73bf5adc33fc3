/*
 * Fetches record detection info for an Int talent number, with the request body built by
 * paramFactory.recordDetectInfoBody.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordDetectInfoBody
import com.lorderel.newapi.model.RecordDetectInfoResponse

import retrofit2.Response

/**
 * 取得紀錄偵測資訊
 */
internal suspend fun I18nApiRepository.requestRecordDetectInfo(talentNo: Int): Response<RecordDetectInfoResponse> {
    return retrofitService.recordDetectInfo(paramFactory.recordDetectInfoBody(talentNo))
}
