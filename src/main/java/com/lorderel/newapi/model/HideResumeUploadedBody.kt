/*
 * Request body listing the imported resume GUIDs to hide.
 */
package com.lorderel.newapi.model

data class HideResumeUploadedBody(
    val importResumeGuid:List<String>
)
