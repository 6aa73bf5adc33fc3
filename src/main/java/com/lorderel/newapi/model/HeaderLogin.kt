/*
 * Describes a JSON response that Gson fills by reflection: each property takes the key of the same
 * name, except npsList, which reads nps. All properties are nullable, so a key absent from the
 * JSON leaves null instead of a default value.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

// 登入後的 header API model
data class HeaderLogin(
    val code: Int?,
    val message: String?,
    val favorite: Favorite?,
    val info: Info?,
    val noticetviewedcount: Int?,
    val notifications: List<Notification>?,
    @SerializedName("nps") val npsList: List<Nps>?,
    val shortcut: List<Shortcut>?
) {
    /**
     * Every list holds Int values; a missing key gives null, not an empty list, so callers must
     * check for null before iterating.
     */
    data class Favorite(
        val compare_list: List<Int>?,
        val corp_favorite: List<Int>?,
        val guide_list: List<Int>?,
        val job_category: List<Int>?,
        val job_favorite: List<Int>?,
        val work_area: List<Int>?
    )

    data class Info(
        val age: Int?,
        val apply_alert: Boolean?,
        val email: String?,
        val email_verify: Boolean?,
        val id: Int?,
        val image: String?,
        val mobile: String?,
        val mobile_verify: Boolean?,
        val name: String?,
        val promises: Boolean?,
        val resume_open: Boolean?
    )

    /**
     * timestamp is kept as the raw String from JSON; nothing here parses it into a date.
     */
    data class Notification(
        val corp_id: Int?,
        val corp_name: String?,
        val job_id: Int?,
        val job_name: String?,
        val mailno: Int?,
        val timestamp: String?,
        val title: String?,
        val tviewed: Boolean?
    )

    data class Nps(
        val key: String?,
        val status: Boolean?,
        val type: Int?
    )

    data class Shortcut(
        val content: Int?,
        val count: Int?,
        val key: String?,
        val unread: Boolean?
    )
}
