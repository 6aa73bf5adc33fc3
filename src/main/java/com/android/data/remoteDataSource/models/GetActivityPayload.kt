/*
 * Request body for the activity call; securityKey is serialized under the name security_key.
 */
package com.android.data.remoteDataSource.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetActivityPayload(
    @SerialName("security_key") val securityKey: String,
    val type: String,
)
