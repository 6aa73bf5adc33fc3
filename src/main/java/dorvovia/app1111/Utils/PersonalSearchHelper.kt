/*
 * Caches personalised search data in three private SharedPreferences files, serialising values
 * with one lazily created Gson instance. Hot-key tabs are stored together with the time they were
 * saved. Search results are stored under the string form of their search parameters. Saving a
 * result first removes an older entry for the same tab. The stored search parameters are merged
 * field by field on update and read back with the requested tab id filled in.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.content.SharedPreferences
import com.lorderel.api.data.JobData.HomeRecommedDataNew
import com.lorderel.api.data.JobData.PersonalHotKeyData
import com.lorderel.api.data.JobPost.PersonalSearchParamData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class PersonalSearchHelper(val context: Context) {

    /**
     * Each access calls getSharedPreferences again rather than holding one instance.
     */
    private val personalHotKeySharedPref: SharedPreferences
        get() {
            return context.getSharedPreferences(PERSONAL_HOT_KEY_DATA_NAME, Context.MODE_PRIVATE)
        }
    private val psSharedPref: SharedPreferences
        get() {
            return context.getSharedPreferences(PERSONAL_SEARCH_DATA_NAME, Context.MODE_PRIVATE)
        }
    private val psKeySharedPref: SharedPreferences
        get() {
            return context.getSharedPreferences(PERSONAL_SEARCH_DATA_KEY_NAME, Context.MODE_PRIVATE)
        }

    val gson by lazy {
        Gson()
    }

    /**
     * Returns null when nothing has been stored, because Gson yields null for null JSON. The Long
     * is the save time in epoch milliseconds.
     */
    fun getPersonalHotKeyData(): Pair<Long, List<PersonalHotKeyData>>? {
        val json = personalHotKeySharedPref.getString(PERSONAL_HOT_KEY_DATA, null)
        val type = object : TypeToken<Pair<Long, List<PersonalHotKeyData>>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * The list is stored with the current time, so callers can judge how old the cached tabs are.
     */
    fun setPersonalHotKeyData(dataList: List<PersonalHotKeyData>) {
        personalHotKeySharedPref.edit()
            .putString(
                PERSONAL_HOT_KEY_DATA,
                gson.toJson(Pair<Long, List<PersonalHotKeyData>>(Calendar.getInstance().time.time, dataList))
            )
            .apply()
    }

    /**
     * The lookup key is param.toString(), so it only hits when the parameters render exactly as
     * they did when the entry was saved.
     */
    fun getPersonalSearchData(param: PersonalSearchParamData): HomeRecommedDataNew? {
        val key = param.toString()
        val personalSearchData = psSharedPref.getString(key, null)
        personalSearchData ?: return null
        return gson.fromJson(personalSearchData, HomeRecommedDataNew::class.java)
    }

    fun setPersonalSearchData(param: PersonalSearchParamData, data: HomeRecommedDataNew) {
        val key = param.toString()
        // Clears an older result for the same tab before saving, so a tab does not keep stale
        // entries under outdated parameter strings.
        deletePersonalSearchDataByTabId(param.tabKeyId)
        psSharedPref.edit().putString(key, gson.toJson(data)).apply()
    }

    private fun deletePersonalSearchDataByTabId(tabKeyId: String) {
        val allSearchData = psSharedPref.all

        var key = ""
        // Matches keys containing "tabKeyId=<id>" preceded by "(" or whitespace and followed by
        // "," or ")". Escaping the id lets regex characters in it match literally.
        allSearchData.entries.forEach { value ->
            if (Regex("[(\\s]tabKeyId=${Regex.escape(tabKeyId)}[,)]").containsMatchIn(value.key)) {
                key = value.key
                return@forEach
            }
        }
        psSharedPref.edit().remove(key).apply()
    }

    /**
     * The stored tabKeyId is always replaced by the argument; if nothing is stored, a new object
     * carrying only this tab id is returned.
     */
    fun getPersonalSearchParam(tabKeyId: String): PersonalSearchParamData {
        val json = psKeySharedPref.getString(PERSONAL_SEARCH_PARAM_DATA_KEY, null)
        val searchParam = Gson().fromJson(json, PersonalSearchParamData::class.java)?.also {
            it.tabKeyId = tabKeyId
        } ?: PersonalSearchParamData(tabKeyId = tabKeyId)
        return searchParam
    }

    fun isHasPersonalSearchParam(): Boolean {
        val json = psKeySharedPref.getString(PERSONAL_SEARCH_PARAM_DATA_KEY, null)
        return (json != null && json.isNotEmpty())
    }

    /**
     * Merges into the stored parameters; an empty argument keeps the stored value. For example,
     * updatePersonalSearchParam(jobType = "A") changes only jobType and leaves userId, jobCategory
     * and location as they were.
     */
    fun updatePersonalSearchParam(
        userId: String = "",
        jobType: String = "",
        jobCategory: String = "",
        location: String = ""
    ) {
        val gson = Gson()
        var searchParam = gson.fromJson(
            psKeySharedPref.getString(PERSONAL_SEARCH_PARAM_DATA_KEY, null),
            PersonalSearchParamData::class.java
        ) ?: PersonalSearchParamData()

        userId.takeIf { it.isNotEmpty() }?.let {
            searchParam.userId = it
        }

        jobType.takeIf { it.isNotEmpty() }?.let {
            searchParam.jobType = it
        }

        jobCategory.takeIf { it.isNotEmpty() }?.let {
            searchParam.jobCategory = it
        }

        location.takeIf { it.isNotEmpty() }?.let {
            searchParam.location = it
        }

        psKeySharedPref.edit().putString(PERSONAL_SEARCH_PARAM_DATA_KEY, gson.toJson(searchParam))
            .apply()
    }

    companion object {
        const val PERSONAL_HOT_KEY_DATA_NAME = "PERSONAL_HOT_KEY_DATA_NAME"
        const val PERSONAL_HOT_KEY_DATA = "PERSONAL_HOT_KEY_DATA"

        const val PERSONAL_SEARCH_DATA_NAME = "PERSONAL_SEARCH_DATA_NAME"
        const val PERSONAL_SEARCH_DATA_KEY_NAME = "PERSONAL_SEARCH_DATA_KEY_NAME"
        const val PERSONAL_SEARCH_PARAM_DATA_KEY = "PERSONAL_SEARCH_PARAM_DATA_KEY"

        /**
         * Keeps only entries whose type is "1" or "2", in their original order.
         */
        fun getFilterTabsList(tabsData: List<PersonalHotKeyData>): MutableList<PersonalHotKeyData> {
            val filterHotKeyDatas = mutableListOf<PersonalHotKeyData>()
            tabsData.forEach {
                if (it.type == "1" || it.type == "2") {
                    filterHotKeyDatas.add(it)
                }
            }
            return filterHotKeyDatas
        }

        /**
         * Returns "" for an empty list or when the first tab has no ext data; otherwise returns
         * the key id of the first tab.
         */
        fun getDefaultKeyIdFromList(tabsList: List<PersonalHotKeyData>): String {
            return if (tabsList.isEmpty()) {
                ""
            } else {
                if (tabsList[0].ext.isEmpty()) {
                    ""
                } else {
                    getKeyId(tabsList[0])
                }
            }
        }

        @JvmStatic
        fun getKeyId(personalHotKeyData: PersonalHotKeyData): String {
            var keyId = ""
            if (!personalHotKeyData.ext.isNullOrEmpty()) {
                // Only the first ext element is read. The cast and the !! throw if that element is
                // not ExtData or its keyID is null.
                val extData = personalHotKeyData.ext[0] as PersonalHotKeyData.ExtData
                keyId = extData.keyID!!
            }
            return keyId
        }
    }
}
