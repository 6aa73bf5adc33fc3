/*
 * Builds the query maps and request bodies sent through I18nApiService, stamping each with the
 * talent number from AppInfoProvider, an OS descriptor and a UUID. baseMap supplies the shared
 * keys, including the security key from ApiConfig, and the other map builders start from it and
 * add keys. Typed bodies reuse the os string computed once at construction.
 */
package com.lorderel.newapi.core

import android.os.Build

import com.lorderel.function.utils.Utils
import com.lorderel.newapi.core.utils.UuidProvider
import com.lorderel.newapi.model.LanguagePackBody
import com.lorderel.newapi.model.RecordCheckStatusBody
import com.lorderel.newapi.model.RecordDetectInfoBody
import com.lorderel.newapi.model.RecordFinishedBody

class I18nParamFactory(
    private val appInfo: AppInfoProvider,
    private val uuidProvider: UuidProvider
) {
    /**
     * Computed once per factory; for example, release 14, app version 3.2.0 and model Pixel 7 give
     * Android_job_14_3.2.0_Pixel 7.
     */
    val os: String = "Android_job_${Build.VERSION.RELEASE}_${appInfo.appVersion}_${Build.MODEL}"

    /**
     * Returns a new mutable map on every call, so callers can add or overwrite keys without
     * affecting other requests.
     */
    fun baseMap(): MutableMap<String, String> = mutableMapOf(
        "tNo" to appInfo.talentNo,
        "os" to "Android_job_${Build.VERSION.RELEASE}_${appInfo.appVersion}_${Build.MODEL}",
        "uuid" to uuidProvider.current(),
        "security_key" to ApiConfig.i18nSecurityKey
    )

    fun catchLogParams(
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
    ): Map<String, String> {
        // Starts from the shared keys, then replaces tNo and uuid with the arguments, so a null
        // argument sends an empty string, not the provider value.
        val params = baseMap()
        params["log_name"] = logName
        params["platform"] = "16"
        params["event"] = event
        params["item_name"] = itemName
        params["tNo"] = tNo ?: ""
        params["group"] = group
        params["ip"] = ip ?: ""
        params["uuid"] = uuid ?: ""
        // otd is left out when null, unlike the other optional fields, which are sent as empty
        // strings.
        if (otd != null) params["otd"] = otd
        params["deviceid"] = deviceId
        params["age"] = age?.toString() ?: ""
        params["gender"] = gender?.toString() ?: ""
        // With no cached snapshot, both coordinates fall back to "0".
        params["gpslat"] = locationCache.get()?.latitude?.toString() ?: "0"
        params["gpslon"] = locationCache.get()?.longitude?.toString() ?: "0"
        params["apiagent"] = ParamsAgentUtil.getAgent()
        params["fcmtoken"] = fcmToken ?: ""
        return params
    }

    fun jobLangListQuery(): Map<String, String> {
        val params = baseMap()
        // Adds test_version only when Utils reports the test file present; otherwise the query
        // equals baseMap.
        if (Utils.isTestFileExist()) {
            params["test_version"] = "0.0.1"
        }
        return params
    }

    fun languagePackBody(lang: String): LanguagePackBody = LanguagePackBody(
        languageCode = lang,
        uuid = uuidProvider.current(),
        tNo = appInfo.talentNo,
        os = os
    )

    /**
     * Uses the uuid passed in, not the provider's current one, as recordFinishedBody does.
     */
    fun recordCheckStatusBody(uuid: String): RecordCheckStatusBody = RecordCheckStatusBody(
        uuid = uuid,
        tNo = appInfo.talentNo,
        os = os
    )

    fun recordDetectInfoBody(talentNo: Int): RecordDetectInfoBody = RecordDetectInfoBody(
        talentNo = talentNo,
        tNo = appInfo.talentNo,
        os = os,
        uuid = uuidProvider.current()
    )

    fun recordFinishedBody(uuid: String, analyticsStatus: String): RecordFinishedBody =
        RecordFinishedBody(
            analyticsStatus = analyticsStatus,
            uuid = uuid,
            tNo = appInfo.talentNo,
            os = os
        )
}
