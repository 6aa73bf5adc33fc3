/*
 * Records which activity view keys were seen on the current day, stored as one JSON list of
 * key/date pairs under a single DataStore string entry. Every public method first reads and
 * decodes the whole list. Methods that write re-encode the full list and replace the stored
 * string. Dates are compared as ISO local-date strings, so entries from another day never match
 * and are dropped by the next add or cleanup.
 */
package com.android.data.localDataSource.preference

import android.content.Context
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.utils.datastore.DataStoreUtil
import com.android.data.utils.datastore.DataStoreUtil.getData
import com.android.data.utils.datastore.DataStoreUtil.putData
import com.android.data.utils.datastore.DataStoreUtil.removeData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class ViewedActivityDataSource(context: Context) {
    private val dataStore = DataStoreUtil.getDataStore(context)

    /**
     * ignoreUnknownKeys lets stored JSON that has extra fields still decode instead of failing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        prettyPrint = false
    }

    /**
     * Gives year-month-day text, so two equal strings mean the same calendar day.
     */
    private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @Serializable
    private data class ViewedActivityModel(
        val viewKey: String,
        val viewedAtTime: String,
    )

    private suspend fun getAllViewedActivities(): List<ViewedActivityModel> {
        /**
         * A missing entry yields the empty default, which the blank check below turns into an
         * empty list.
         */
        val jsonString = dataStore.getData<String>(KEY_VIEWED_ACTIVITY, "").first()

        return if (jsonString.isNotBlank()) {
            try {
                json.decodeFromString<List<ViewedActivityModel>>(jsonString)
            } catch (e: Throwable) {
                Timber.e(e, "Failed to parse viewed activity data")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * Uses the device's default time zone, so the day boundary follows the local clock.
     */
    private fun getToday() = LocalDate.now()

    private suspend fun saveAllViewedActivities(models: List<ViewedActivityModel>) {
        val jsonString = json.encodeToString(models)
        Timber.d("Save viewed activity data: $jsonString")
        dataStore.putData(jsonString, KEY_VIEWED_ACTIVITY)
    }

    suspend fun checkTodayViewedActivity(viewKey: ActivityViewKey): Boolean {
        val all = getAllViewedActivities()
        val today = getToday()
        val todayValue = today.format(dateFormatter)
        val viewKeyValue = viewKey.value

        // A matching key stored with an earlier date returns false.
        return all.any { model ->
            model.viewKey == viewKeyValue && model.viewedAtTime == todayValue
        }
    }

    suspend fun addViewedActivity(viewKey: ActivityViewKey) {
        val all = getAllViewedActivities()
        val today = getToday()
        val todayValue = today.format(dateFormatter)
        val viewKeyValue = viewKey.value

        // Only today's entries are kept; older ones are dropped on save
        val todayActivities = all.filter { it.viewedAtTime == todayValue }

        val alreadyExists = todayActivities.any { model ->
            model.viewKey == viewKeyValue
        }

        // A key already seen today is not added again, but the list is still saved, which prunes
        // older days.
        val updated = if (alreadyExists) {
            todayActivities
        } else {
            val newActivity = ViewedActivityModel(
                viewKey = viewKeyValue,
                viewedAtTime = todayValue,
            )

            todayActivities + newActivity
        }
        saveAllViewedActivities(updated)
    }

    suspend fun cleanupOldData() {
        val all = getAllViewedActivities()
        val today = getToday()
        val todayValue = today.format(dateFormatter)

        val filtered = all.filter { it.viewedAtTime == todayValue }
        // Writes only when something was removed: three entries with one from an earlier day save
        // two, while all-today entries cause no write.
        if (filtered.size != all.size) {
            saveAllViewedActivities(filtered)
        }
    }

    suspend fun clear() {
        Timber.d("Clear viewed activity data")
        // Removes the entry entirely, so later reads fall back to the empty default.
        dataStore.removeData<String>(KEY_VIEWED_ACTIVITY)
    }

    companion object {
        private const val KEY_VIEWED_ACTIVITY = "key_viewed_activity"
    }
}
