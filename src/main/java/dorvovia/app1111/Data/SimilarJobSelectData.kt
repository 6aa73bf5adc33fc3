/*
 * Pairs a SimilarJobData with a selection flag; data-class equality compares both fields.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.SimilarJobData

data class SimilarJobSelectData(
    val isSelected: Boolean,
    val similarJobData: SimilarJobData
)
