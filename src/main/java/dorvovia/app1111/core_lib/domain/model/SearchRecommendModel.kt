/*
 * Groups hotkey and gig key lists with custom addresses and cities.
 */
package dorvovia.app1111.core_lib.domain.model

data class SearchRecommendModel(
    val hotkeys: List<Int>,
    val gigKeys: List<Int>,
    val customAddresses: List<CustomAddressData>,
    val cities: WorkLocationData
)
