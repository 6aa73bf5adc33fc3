/*
 * Paged response holding a list of Data entries plus message, status and the totalpage and
 * totalrecord counts.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UserDeliverJobListResponse(
    val data: List<Data>,
    val message: String,
    val status: Int,
    val totalpage: Int,
    val totalrecord: Int,
) {
    /**
     * Each entry nests a list of Quiz values; Gson reads handpickedUrl from the key HandpickedUrl,
     * and it is null when that key is absent.
     */
    data class Data(
        val area: String,
        val corpId: Int,
        val corpName: String,
        val date: String,
        val deliveType: Int,
        val jobId: Int,
        val jobName: String,
        val jobStatus: Boolean,
        val quizzes: List<Quiz>,
        val salary: String,
        @SerializedName("HandpickedUrl") val handpickedUrl: String?,
    )
}
