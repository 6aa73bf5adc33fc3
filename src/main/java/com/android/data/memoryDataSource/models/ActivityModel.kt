/*
 * In-memory form of an activity category, with non-null text, typed view key and type id, and
 * items.
 */
package com.android.data.memoryDataSource.models

import com.android.data.enumeration.activity.ActivityTypeId
import com.android.data.enumeration.activity.ActivityViewKey

data class ActivityModel(
    val categoryId: Int,
    val categoryTitle: String,
    val viewKey: ActivityViewKey,
    val items: List<ActivityItem>,
) {
    data class ActivityItem(
        val id: Int,
        val typeId: ActivityTypeId,
        val title: String,
        val content: String,
        val image: ActivityImage,
        val url: String,
        val rightButton: String,
        val leftButton: String,
    )

    /**
     * Always present on an item; the mapper fills both fields with empty strings when the response
     * has no image.
     */
    data class ActivityImage(
        val url: String,
        val mimeType: String,
    )
}
