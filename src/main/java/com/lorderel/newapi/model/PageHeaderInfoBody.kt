/*
 * Request body that adds a nullable kind to whatever fields BaseBody supplies.
 */
package com.lorderel.newapi.model

data class PageHeaderInfoBody(
    val kind: Int?
):BaseBody()
