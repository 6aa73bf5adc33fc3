/*
 * Response for total work experience, where data may be null or hold one coded entry.
 */
package com.lorderel.newapi.model

data class TotalWorkExperienceResponse(
    val status: Int,
    val message: String,
    val data: Data?,
) {
    data class Data(
        val codeType: String,
        val codeName: String,
        val codeNo: Int,
    )
}
