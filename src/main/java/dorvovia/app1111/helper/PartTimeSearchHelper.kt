/*
 * Reads and writes a talent's part-time search preferences through I18nApiRepository. It also
 * converts between the API's SearchRecommendLocation entries and the domain SearchRecommendModel,
 * CustomAddressData and WorkLocationData. A response is turned into a model with
 * toSearchRecommendModel. On the way back, callApiSetPartTimeUserInfo flattens the model into a
 * location list: custom addresses through toGpsLocation, then one city entry through
 * toSearchRecommendLocationsCity. The two directions mirror each other field by field, so values
 * survive a round trip. getLocationSelectedCount counts the selections stored in a SearchData.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import dorvovia.app1111.core_lib.domain.model.SearchRecommendModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.filterToSearchRecommendCity
import com.lorderel.api.data.JobData.filterToSearchRecommendLocations
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import dorvovia.app1111.core_lib.domain.model.CityData
import dorvovia.app1111.core_lib.domain.model.CustomAddressData
import dorvovia.app1111.core_lib.domain.model.WorkLocationData

object PartTimeSearchHelper: KoinComponent {
    /**
     * by inject() resolves the repository lazily from Koin on first access, so a Koin definition
     * must exist before either API call runs.
     */
    private val i18nApiRepository: I18nApiRepository by inject()

    suspend fun callApiGetPartTimeUserInfo(talentNo: String): ResultHttpData? {
        return i18nApiRepository.getPartTimeUserInfo(talentNo)
    }

    /**
     * The city entry is always appended last, even when cities is empty and unselected. Example:
     * two custom addresses plus cities give a list of 3 locations, with the city entry third.
     */
    suspend fun callApiSetPartTimeUserInfo(userData: UserData,searchRecommend: SearchRecommendModel): ResultHttpData? {
        val hotkeys = searchRecommend.hotkeys
        val gigKeys = searchRecommend.gigKeys
        val searchRecommendLocations: MutableList<SearchRecommendLocation> = mutableListOf()
        if (searchRecommend.customAddresses.isNotEmpty()) {
            searchRecommendLocations.addAll(searchRecommend.customAddresses.map { it.toGpsLocation() })
        }
        searchRecommendLocations.add(searchRecommend.cities.toSearchRecommendLocationsCity())
        return i18nApiRepository.setPartTimeUserInfo(
            userData.talentNo,
            hotkeys,
            gigKeys,
            searchRecommendLocations
        )
    }
}

/**
 * A selected city entry counts every city it holds, while every other location counts 1 if it is
 * selected. Example: a selected city entry with 3 cities plus 2 selected custom addresses gives 5.
 * A null list counts as 0.
 */
fun SearchData.getLocationSelectedCount(): Int {
    val cityRecommend = searchRecommendLocations?.filterToSearchRecommendCity()
    val locationsRecommend = searchRecommendLocations?.filterToSearchRecommendLocations()?.filterToSearchRecommendLocations()
    val selectCities = when {
        cityRecommend == null -> 0
        else -> when (cityRecommend.selected) {
            true -> cityRecommend.data.size
            else -> 0
        }
    }
    val selectLocations = (locationsRecommend ?: emptyList()).count { it.selected }
    return selectCities + selectLocations
}

/**
 * Only the first element of data is read. A missing element gives coordinates of 0.0 and empty
 * strings. CITY returns null, which mapNotNull in toSearchRecommendModel uses to drop city entries
 * from customAddresses.
 */
