/*
 * Paging body; page_show is already snake_case, so it needs no SerializedName.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyListBody (
    val page: Int,
    val page_show: Int
)
