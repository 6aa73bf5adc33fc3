/*
 * Gson request payload pairing a text with an employee attribute.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class Input(
    @SerializedName("employee_attribute")
    val employeeAttribute: String,
    val text: String
)
