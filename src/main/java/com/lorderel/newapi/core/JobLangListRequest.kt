/*
 * Requests the job language list, handing the repository's jobLangListQueryMap to the Retrofit
 * service as its query parameters.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.LanguageListResponse

import retrofit2.Response

/**
 * 取得語系列表
 */
internal suspend fun I18nApiRepository.requestJobLangList(): Response<LanguageListResponse> {
    return retrofitService.getJobLangList(jobLangListQueryMap)
}
