/*
 * Keeps per-job read records as one JSON map keyed by jobId in a private SharedPreferences file.
 * Every save serializes a whole map with Gson and replaces the stored string. The single-record
 * save first reads the current map and merges into it, while the map save overwrites everything.
 * getReadDataInDays decodes the map and keeps recent records, and clear empties the file.
 */
package dorvovia.app1111.helper

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.Data.HomeJobPairReadData

import java.util.Calendar

object HomeJobPairReadDataHelper {
    private const val HOME_JOB_PAIR_SHARED_PREFS = "HomeJobPairSharedPrefs"
    private const val READ_DATA = "read_data"

    /**
     * 將單個的配對資料記錄存到 SharedPreferences
     *
     * @param context context
     * @param data 配對資料記錄
     */
    fun saveReadData(context: Context, data: HomeJobPairReadData) {
        // Read-modify-write: a stored record with the same jobId is replaced, and all others are
        // kept.
        val readDataMap = getReadData(context).toMutableMap().apply {
            this[data.jobId] = data
        }

        val sharedPreferences = context.getSharedPreferences(HOME_JOB_PAIR_SHARED_PREFS, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        editor.putString(READ_DATA, Gson().toJson(readDataMap))
        editor.apply()
    }

    /**
     * 將多個配對資料記錄存到 SharedPreferences
     *
     * @param context context
     * @param readData 配對資料記錄(map) key 為 jobId
     */
    fun saveReadData(context: Context, readData: Map<String, HomeJobPairReadData>) {
        // Replaces the stored map entirely, so records absent from readData are dropped.
        val sharedPreferences = context.getSharedPreferences(HOME_JOB_PAIR_SHARED_PREFS, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(READ_DATA, Gson().toJson(readData))
        editor.apply()
    }

    private fun getReadData(context: Context): Map<String, HomeJobPairReadData> {

        val sharedPreferences = context.getSharedPreferences(HOME_JOB_PAIR_SHARED_PREFS, Context.MODE_PRIVATE)
        // An absent or blank value makes fromJson return null, and malformed JSON throws. Both
        // lead to an empty map.
        val jsonString = sharedPreferences.getString(READ_DATA, "")
        return try {
            val type = object : TypeToken<Map<String, HomeJobPairReadData>>() {}.type
            Gson().fromJson(jsonString, type) ?: mapOf()
        } catch (e: JsonSyntaxException) {
            mapOf()
        }
    }

    /**
     * 清除資料
     *
     * @param context context
     */
    fun clear(context: Context) {
        val sharedPreferences = context.getSharedPreferences(HOME_JOB_PAIR_SHARED_PREFS, Context.MODE_PRIVATE)
        // Removes every key in this preferences file, not only READ_DATA.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * 取得資料
     *
     * @param context context
     * @param days 幾天內
     * @return filtered map
     */
    fun getReadDataInDays(context: Context, days: Int): Map<String, HomeJobPairReadData> {
        val allData = getReadData(context)
        // The cutoff is the given number of days before the current moment, time of day included.
        // For example, days = 7 at 10:00 gives 10:00 seven days earlier.
        val twoDaysAgo = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -days)
        }

        // Only records read strictly before the cutoff are dropped, so one read exactly at the
        // cutoff is kept.
        return allData.filter { (_, data) ->
            !data.readTime.before(twoDaysAgo)
        }
    }
}
