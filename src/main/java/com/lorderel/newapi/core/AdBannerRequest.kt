/*
 * Wraps the banner kind's value in a request body and posts it through the repository's API
 * service. It returns the raw Retrofit response without checking it.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.model.OtherAdBannerBody
import com.lorderel.newapi.model.OtherAdBannerResponse

import retrofit2.Response

internal suspend fun requestAdBanner(
    repository: ApiRepository,
    kind: AdBannerKind,
): Response<OtherAdBannerResponse> =
    repository.apiService.adBanner(OtherAdBannerBody(kind.value))
