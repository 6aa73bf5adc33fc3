/*
 * Request body that sends a single id string, extending BaseBody.
 */
package com.lorderel.newapi.model

data class DeleteResumeBody(
    val id: String
) : BaseBody()
