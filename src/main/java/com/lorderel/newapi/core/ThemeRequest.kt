/*
 * Fetches the theme through the Retrofit service, sending only the base parameter map from
 * paramFactory.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetThemeResponse

import retrofit2.Response

/**
 * 取得主題
 */
internal suspend fun I18nApiRepository.requestTheme(): Response<GetThemeResponse> {
    return retrofitService.getTheme(paramFactory.baseMap())
}
