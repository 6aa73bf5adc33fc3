/*
 * Login request with a nullable userid and password, written under those same keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class NewLoginBody(
    @SerializedName("userid")
    val userid: String?,

    @SerializedName("password")
    val password: String?,
) : BaseBody()
