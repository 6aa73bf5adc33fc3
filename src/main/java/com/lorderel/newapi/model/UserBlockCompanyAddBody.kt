/*
 * Request body carrying a single keyword string for adding a blocked company.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyAddBody(
    val keyword: String
)
