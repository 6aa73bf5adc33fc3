/*
 * Holds the filters for a personal job search, each an empty string until set.
 */
package com.lorderel.api.data.JobPost

data class PersonalSearchParamData (
    var userId : String = "",
    var jobType : String = "",
    var jobCategory : String = "",
    var location : String = "",
    var tabKeyId : String = "",
)
