/*
 * Holds one organNo string; same shape as GetCompanyBody but a distinct type.
 */
package com.lorderel.newapi.model.company

data class GetSimilarCompanyBody(
    val organNo: String
)
