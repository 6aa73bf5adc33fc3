/*
 * Holds the fields of a news push message, each of them nullable.
 */
package com.lorderel.api.data.JobData

class InfoNewsPushData(
    val title: String?,
    val imageSUrl:String?,
    val content:String?,
    val webLink:String?,
    val appPageName:String?,
    val isLogin:Boolean?,
)
