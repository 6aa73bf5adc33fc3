/*
 * Creates a record by posting the security key, talent number, the fixed value "16", the uuid and
 * optional sync JSON.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordCreateInfoBody
import com.lorderel.newapi.model.RecordCreateInfoResponse
import com.google.gson.JsonObject

import retrofit2.Response

/**
 * 建立紀錄資料
 */
internal suspend fun I18nApiRepository.requestRecordCreateInfo(
    talentNo: String,
    uuid: String,
    syncJson: JsonObject?,
): Response<RecordCreateInfoResponse> {
    return retrofitService.recordCreateInfo(
        RecordCreateInfoBody(
            ApiConfig.i18nSecurityKey,
            talentNo,
            "16",
            uuid,
            syncJson
        )
    )
}
