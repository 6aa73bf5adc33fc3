/*
 * Wraps a single non-null result string and has no other fields.
 */
package com.lorderel.newapi.model

data class AppSettingResponse(val result: String)
