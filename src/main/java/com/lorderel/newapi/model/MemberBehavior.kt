/*
 * Holds one folder count, read from the JSON key deliveFolderCount rather than the property name.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class MemberBehavior(
    @SerializedName("deliveFolderCount")
    val deliverFolderCount: Int
)
