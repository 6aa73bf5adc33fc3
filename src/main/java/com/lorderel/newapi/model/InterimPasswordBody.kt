/*
 * Request body of four verification strings, serialized under their property names.
 */
package com.lorderel.newapi.model

data class InterimPasswordBody(
    val verifyContent: String,
    val verifyID: String,
    val verifyBirth: String,
    val verifyName: String
)
