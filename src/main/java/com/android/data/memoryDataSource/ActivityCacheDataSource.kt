/*
 * In-memory cache of activity models keyed by category id, queried and cleared per view key.
 * Saving and clearing both hand replaceAll a fully rebuilt map.
 */
package com.android.data.memoryDataSource

import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.memoryDataSource.base.MemoryCache
import com.android.data.memoryDataSource.models.ActivityModel

import kotlinx.coroutines.flow.Flow

class ActivityCacheDataSource : MemoryCache<Int, ActivityModel>() {
    suspend fun saveActivities(activities: List<ActivityModel>) {
        replaceAll(
            activities.associateBy { it.categoryId }
        )
    }

    fun observeByViewKey(viewKey: ActivityViewKey): Flow<List<ActivityModel>> {
        return observeBy { it.viewKey == viewKey }
    }

    fun getByViewKey(viewKey: ActivityViewKey): List<ActivityModel> {
        return getBy { it.viewKey == viewKey }
    }

    suspend fun clearByViewKey(viewKey: ActivityViewKey) {
        replaceAll(
            getAll()
                .filter { it.viewKey != viewKey }
                .associateBy { it.categoryId }
        )
    }
}
