package com.android.data.remoteDataSource.models

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.ActivityTypeId
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.enumeration.activity.TalentActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import timber.log.Timber

/**
 * Any exception while mapping is logged and yields null instead of propagating, so callers must
 * handle a null model.
 */
fun GetActivityResponse.Activity.toCacheModel(appType: AppType?) = runCatching {

    val categoryId = categoryId
    val categoryTitle = categoryTitle
    // Which enum decodes viewKey depends on appType; a null or other app type throws, making the
    // whole activity map to null.
    val viewKey: ActivityViewKey = when (appType) {
        AppType.JOB -> JobActivityViewKey.fromValue(viewKey)

        AppType.TALENT -> TalentActivityViewKey.fromValue(viewKey)

        else -> error("Unknown app type")
    }
    // An item whose mapping throws is logged and dropped, so one bad item never discards the whole
    // category; the list may end up empty.
    val items = items.mapNotNull { it.toCacheModel() }

    ActivityModel(
        categoryId = categoryId,
        categoryTitle = categoryTitle,
        viewKey = viewKey,
        items = items
    )
}.onFailure {
    Timber.e(it, "mapperToEntity error")
}.getOrNull()

/**
 * Missing text fields and image parts become empty strings; an unknown typeId makes this item
 * null.
 */
private fun GetActivityResponse.Item.toCacheModel() = runCatching {
    ActivityModel.ActivityItem(
        id = id,
        typeId = ActivityTypeId.fromValue(typeId),
        title = title ?: "",
        content = content ?: "",
        image = ActivityModel.ActivityImage(
            url = image?.url ?: "",
            mimeType = image?.mimeType ?: ""
        ),
        url = url ?: "",
        rightButton = rightButton ?: "",
        leftButton = leftButton ?: "",
    )
}.onFailure {
    Timber.e(it, "mapperToEntity error")
}.getOrNull()
