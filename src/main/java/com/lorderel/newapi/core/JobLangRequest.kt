/*
 * Requests the language pack for one language code; paramFactory wraps the code in a request body,
 * and the raw Response is returned.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.LanguagePackBody
import com.lorderel.newapi.model.LanguagePackResponse

import retrofit2.Response

suspend fun jobLangRequest(
    repository: I18nApiRepository,
    languageCode: String
): Response<LanguagePackResponse> {
    // Uses the repository's apiService directly rather than retrofitService
    return repository.apiService.getJobLang(repository.paramFactory.languagePackBody(languageCode))
}
