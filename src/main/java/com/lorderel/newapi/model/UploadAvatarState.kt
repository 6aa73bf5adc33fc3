/*
 * Avatar upload reply; message is typed Any? so Gson accepts any JSON value there.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UploadAvatarState(
    @SerializedName("message")
    val message: Any?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("result")
    val result: String?
)
