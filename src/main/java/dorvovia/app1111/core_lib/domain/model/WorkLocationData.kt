/*
 * Serializable pairing of a selection flag with a list of cities.
 */
package dorvovia.app1111.core_lib.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkLocationData(
    val isSelected: Boolean,
    val cities: List<CityData>
)
