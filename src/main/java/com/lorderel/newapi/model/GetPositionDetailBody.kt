/*
 * Request body extending BaseBody with one nullable employeeNo value.
 */
package com.lorderel.newapi.model

data class GetPositionDetailBody (
    val employeeNo: String?,
) : BaseBody()
