package com.android.data.repository

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.localDataSource.preference.ViewedActivityDataSource
import com.android.data.memoryDataSource.ActivityCacheDataSource
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.data.remoteDataSource.MasaApiService
import com.android.data.remoteDataSource.models.GetActivityPayload
import com.android.data.remoteDataSource.models.GetActivityResponse
import com.android.data.remoteDataSource.models.toCacheModel
import com.android.data.utils.configs.EnvironmentConfig
import kotlinx.coroutines.flow.Flow

/**
 * Repository for activity data: fetches it from the API, keeps it in the cache
 * and tracks which activities have been viewed.
 *
 * @property apiService Remote API service.
 * @property cacheDataSource Cache of activity models.
 * @property viewedActivityDataSource Store of viewed activities.
 */
class ActivityRepository(
    private val apiService: MasaApiService,
    private val cacheDataSource: ActivityCacheDataSource,
    private val viewedActivityDataSource: ViewedActivityDataSource
) {
    /**
     * Fetches activity data from the API for the current app type.
     *
     * @throws IllegalArgumentException if the app type is unknown.
     */
    suspend fun fetchActivityData(): Result<GetActivityResponse> {
        // An unknown app type throws here instead of returning Result.failure, so callers of
        // either fetch method get an exception rather than a failed Result.
        val payload = GetActivityPayload(
            EnvironmentConfig.masaApiSecurityKey,
            when (EnvironmentConfig.appType) {
                // The type sent for each app is the opposite role: the talent app asks for "org"
                // and the job app asks for "talent".
                AppType.TALENT -> "org"
                AppType.JOB -> "talent"
                else -> throw IllegalArgumentException("Unknown app type")
            }
        )
        return apiService.getActivity(payload)
    }

    /**
     * Fetches activity data, converts it to cache models and saves them to the cache.
     *
     * @return The saved models, or the fetch failure.
     */
    suspend fun fetchAndSaveToCache(): Result<List<ActivityModel>> {
        // On failure, the method returns early and the cache is left as it was.
        val response = fetchActivityData().getOrElse { return Result.failure(it) }

        // Entries whose conversion returns null are dropped, so the saved list may be shorter than
        // the response list.
        val cacheModels = response.list.mapNotNull { it.toCacheModel(EnvironmentConfig.appType) }

        saveToCache(cacheModels)

        // The returned list holds the same models that were just saved.
        return Result.success(cacheModels)
    }

    /**
     * Saves the given activity models to the cache.
     */
    suspend fun saveToCache(activityModels: List<ActivityModel>) {
        cacheDataSource.saveActivities(activityModels)
    }

    /**
     * Clears the activity cache.
     */
    suspend fun clearCache() {
        cacheDataSource.clear()
    }

    /**
     * Clears the viewed activity records.
     */
    suspend fun clearViewed() {
        viewedActivityDataSource.clear()
    }

    /**
     * Returns the cached activities for the given view key.
     *
     * @param viewKey View to get activities for.
     */
    fun getByViewKey(viewKey: ActivityViewKey): List<ActivityModel> {
        return cacheDataSource.getByViewKey(viewKey)
    }

    /**
     * Observes the cached activities for the given view key.
     */
    fun observeByViewKey(viewKey: ActivityViewKey): Flow<List<ActivityModel>> = cacheDataSource.observeByViewKey(viewKey)

    /**
     * Returns true if the view has not been viewed today and its first cached
     * activity has items.
     */
    suspend fun hasActivityByViewKey(viewKey: ActivityViewKey): Boolean {
        // Old viewed records are cleaned up before today's check runs, so a record from an earlier
        // day cannot count as viewed today.
        viewedActivityDataSource.cleanupOldData()

        val hasViewedToday = viewedActivityDataSource.checkTodayViewedActivity(viewKey)

        val firstItem = getByViewKey(viewKey).firstOrNull()
        // An empty cache, or a first activity whose items are null, counts as having no items.
        // Only the first cached activity is checked.
        val hasItems = firstItem?.items?.isNotEmpty() ?: false

        // True only when the view has not been viewed today and has items; this is the same as
        // !hasViewedToday && hasItems.
        return !(hasViewedToday || !hasItems)
    }

    /**
     * Records the given view key as viewed.
     */
    suspend fun markActivityAsViewed(viewKey: ActivityViewKey) {
        viewedActivityDataSource.addViewedActivity(viewKey)
    }

    /**
     * Returns true if the cache is not empty.
     */
    fun hasCached(): Boolean {
        return !cacheDataSource.isEmpty()
    }
}
