/*
 * Serializable location group: a selected flag, an Int type, and named places carrying a code and
 * lat/lon coordinates.
 */
package com.lorderel.newapi.model.searchRecommend

import java.io.Serializable

data class SearchRecommendLocation(
    val selected: Boolean,
    val type: Int,
    val data: List<Data>
) : Serializable {
    data class Data(
        val code: String,
        val lat: Double,
        val lon: Double,
        val name: String
    ) : Serializable
}
