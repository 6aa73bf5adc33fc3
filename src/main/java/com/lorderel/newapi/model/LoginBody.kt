/*
 * Gson request body for login, keyed by the annotated JSON names; account, password and site are
 * required, while code, captcha and device default to null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class LoginBody(
    @SerializedName("account")
    val account: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("captcha")
    val captcha: Captcha? = null,
    @SerializedName("device")
    val device: Device? = null
) : BaseBody() {
    /**
     * Captcha answer: the encrypt value paired with the entered code, both nullable.
     */
    data class Captcha(
        @SerializedName("encrypt") val encrypt: String?,
        @SerializedName("code") val code: String?,
    )

    /**
     * Client device details, all nullable; deviceName serializes under the key device_name.
     */
    data class Device(
        @SerializedName("platform") val platform: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("latitude") val latitude: String?,
        @SerializedName("longitude") val longitude: String?,
        @SerializedName("device_name") val deviceName: String?,
        @SerializedName("browser") val browser: String?,
    )
}
