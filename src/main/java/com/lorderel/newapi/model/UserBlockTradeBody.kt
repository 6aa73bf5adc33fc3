/*
 * Has the same paging fields as the list body, but extends BaseBody.
 */
package com.lorderel.newapi.model

data class UserBlockTradeBody (
    val page: Int,
    val page_show: Int
): BaseBody()
