/*
 * Holds a type, a score and optional content, which defaults to null.
 */
package com.lorderel.newapi.model

data class NpsSendBody(
    val type: Int,
    val score: Int,
    val content: String? = null
) : BaseBody()
