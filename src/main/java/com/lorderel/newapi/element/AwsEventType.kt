/*
 * Event kinds that Gson serializes as the lowercase strings "view" and "submit".
 */
package com.lorderel.newapi.element

import com.google.gson.annotations.SerializedName

enum class AwsEventType {
    @SerializedName("view")
    VIEW,

    @SerializedName("submit")
    SUBMIT
}
