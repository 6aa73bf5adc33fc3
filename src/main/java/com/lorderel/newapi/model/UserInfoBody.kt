/*
 * Request body that carries a single page string on top of BaseBody.
 */
package com.lorderel.newapi.model

data class UserInfoBody(
    val page: String
): BaseBody()
