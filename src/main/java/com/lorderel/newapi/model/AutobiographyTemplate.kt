/*
 * Nullable content and title of one autobiography template entry.
 */
package com.lorderel.newapi.model

data class AutobiographyTemplate(
    val content: String?,
    val title: String?
)
