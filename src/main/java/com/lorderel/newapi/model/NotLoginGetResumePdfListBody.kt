/*
 * Request body carrying only importResumeGuid, serialized under its property name.
 */
package com.lorderel.newapi.model

data class NotLoginGetResumePdfListBody(
    val importResumeGuid : String
)
