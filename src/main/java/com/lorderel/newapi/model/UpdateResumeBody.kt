/*
 * Describes a resume update keyed by id; every other field is optional and defaults to null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UpdateResumeBody(
    val id: String,
    val title: String? = null,
    @SerializedName("password_lock")
    val passwordLock: Boolean? = null,
    val password: String? = null,
    val open: Boolean? = null,
    @SerializedName("open_start")
    val openStart: String? = null,
    @SerializedName("open_end")
    val openEnd: String? = null,
    val style: String? = null,
    val meta: String? = null,
)
