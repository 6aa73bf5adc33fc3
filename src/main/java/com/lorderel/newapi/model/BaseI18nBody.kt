/*
 * Base for i18n request bodies, with defaults for the security key and the platform; subclasses
 * must supply tNo, uuid and os.
 */
package com.lorderel.newapi.model

import com.lorderel.newapi.core.ApiConfig
import com.google.gson.annotations.SerializedName

abstract class BaseI18nBody(
    @SerializedName("security_key")
    val securityKey: String = ApiConfig.i18nSecurityKey,
    val platform: String = "16"
){
    abstract val tNo: String
    abstract val uuid: String
    abstract val os: String
}
