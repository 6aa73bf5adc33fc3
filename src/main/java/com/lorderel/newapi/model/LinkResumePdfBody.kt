/*
 * Immutable body carrying one importResumeGuid string, with no custom key mapping.
 */
package com.lorderel.newapi.model

data class LinkResumePdfBody(
    val importResumeGuid: String
)
