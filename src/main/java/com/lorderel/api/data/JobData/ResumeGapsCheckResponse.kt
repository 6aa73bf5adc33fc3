/*
 * Models a response holding a success flag, messages, a status and pages of prompt and view
 * entries; every field is nullable.
 */
package com.lorderel.api.data.JobData

data class ResumeGapsCheckResponse(
    val data: List<Data>?,
    val is_success: Boolean?,
    val message: String?,
    val msg: String?,
    val status: Int?
) {
    /**
     * Each page pairs its entries with total page and record counts.
     */
    data class Data(
        val data_list: List<ResumeGapsCheckData>?,
        val totalpage: Int?,
        val totalrecord: Int?
    )

    data class ResumeGapsCheckData(
        val prompt: String?,
        val viewdata: String?,
        val viewid: String?
    )
}
