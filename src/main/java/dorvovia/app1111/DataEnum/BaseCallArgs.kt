/*
 * Holds the fields shared by every call history entry, built from a VoIPLogRecord before the entry
 * type is chosen.
 */
package dorvovia.app1111.DataEnum

import java.time.LocalDateTime

internal data class BaseCallArgs(
    val id: Int,
    val companyId: Int,
    val companyName: String,
    val companyLogoUrl: String,
    val jobId: Int,
    val jobName: String,
    val callTime: LocalDateTime,
    val tNo: Int,
    val uNo: Int
)
