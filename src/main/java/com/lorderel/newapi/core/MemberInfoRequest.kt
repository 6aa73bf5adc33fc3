/*
 * Fetches member info for the given kind and returns the raw Retrofit response without inspecting
 * its status or body.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.body.GetMemberInfoBody

import retrofit2.Response

/**
 * Retrofit call for getMemberInfo.
 *
 * Authenticated headers are passed explicitly.
 */
internal class MemberInfoRequest(
    private val repository: ApiRepository,
    private val accessToken: String,
    private val kind: Int
) {
    suspend fun fetch(): Response<MemberInfoData> {
        // The kind goes into the body unchanged, whereas the header login request ORs a set of
        // kinds into one mask.
        val body = GetMemberInfoBody(kind)
        return repository.apiService.getMemberInfo(
            repository.headersProvider.getAuthenticatedHeaders(accessToken),
            body
        )
    }
}
