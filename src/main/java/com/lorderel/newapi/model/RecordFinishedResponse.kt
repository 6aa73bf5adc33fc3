/*
 * Response to the finished-record request, holding only a message and a status flag.
 */
package com.lorderel.newapi.model

data class RecordFinishedResponse (
    val message: String,
    val status: Boolean,
)
