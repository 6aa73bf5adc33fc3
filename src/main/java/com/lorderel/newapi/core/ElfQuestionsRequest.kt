/*
 * Fetches the elf questions with only paramFactory's base map as parameters, returning the raw
 * Response of a string-keyed map.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantQuestions

import retrofit2.Response

suspend fun elfQuestionsRequest(repository: I18nApiRepository): Response<Map<String, AIAssistantQuestions>> {
    return repository.retrofitService.getElfQuestions(repository.paramFactory.baseMap())
}
