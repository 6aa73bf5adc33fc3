/*
 * Sends record-finished through the repository's retrofitService, with a body built by its
 * paramFactory, and returns the raw Response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordFinishedResponse

import retrofit2.Response

internal suspend fun I18nApiRepository.sendRecordFinished(
    uuid: String,
    analyticsStatus: String
): Response<RecordFinishedResponse> =
    retrofitService.recordFinished(
        paramFactory.recordFinishedBody(uuid, analyticsStatus)
    )
