package dorvovia.app1111.holder

import com.lorderel.api.data.JobData.SearchData

/**
 * 在求職條件及搜尋頁面中間做數據的同步
 */
class SearchAndJobConditionSyncDataHolder {

    /** 搜尋條件  */
    var searchData: SearchData? = null

    /**
     * Whether the API call on entering the search result should be skipped.
     */
    var skipCallApiEnterSearchResult: Boolean = false

    /**
     * Clear old data.
     */
    fun clear() {
        searchData = null
        skipCallApiEnterSearchResult = false
    }

    companion object {
        @JvmStatic
        val INSTANCE: SearchAndJobConditionSyncDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchAndJobConditionSyncDataHolder()
        }
    }
}
