/*
 * Decodes the activity response and maps it to the in-memory ActivityModel. The app type picks the
 * view-key enum for a category, and each item is mapped on its own. A failure is logged and yields
 * null, so a bad item is dropped while a bad category becomes null as a whole.
 */
package com.android.data.remoteDataSource.models

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.ActivityTypeId
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.enumeration.activity.TalentActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
data class GetActivityResponse(
    val list: List<Activity>
) {
    @Serializable
    data class Activity(
        @SerialName("category_id")
        val categoryId: Int,
        @SerialName("category_title")
        val categoryTitle: String,
        @SerialName("view_key")
        val viewKey: String,
        val items: List<Item>
    )

    @Serializable
    data class Item(
        val id: Int,
        @SerialName("type_id")
        val typeId: Int = ActivityTypeId.ALL.value,
        val title: String? = "",
        val content: String? = "",
        val image: Image? = null,
        val url: String? = "",
        @SerialName("right_button")
        val rightButton: String? = "",
        @SerialName("left_button")
        val leftButton: String? = ""
    )

    @Serializable
    data class Image(
        val url: String? = "",
        @SerialName("mime_type")
        val mimeType: String? = ""
    )
}

fun GetActivityResponse.Activity.toCacheModel(appType: AppType?) = runCatching {

    val categoryId = categoryId
    val categoryTitle = categoryTitle
    // JOB and TALENT each parse with their own enum; a null or other app type throws, so the whole
    // category becomes null.
    val viewKey: ActivityViewKey = when (appType) {
        AppType.JOB -> JobActivityViewKey.fromValue(viewKey)

        AppType.TALENT -> TalentActivityViewKey.fromValue(viewKey)

        else -> error("Unknown app type")
    }
    // Items whose mapping failed come back null and are dropped, so the category keeps its other
    // items.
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
