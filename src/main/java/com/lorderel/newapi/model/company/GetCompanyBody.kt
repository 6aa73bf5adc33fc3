/*
 * Holds a single organNo string, compared by value as a data class.
 */
package com.lorderel.newapi.model.company

data class GetCompanyBody(
    val organNo: String
)
