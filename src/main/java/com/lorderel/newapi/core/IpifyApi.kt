/*
 * Fetches the public IP as JSON; a non-2xx reply throws, because only the body is returned.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.IpResponse

import retrofit2.http.GET

interface IpifyApi {
    @GET("?format=json")
    suspend fun getPublicIP(): IpResponse
}
