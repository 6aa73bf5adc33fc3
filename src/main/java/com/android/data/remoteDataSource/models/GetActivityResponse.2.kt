package com.android.data.remoteDataSource.models

import com.android.data.enumeration.activity.ActivityTypeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parses the activity payload; every Activity must carry category_id, category_title, view_key and
 * items, or decoding throws.
 */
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

    /**
     * typeId falls back to ActivityTypeId.ALL.value when the key is absent, while a present JSON
     * null still fails because the field is non-nullable. The other strings default to empty but
     * accept explicit null.
     */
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
