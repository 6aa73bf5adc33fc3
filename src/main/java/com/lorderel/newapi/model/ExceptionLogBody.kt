/*
 * Error log payload of action, user id, app version and failing page, each nullable.
 */
package com.lorderel.newapi.model

data class ExceptionLogBody(
    val actionName: String?,
    val userId: String?,
    val appVersion: String?,
    val errPage: String?,
)
