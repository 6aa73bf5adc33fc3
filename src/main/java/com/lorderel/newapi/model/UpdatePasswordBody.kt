/*
 * Request body for a password change, holding the current password, the new password and the
 * content.
 */
package com.lorderel.newapi.model

data class UpdatePasswordBody(
    val content: String,
    val password: String,
    val newpassword: String,
)
