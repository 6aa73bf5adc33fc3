/*
 * Response wrapper whose message, status and GptAutobiography result are all nullable.
 */
package com.lorderel.newapi.model

data class CreateGptAutobiographyResponse(
    val message: String?,
    val result: GptAutobiography?,
    val status: Int?,
)
