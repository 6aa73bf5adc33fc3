/*
 * Login reply holding only a nullable token read from the token key.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class NewLoginResponse(
    @SerializedName("token")
    val token: String?
)
