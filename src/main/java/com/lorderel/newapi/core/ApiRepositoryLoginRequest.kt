/*
 * Passes the login body unchanged to the API service's login call.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.NewLoginBody

internal suspend fun ApiRepository.loginRequest(requestData: NewLoginBody) = apiService.login(requestData)
