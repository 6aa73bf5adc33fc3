/*
 * Wraps a list of string ids as a BaseBody request.
 */
package com.lorderel.newapi.model

data class ReadGptAutobiographyBody(
    val id: List<String>
): BaseBody()
