/*
 * Pairs an OkHttp RequestBody with a file name so the two travel together as one object.
 */
package com.lorderel.newapi.model

import okhttp3.RequestBody

data class SelfImprovementAttachmentFile (
    val requestBody: RequestBody,
    val fileName: String
)
