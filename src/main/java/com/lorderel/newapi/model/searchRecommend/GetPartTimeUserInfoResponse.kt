/*
 * Part-time user info keyed by tNo; each of its three lists is nullable.
 */
package com.lorderel.newapi.model.searchRecommend

data class GetPartTimeUserInfoResponse(
    val tNo: Int,
    val hotkeyList: List<Int>?,
    val gigList: List<Int>?,
    val locations: List<SearchRecommendLocation>?
)
