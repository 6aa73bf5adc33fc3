/*
 * Response holding gigList and hotkeyList, both lists of the same Serializable Item shape.
 */
package com.lorderel.newapi.model.searchRecommend

import java.io.Serializable

data class GetMarketingListResponse(
    val gigList: List<Item>,
    val hotkeyList: List<Item>
) : Serializable {
    /**
     * webtitle and image are the only nullable fields of an item.
     */
    data class Item(
        val id: Int,
        val webtitle: String?,
        val image: String?,
        val localized: String,
        val status: Boolean,
        val url: String
    ) : Serializable
}
