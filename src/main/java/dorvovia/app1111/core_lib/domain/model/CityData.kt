/*
 * Serializable value pairing a city name with its integer code.
 */
package dorvovia.app1111.core_lib.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CityData(
    val name: String,
    val code: Int
)
