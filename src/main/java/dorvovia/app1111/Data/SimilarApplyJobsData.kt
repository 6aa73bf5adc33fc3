package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.JobDetailData

/**
 * Pairs one job's detail with the similar jobs offered for selection.
 */
data class SimilarApplyJobsData(
    val jobDetailData: JobDetailData,
    val similarList: List<SimilarJobSelectData>
)
