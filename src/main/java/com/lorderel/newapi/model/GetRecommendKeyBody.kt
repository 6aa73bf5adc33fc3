/*
 * Request body carrying a keyword, with action forwarded to V5BaseBody.
 */
package com.lorderel.newapi.model

data class GetRecommendKeyBody(
    override val action: String,
    val keyword: String,
): V5BaseBody(action = action)
