/*
 * Request body that sends several job numbers at once in jobNos.
 */
package com.lorderel.newapi.model

data class UserDeliverJobDeleteBody(
    val jobNos: List<Int>,
)
