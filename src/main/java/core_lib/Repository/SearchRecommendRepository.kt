/*
 * Stores one search-recommendation record through the DAO by encoding each of its four parts as a
 * separate JSON string, and rebuilds the model by decoding those strings. Reads come either as a
 * one-shot suspend call or as a Flow that parses off the main thread and skips equal repeats. The
 * SaveType picks which keyword list comes from the caller and which is first read back from the
 * stored record, so a partial save keeps the other list.
 */
package core_lib.Repository

import dorvovia.app1111.core_lib.database.dao.SearchRecommendDao
import dorvovia.app1111.core_lib.database.entities.SearchRecommendEntity
import dorvovia.app1111.core_lib.domain.model.CustomAddressData
import dorvovia.app1111.core_lib.domain.model.SearchRecommendModel
import dorvovia.app1111.core_lib.domain.model.WorkLocationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 *  - 獲取搜索推薦數據
 *  - 根據參數保存搜索推薦數據，只更新需要的值
 */
class SearchRecommendRepository(
    private val searchRecommendDao: SearchRecommendDao,
    private val json: Json = Json {
        /**
         * Unknown keys in stored JSON are skipped when decoding, so extra fields do not make a
         * parse fail. Properties still at their default value are written anyway, and "_type" is
         * the key that tags polymorphic subtypes.
         */
        ignoreUnknownKeys = true
        encodeDefaults = true
        classDiscriminator = "_type"
    }
) {
    private fun createSearchRecommendEntity(
        hotkeys: List<Int>,
        gigKeys: List<Int>,
        customAddresses: List<CustomAddressData>,
        workLocation: WorkLocationData
    ): SearchRecommendEntity {
        // Each part goes into its own column, so a corrupt value in one column affects only that
        // part when it is read back.
        return SearchRecommendEntity(
            hotkeysJson = json.encodeToString(hotkeys),
            gigKeysJson = json.encodeToString(gigKeys),
            customAddressesJson = json.encodeToString(customAddresses),
            workLocationJson = json.encodeToString(workLocation)
        )
    }

    /**
     * 將 Entity 轉換為 Model
     */
    private fun parseSearchRecommendEntity(entity: SearchRecommendEntity): SearchRecommendModel {
        // Each decode is wrapped on its own, so decode errors never propagate. A failing column
        // falls back to an empty list, or to WorkLocationData(false, emptyList()), while the other
        // columns still parse.
        val hotkeys = runCatching {
            json.decodeFromString<List<Int>>(entity.hotkeysJson)
        }.getOrDefault(emptyList())
        val gigKeys = runCatching {
            json.decodeFromString<List<Int>>(entity.gigKeysJson)
        }.getOrDefault(emptyList())
        val customAddresses = runCatching {
            json.decodeFromString<List<CustomAddressData>>(entity.customAddressesJson)
        }.getOrDefault(emptyList())
        val workLocation = runCatching {
            json.decodeFromString<WorkLocationData>(entity.workLocationJson)
        }.getOrDefault(WorkLocationData(false, emptyList()))

        return SearchRecommendModel(hotkeys, gigKeys, customAddresses, workLocation)
    }

    /**
     * 清除 SearchRecommend 資料
     */
    suspend fun clearData() {
        searchRecommendDao.deleteSearchRecommendData()
    }

    @Throws(InterruptedException::class)
    fun clearDataForJava() {
        // Blocks the calling thread until the suspend delete finishes, which gives Java callers a
        // plain blocking method.
        runBlocking { clearData() }
    }

    /**
     * 獲取最新的搜索推薦數據（一次性查询）
     */
    suspend fun getSearchRecommendData(): SearchRecommendModel? =
        searchRecommendDao.getSearchRecommendData()?.let {
            // When the DAO has no record, the result stays null rather than becoming an empty
            // model.
            parseSearchRecommendEntity(it)
        }

    /**
     * 獲取最新的搜索推薦數據（Flow：數據變化後自動發送）
     */
    fun getSearchRecommendDataFlow(): Flow<SearchRecommendModel?> {
        // A DAO emission that parses to a model equal to the previous one is not sent downstream
        // again.
        return searchRecommendDao.getSearchRecommendDataFlow()
            .map { entity ->
                entity?.let { parseSearchRecommendEntity(it) }
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default) // 確保在Default執行緒上執行解析，不阻塞主執行緒（UI 執行緒）
    }

    /**
     * saveType：
     *  [SaveType.ALL]
     *   需要所有屬性值
     *  [SaveType.PART_TIME]
     *   gigKeys 用之前的數據，hotkeys 用 data 的値
     *  [SaveType.FAST_ON_JOB]
     *   hotkeys 用之前的數據，gigKeys 用 data 的値
     *
     *  data : 有保存需求的 SearchRecommendModel
     */
    suspend fun saveSearchRecommendData(
        saveType: SaveType,
        data: SearchRecommendModel
    ) {
        // Example: the stored record has hotkeys [1,2] and gigKeys [5]. A PART_TIME save with
        // hotkeys [3] and gigKeys [9] writes hotkeys [3] and gigKeys [5]. The same data saved as
        // FAST_ON_JOB writes hotkeys [1,2] and gigKeys [9].
        val searchRecommendEntity = when (saveType) {
            SaveType.ALL -> createSearchRecommendEntity(
                hotkeys = data.hotkeys,
                gigKeys = data.gigKeys,
                customAddresses = data.customAddresses,
                workLocation = data.cities
            )

            SaveType.PART_TIME -> {
                // If no record is stored yet, the kept list is saved as empty.
                val searchRecommendData = getSearchRecommendData()
                createSearchRecommendEntity(
                    hotkeys = data.hotkeys,
                    gigKeys = searchRecommendData?.gigKeys ?: emptyList(),
                    customAddresses = data.customAddresses,
                    workLocation = data.cities
                )
            }

            SaveType.FAST_ON_JOB -> {
                val searchRecommendData = getSearchRecommendData()

                createSearchRecommendEntity(
                    hotkeys = searchRecommendData?.hotkeys ?: emptyList(),
                    gigKeys = data.gigKeys,
                    customAddresses = data.customAddresses,
                    workLocation = data.cities
                )
            }
        }

        // In every mode, customAddresses and cities come from data, so the stored values for those
        // two are always overwritten.
        searchRecommendDao.insertSearchRecommendData(searchRecommendEntity)
    }

    enum class SaveType {
        ALL,            // 順序：熱門關鍵字(1)、最新推薦條件(2)、自訂地址(3)、工作地址(4)
        PART_TIME,      // 順序：熱門關鍵字(1)、    null    、自訂地址(3)、工作地址(4)
        FAST_ON_JOB     // 順序：   null    、最新推薦條件(2)、自訂地址(3)、工作地址(4)
    }

}
