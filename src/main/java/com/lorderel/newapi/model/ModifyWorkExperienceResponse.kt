/*
 * Response holding status and message; data is nullable and, when present, lists msg and field
 * pairs.
 */
package com.lorderel.newapi.model

data class ModifyWorkExperienceResponse (
    val status: Int,
    val message: String,
    val data: Data?
){
    data class Data(
        val badTextData: List<BadTextData>
    )

    data class BadTextData(
        val msg: String,
        val field: String,
    )
}
