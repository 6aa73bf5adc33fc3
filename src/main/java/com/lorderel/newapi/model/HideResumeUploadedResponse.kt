/*
 * Reply to a hide request: a status, a message and an untyped data payload.
 */
package com.lorderel.newapi.model

/**
 * A plain class rather than a data class, so no equals, hashCode or copy are generated.
 */
class HideResumeUploadedResponse(
    val data: Any?,
    val message: String,
    val status: Int)
