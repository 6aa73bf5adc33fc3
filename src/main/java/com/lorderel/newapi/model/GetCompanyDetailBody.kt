/*
 * Request body extending BaseBody with one nullable organNo value.
 */
package com.lorderel.newapi.model

data class GetCompanyDetailBody (
    val organNo: String?,
): BaseBody()
