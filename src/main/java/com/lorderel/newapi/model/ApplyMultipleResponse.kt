/*
 * Result of a multiple-job application: overall status and message, plus one send outcome per job.
 */
package com.lorderel.newapi.model

data class ApplyMultipleResponse(
    val data: Data,
    val message: String,
    val status: Int
) {
    /**
     * jobsStatus is nullable, so callers must handle its absence.
     */
    data class Data(
        val jobsStatus: List<JobsStatus>?
    )

    data class JobsStatus(
        val jobName: String,
        val jobNo: Int,
        val message: String,
        val sendResult: Boolean // true 投遞成功
    )
}
