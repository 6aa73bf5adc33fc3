/*
 * Provides one shared instance for the marketing gig list and hot-keyword list, which are stored
 * as JSON in preferences. The JSON is parsed once, on first use, and every later read uses that
 * result. A parse error yields null, which every getter turns into an empty list.
 */
package dorvovia.app1111.holder

import com.lorderel.newapi.model.searchRecommend.GetMarketingListResponse
import com.google.gson.Gson
import com.google.gson.JsonElement

import dorvovia.app1111.core_lib.helper.PreferenceHelper

class MarketingListDataHolder private constructor() {
    companion object {
        @JvmStatic
        val INSTANCE : MarketingListDataHolder by lazy { MarketingListDataHolder() }
    }

    private val marketingListData: GetMarketingListResponse? by lazy {
        try {
            Gson().fromJson(
                PreferenceHelper.getMarketingListData(),
                GetMarketingListResponse::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    val gigListData: List<GetMarketingListResponse.Item>
        get() = marketingListData?.gigList ?: emptyList()

    val hotListData: List<GetMarketingListResponse.Item>
        get() = marketingListData?.hotkeyList ?: emptyList()

    fun getGigListData(selectedId: List<Int>): List<GetMarketingListResponse.Item> {
        // The result keeps the stored order, not the order of selectedId: items with ids 3, 1, 2
        // filtered by [2, 3] give 3 then 2.
        return marketingListData?.gigList
            ?.filter { selectedId.contains(it.id) }
            ?: emptyList()
    }

    fun getHotListData(selectedId: List<Int>): List<GetMarketingListResponse.Item> {
        return marketingListData?.hotkeyList
            ?.filter { selectedId.contains(it.id) }
            ?: emptyList()
    }
    fun setMarketingListData(response: JsonElement?) {
        // This writes only to preferences, and the value already parsed in this instance is not
        // read again.
        PreferenceHelper.setMarketingListData(Gson().toJson(response))
    }
}
