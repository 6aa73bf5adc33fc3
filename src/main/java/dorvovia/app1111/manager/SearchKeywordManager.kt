/*
 * Keeps a per-type list of trimmed keyword strings as a JSON array in PreferenceHelper, ordered
 * newest first. It works like the search-record manager but prepends instead of appending, so
 * index 0 is always the latest keyword after a save. Each change reads through getKeywordHistory,
 * edits a mutable copy and writes the whole list back through saveKeywordHistory.
 */
package dorvovia.app1111.manager

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 搜尋關鍵字管理工具類
 * 使用 PreferenceHelper 來儲存簡單的關鍵字記錄
 */
@StabilityInferred(parameters = 0)
object SearchKeywordManager : KoinComponent {
    const val SEARCH_KEYWORD_MAX_COUNT = 15

    /**
     * Resolved lazily from Koin on first use, so Koin must be started before these methods are
     * called.
     */
    private val gson by inject<Gson>()

    /**
     * 取得搜尋關鍵字歷史記錄
     * @param type 關鍵字類型
     * @return 關鍵字列表
     */
    @JvmStatic
    fun getKeywordHistory(type: PreferenceHelper.KeywordRecordType): List<String> {
        // Only a null stored value returns early here.
        val json = PreferenceHelper.KeywordRecordType.getRecordData(type) ?: return emptyList()

        // Unparseable JSON gives an empty list rather than an exception.
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            gson.fromJson(json, listType)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 儲存搜尋關鍵字
     * @param type 關鍵字類型
     * @param keyword 搜尋關鍵字
     */
    @JvmStatic
    fun saveSearchKeyword(
        type: PreferenceHelper.KeywordRecordType,
        keyword: String
    ) {
        // Trimming comes before the duplicate check, so " java " and "java" count as one entry;
        // blank input is ignored.
        val cleanKeyword = keyword.trim()
        if (cleanKeyword.isEmpty()) return

        try {
            val currentList = getKeywordHistory(type).toMutableList()
            // The match is exact and case-sensitive, because it uses String equality.
            currentList.removeAll { it == cleanKeyword }
            // Example: stored ["a","b"] and saving "b" gives ["a"], then ["b","a"].
            currentList.add(0, cleanKeyword)

            // take keeps the first 15 entries, so the oldest entries at the tail are dropped.
            val limitedList = currentList.take(SEARCH_KEYWORD_MAX_COUNT)
            saveKeywordHistory(type, limitedList)
        } catch (e: Exception) {
            // On failure the stored list is left unchanged and the error is only printed.
            e.printStackTrace()
        }
    }

    /**
     * 儲存關鍵字列表
     * @param type 關鍵字類型
     * @param keywords 關鍵字列表
     */
    @JvmStatic
    fun saveKeywordHistory(
        type: PreferenceHelper.KeywordRecordType,
        keywords: List<String>
    ) {
        val json = gson.toJson(keywords)
        PreferenceHelper.KeywordRecordType.setRecordData(type, json)
    }

    /**
     * 清除所有搜尋關鍵字歷史記錄
     * @param type 關鍵字類型
     */
    @JvmStatic
    fun clearKeywordHistory(type: PreferenceHelper.KeywordRecordType) {
        saveKeywordHistory(type, emptyList())
    }

    /**
     * 移除指定位置的關鍵字
     * @param type 關鍵字類型
     * @param position 要移除的位置
     */
    @JvmStatic
    fun removeKeywordAt(type: PreferenceHelper.KeywordRecordType, position: Int) {
        val currentList = getKeywordHistory(type).toMutableList()
        // Position 0 is the newest keyword; an out-of-range position writes nothing.
        if (position >= 0 && position < currentList.size) {
            currentList.removeAt(position)
            saveKeywordHistory(type, currentList)
        }
    }
}
