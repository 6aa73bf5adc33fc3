/*
 * Request body holding a non-null list of keyword strings, sent as one array.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyDelBody (
    val keyword: List<String>
)
