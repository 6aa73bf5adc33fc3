/*
 * Request body of three integers for paging: page, pageShow and pageType.
 */
package com.lorderel.newapi.model

data class UserDeliverJobListBody(
    val page: Int,
    val pageShow: Int,
    val pageType: Int,
)