fun SearchRecommendLocation.toCustomAddressData(): CustomAddressData? {
    return when (SearchRecommendLocationType.fromCode(type)) {
        SearchRecommendLocationType.CustomLabel -> {
            val address = data.firstOrNull()
            CustomAddressData.CustomLabel(
                isSelected = selected,
                lat = address?.lat ?: 0.0,
                lon = address?.lon ?: 0.0,
                label = address?.name ?: "",
                address = address?.code ?: "",
            )
        }
        SearchRecommendLocationType.School -> {
            val address = data.firstOrNull()
            CustomAddressData.School(
                isSelected = selected,
                lat = address?.lat ?: 0.0,
                lon = address?.lon ?: 0.0,
                code = address?.code ?: "",
                name = address?.name ?: "",
            )
        }
        SearchRecommendLocationType.CurrentLocation -> {
            val address = data.firstOrNull()
            CustomAddressData.CurrentLocation(
                isSelected = selected,
                lat = address?.lat ?: 0.0,
                lon = address?.lon ?: 0.0,
                address = address?.code ?: "",
            )
        }
        SearchRecommendLocationType.CITY -> null
    }
}

/**
 * Reverses the field mapping of toCustomAddressData: label goes into name, and address goes into
 * code. CurrentLocation sends an empty name. The when has no else branch, so adding a
 * CustomAddressData subtype requires a new branch here before it compiles.
 */
fun CustomAddressData.toGpsLocation(): SearchRecommendLocation {
    return when (this) {
        is CustomAddressData.CurrentLocation -> SearchRecommendLocation(
            selected = isSelected,
            type = SearchRecommendLocationType.CurrentLocation.code,
            data = listOf(SearchRecommendLocation.Data(code = address, lat = lat, lon = lon, name = "")),
        )
        is CustomAddressData.School -> SearchRecommendLocation(
            selected = isSelected,
            type = SearchRecommendLocationType.School.code,
            data = listOf(SearchRecommendLocation.Data(code = code, lat = lat, lon = lon, name = name)),
        )
        is CustomAddressData.CustomLabel -> SearchRecommendLocation(
            selected = isSelected,
            type = SearchRecommendLocationType.CustomLabel.code,
            data = listOf(SearchRecommendLocation.Data(code = address, lat = lat, lon = lon, name = label)),
        )
    }
}

/**
 * Each Int city code is sent as its decimal string, for example 5 becomes "5", with lat and lon
 * set to 0.0. Both readers convert the string back with toInt.
 */
fun WorkLocationData.toSearchRecommendLocationsCity(): SearchRecommendLocation {
    val area = SearchRecommendLocationType.CITY.code
    return SearchRecommendLocation(
        selected = this.isSelected,
        type = area,
        data = this.cities.map {
            SearchRecommendLocation.Data(code = it.code.toString(), lat = 0.0, lon = 0.0, name = it.name)
        },
    )
}

/**
 * Null hotkey, gig or location lists become empty lists, and a missing city entry becomes an
 * unselected WorkLocationData with no cities. A city code that is not a valid integer makes toInt
 * throw NumberFormatException.
 */
fun GetPartTimeUserInfoResponse.toSearchRecommendModel(): SearchRecommendModel {
    val cityRecommend = locations?.filterToSearchRecommendCity()
    val locationsRecommend = locations?.filterToSearchRecommendLocations()
    return SearchRecommendModel(
        hotkeys = hotkeyList ?: emptyList(),
        gigKeys = gigList ?: emptyList(),
        customAddresses = (locationsRecommend ?: emptyList()).mapNotNull { it.toCustomAddressData() },
        cities = WorkLocationData(
            isSelected = cityRecommend?.selected ?: false,
            cities = (cityRecommend?.data ?: emptyList()).map { CityData(name = it.name, code = it.code.toInt()) },
        ),
    )
}

/**
 * A null receiver gives an unselected, empty WorkLocationData. Otherwise the cities are built the
 * same way as in toSearchRecommendModel, including the toInt conversion.
 */
fun SearchRecommendLocation?.toWorkLocationData() = if (this == null) WorkLocationData(
    isSelected = false,
    cities = emptyList(),
) else WorkLocationData(
    isSelected = this.selected,
    cities = data.map { item ->
        CityData(
            name = item.name,
            code = item.code.toInt(),
        )
    },
)
