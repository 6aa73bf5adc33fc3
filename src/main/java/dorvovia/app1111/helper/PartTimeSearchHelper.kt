package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation

import dorvovia.app1111.core_lib.domain.model.SearchRecommendModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PartTimeSearchHelper: KoinComponent {
    private val i18nApiRepository: I18nApiRepository by inject()

    /**
     * Returns whatever the repository gives back, which may be null. Nothing is retried or changed
     * here.
     */
    suspend fun callApiGetPartTimeUserInfo(talentNo: String): ResultHttpData? {
        return i18nApiRepository.getPartTimeUserInfo(talentNo)
    }

    suspend fun callApiSetPartTimeUserInfo(userData: UserData,searchRecommend: SearchRecommendModel): ResultHttpData? {
        val hotkeys = searchRecommend.hotkeys
        val gigKeys = searchRecommend.gigKeys
        // Custom addresses are sent first as GPS locations, then one city entry is always added,
        // so the list sent is never empty.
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
