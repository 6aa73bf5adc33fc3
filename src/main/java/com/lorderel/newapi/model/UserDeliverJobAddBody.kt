/*
 * Request body that carries a single job number, sent as jobNo.
 */
package com.lorderel.newapi.model

data class UserDeliverJobAddBody(
    val jobNo: Int,
)
