/*
 * Asks the backend to copy the chosen field types from one source resume onto the listed resumes,
 * with authenticated headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.model.ResumeSyncBody
import com.lorderel.newapi.model.ResumeSyncResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun ApiRepository.resumeSyncData(
    accessToken: String,
    sourceResumeId: String,
    resumeIds: List<String>,
    fieldTypes: List<ResumeSyncFieldType>
): Response<ResumeSyncResponse> {
    return withContext(Dispatchers.IO) {
        // For example, field types with values 1 and 4 send 5; an empty list sends 0, and a
        // repeated type is added twice. The call runs on the IO dispatcher.
        apiService.resumeSync(
            headersProvider.getAuthenticatedHeaders(accessToken),
            ResumeSyncBody(
                sourceResumeId,
                resumeIds,
                // 所有 fieldTypes 的 value 相加，作為 fieldType 傳給後端
                fieldTypes.sumOf { it.value }
            )
        )
    }
}
