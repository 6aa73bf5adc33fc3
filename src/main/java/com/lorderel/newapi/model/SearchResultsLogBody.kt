/*
 * Gson writes this search-results log request with capitalized JSON names, and it sends all four
 * values, page and count included, as strings.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class SearchResultsLogBody(
    @SerializedName("SearchUrl")
    val searchUrl: String,
    @SerializedName("EmpList")
    val empList: String,
    @SerializedName("Page")
    val page: String,
    @SerializedName("EmpCount")
    val empCount: String
)
