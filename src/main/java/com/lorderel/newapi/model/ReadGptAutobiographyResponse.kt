/*
 * Response model where every field is nullable, so any key missing from the parsed JSON stays
 * null.
 */
package com.lorderel.newapi.model

data class ReadGptAutobiographyResponse(
    val data_step: Int?,
    val gpt_count: Int?,
    val gpt_cur_count: Int?,
    val gpt_max_count: Int?,
    val gpt_noread_count: Int?,
    val message: String?,
    val result: List<Any>?,
    val status: Int?
)
