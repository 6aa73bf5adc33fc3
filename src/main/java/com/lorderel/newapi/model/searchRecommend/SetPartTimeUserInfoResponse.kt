/*
 * Response model whose single field is a message string.
 */
package com.lorderel.newapi.model.searchRecommend

data class SetPartTimeUserInfoResponse(
    val message: String
)
