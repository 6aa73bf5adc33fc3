/*
 * Sends one catch-log call: every argument is passed by name to the repository's
 * paramFactory.catchLogParams, and the built parameters go straight to retrofitService.catchLog,
 * whose raw Response is returned to the caller.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.CatchLogResponse

import retrofit2.Response

suspend fun catchLogRequest(
    repository: I18nApiRepository,
    logName: String,
    event: String,
    itemName: String,
    tNo: String?,
    group: String,
    ip: String?,
    uuid: String?,
    otd: String?,
    deviceId: String,
    age: Int?,
    gender: Int?,
    fcmToken: String?,
    locationCache: LocationCache
): Response<CatchLogResponse> {
    // Nullable fields such as tNo, ip, age and fcmToken are handed on unchanged, with no null
    // check here.
    return repository.retrofitService.catchLog(
        repository.paramFactory.catchLogParams(
            logName = logName,
            event = event,
            itemName = itemName,
            tNo = tNo,
            group = group,
            ip = ip,
            uuid = uuid,
            otd = otd,
            deviceId = deviceId,
            age = age,
            gender = gender,
            fcmToken = fcmToken,
            locationCache = locationCache
        )
    )
}
