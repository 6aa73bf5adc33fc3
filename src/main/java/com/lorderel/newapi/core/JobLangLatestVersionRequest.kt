/*
 * Fetches the latest job language version through the repository's Retrofit service, sending only
 * the base parameter map from paramFactory.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.LatestJobLangVersionResponse

import retrofit2.Response

/**
 * 取得語系最新版本號
 */
internal suspend fun I18nApiRepository.requestJobLangLatestVersion(): Response<LatestJobLangVersionResponse> {
    return retrofitService.getLatestJobLangVersion(paramFactory.baseMap())
}
