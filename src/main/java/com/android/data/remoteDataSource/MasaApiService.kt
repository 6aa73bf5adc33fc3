package com.android.data.remoteDataSource

import com.android.data.remoteDataSource.models.GetActivityPayload
import com.android.data.remoteDataSource.models.GetActivityResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * APIs Service list
 */
interface MasaApiService {

    /** Fetches Get Activity */
    @POST(value = "get-activity")
    suspend fun getActivity(@Body payload: GetActivityPayload): Result<GetActivityResponse>

}
