package com.lorderel.newapi.core

import com.lorderel.newapi.model.AwsLog
import com.lorderel.newapi.model.AwsLogResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Services outside the company's own APIs. Each function names its host with [BaseUrl]; the
 * Retrofit base URL is only a placeholder that OthersRetrofitApiManager replaces per call.
 */
interface OthersApiService {

    @BaseUrl(BaseUrlType.AMAZON)
    @POST("log")
    fun awsLog(@Body logs: List<AwsLog>): Call<AwsLogResponse>
}
