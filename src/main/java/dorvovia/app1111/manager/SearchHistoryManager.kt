/*
 * Keeps a per-type list of search records as a JSON array in PreferenceHelper, oldest first and
 * newest last. Each change is a read, edit and write: getSearchHistory decodes the stored string
 * with the injected Gson, the caller edits a mutable copy, and saveSearchHistory encodes the whole
 * list back under the same type. Clearing stores an empty JSON array rather than removing the
 * entry.
 */
package dorvovia.app1111.manager

import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.api.data.JobData.SearchData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.Search.Data.SearchRecordData
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 搜尋記錄管理工具類
 * 使用 PreferenceHelper 來儲存搜尋記錄
 */
@StabilityInferred(parameters = 0)
object SearchHistoryManager : KoinComponent {
    /**
     * saveSearchRecord applies this cap; saveSearchHistory writes whatever length it is given.
     */
    const val SEARCH_HISTORY_MAX_COUNT = 15

    /**
     * Koin's inject is lazy, so a Koin container with a Gson binding must be started before any
     * method here first runs.
     */
    private val gson by inject<Gson>()

    /**
     * 取得搜尋歷史記錄
     * @param type 記錄類型
     * @return 搜尋記錄列表
     */
    @JvmStatic
    fun getSearchHistory(type: PreferenceHelper.SearchRecordType): List<SearchRecordData> {
        val json = PreferenceHelper.SearchRecordType.getRecordData(type)
        // A missing or empty stored value means there is no history yet.
        if (json.isNullOrEmpty()) {
            return emptyList()
        }

        // Malformed JSON gives an empty list instead of throwing, and the bad value stays stored
        // until the next save overwrites it.
        return try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // SearchRecordData items.
            val listType = object : TypeToken<List<SearchRecordData>>() {}.type
            gson.fromJson(json, listType)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 儲存搜尋記錄
     * @param type 記錄類型
     * @param searchData 搜尋參數
     */
    @JvmStatic
    fun saveSearchRecord(
        type: PreferenceHelper.SearchRecordType,
        searchData: SearchData?
    ) {
        if (searchData == null) return
        // The time is stored as a string of epoch milliseconds.
        val timestamp = System.currentTimeMillis().toString()

        val newRecord = SearchRecordData().apply {
            this.searchData = searchData
            this.time = timestamp
        }

        try {
            val currentList = getSearchHistory(type).toMutableList()
            // Records with an equal searchData are dropped, so repeating a search moves it to the
            // end instead of duplicating it; this depends on SearchData's equals.
            currentList.removeAll { it.searchData == searchData }
            // Example: with 15 stored and a new distinct record, the list has 16 items and
            // takeLast keeps indices 1 to 15, dropping the oldest.
            currentList.add(newRecord)

            // 新記錄加在最後，保留最新的幾筆
            val limitedList = currentList.takeLast(SEARCH_HISTORY_MAX_COUNT)
            saveSearchHistory(type, limitedList)
        } catch (e: Exception) {
            // On failure the error is only printed, and the stored history stays as it was.
            e.printStackTrace()
        }
    }

    /**
     * 儲存搜尋記錄列表
     * @param type 記錄類型
     * @param records 搜尋記錄列表
     */
    @JvmStatic
    fun saveSearchHistory(
        type: PreferenceHelper.SearchRecordType,
        records: List<SearchRecordData>
    ) {
        val json = gson.toJson(records)
        PreferenceHelper.SearchRecordType.setRecordData(type, json)
    }

    /**
     * 清除所有搜尋記錄
     * @param type 記錄類型
     */
    @JvmStatic
    fun clearSearchHistory(type: PreferenceHelper.SearchRecordType) {
        // This writes an empty JSON array, which getSearchHistory later parses to an empty list.
        saveSearchHistory(type, emptyList())
    }

    /**
     * 移除指定位置的搜尋記錄
     * @param type 記錄類型
     * @param position 要移除的位置
     */
    @JvmStatic
    fun removeSearchHistoryAt(type: PreferenceHelper.SearchRecordType, position: Int) {
        val currentList = getSearchHistory(type).toMutableList()
        // Position 0 is the oldest record in stored order; an out-of-range position is ignored and
        // nothing is written.
        if (position >= 0 && position < currentList.size) {
            currentList.removeAt(position)
            saveSearchHistory(type, currentList)
        }
    }
}
