/*
 * Immutable record of one job listing, holding its identifiers, salary text, urgency, reply days
 * and status flags.
 */
package dorvovia.app1111.Data

/**
 * salaryCommit and fastOnJobTime default to null, while handpickedUrl must be passed even when
 * null.
 */
data class JobViewData(
    val jobId: String,
    val jobName: String,
    val companyName: String,
    val workplace: String,
    val salary: String,
    val urgent: Boolean,
    val replyDays: Int,
    val isCollect: Boolean,
    val isRead: Boolean,
    val isAddToApplicationBox: Boolean,
    val handpickedUrl: String?,
    val salaryCommit: String? = null,
    val role: Int,
    val fastOnJobTime: String? = null
)
