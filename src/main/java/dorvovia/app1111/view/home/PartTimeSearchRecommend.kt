/*
 * Two SearchRecommendRepository extensions read and write the part-time search recommendation kept
 * on the device. Reading returns the stored model, or null. Saving builds a SearchRecommendModel
 * from a SearchData response and stores it under SaveType.PART_TIME.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.filterToSearchRecommendCity
import com.lorderel.api.data.JobData.filterToSearchRecommendLocations
import core_lib.Repository.SearchRecommendRepository
import dorvovia.app1111.core_lib.domain.model.SearchRecommendModel
import dorvovia.app1111.core_lib.domain.model.WorkLocationData
import dorvovia.app1111.helper.toCustomAddressData
import dorvovia.app1111.helper.toWorkLocationData

/**
 * 兼職首頁的搜尋推薦（本機保存）：讀取最新保存的推薦資料
 */
suspend fun SearchRecommendRepository.getPartTimeSearchRecommend(): SearchRecommendModel? =
    getSearchRecommendData()

/**
 * 兼職首頁的搜尋推薦（本機保存）：hotkeys、自訂地址與城市取自 searchData，gigKeys 保留先前保存的值
 */
suspend fun SearchRecommendRepository.savePartTimeSearchRecommend(searchData: SearchData) {
    // Every missing input becomes an empty value rather than failing: a null hotkey list gives no
    // hotkeys, and null locations give no addresses and WorkLocationData(false, emptyList()).
    // mapNotNull drops any location that toCustomAddressData cannot convert.
    val model = SearchRecommendModel(
        hotkeys = searchData.searchRecommendHotkeyList?.map { it.id } ?: emptyList(),
        gigKeys = emptyList(),
        customAddresses = searchData.searchRecommendLocations
            ?.filterToSearchRecommendLocations()
            ?.mapNotNull { it.toCustomAddressData() } ?: emptyList(),
        cities = searchData.searchRecommendLocations
            ?.filterToSearchRecommendCity()
            ?.toWorkLocationData()
            ?: WorkLocationData(false, emptyList()),
    )
    saveSearchRecommendData(SearchRecommendRepository.SaveType.PART_TIME, model)
}
