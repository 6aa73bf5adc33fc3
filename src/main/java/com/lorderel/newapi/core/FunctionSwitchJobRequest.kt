/*
 * Asks retrofitService for the function switches, sending a body built only from
 * ApiConfig.i18nSecurityKey rather than from paramFactory.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.FunctionSwitchBody
import com.lorderel.newapi.model.FunctionSwitchResponse

import retrofit2.Response

suspend fun functionSwitchJobRequest(repository: I18nApiRepository): Response<FunctionSwitchResponse> {
    return repository.retrofitService.getFunctionSwitch(FunctionSwitchBody(ApiConfig.i18nSecurityKey))
}
