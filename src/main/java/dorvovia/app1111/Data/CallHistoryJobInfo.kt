/*
 * Bundles the job details for a call history entry, all kept as strings.
 */
package dorvovia.app1111.Data

data class CallHistoryJobInfo(
    val title: String,
    val company: String,
    val experience: String,
    val salary: String,
    val location: String,
    val updateDate: String
)
