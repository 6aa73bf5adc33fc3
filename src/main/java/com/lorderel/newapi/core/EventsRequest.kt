/*
 * Requests events using just paramFactory's base map and returns Retrofit's Response without
 * unwrapping it.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantEvents

import retrofit2.Response

suspend fun eventsRequest(repository: I18nApiRepository): Response<AIAssistantEvents> {
    return repository.retrofitService.getEvents(repository.paramFactory.baseMap())
}
