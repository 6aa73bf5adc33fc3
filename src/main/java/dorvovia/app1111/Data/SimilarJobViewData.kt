/*
 * Attaches collect, read and application-box flags to a SimilarJobData; copy() can change one flag
 * and keep the rest.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.SimilarJobData

data class SimilarJobViewData(
    val isCollect: Boolean,
    val isRead: Boolean,
    val isAddToApplicationBox: Boolean,
    val similarJobData: SimilarJobData
)
