/*
 * Request body holding one nullable image string for an avatar upload.
 */
package com.lorderel.newapi.model

data class UploadAvatarBody(
    val image: String?,
)
