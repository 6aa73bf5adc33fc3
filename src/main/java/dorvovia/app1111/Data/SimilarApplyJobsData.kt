/*
 * Pairs a job's detail with selectable similar jobs and builds apply-more rows that flag each job
 * as selected, collected or already in the application box.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.JobDetailData

import dorvovia.app1111.holder.ApplicationBoxDataHolder

data class SimilarApplyJobsData(
    val jobDetailData: JobDetailData,
    val similarList: MutableList<SimilarJobSelectData>
)

fun SimilarApplyJobsData.toApplyMoreItemDataList(collectedJobIds: List<String>): List<ApplyMoreItemData> {
    return this.similarList.map {
        // One row per similar job, in list order; a non-numeric job_id reaches containsJobId as
        // null.
        ApplyMoreItemData(
            jobID = it.similarJobData.job_id,
            jobName = it.similarJobData.job_name,
            companyName = it.similarJobData.corp_name,
            jobLocation = it.similarJobData.area,
            jobSalary = it.similarJobData.salary,
            isAdded = it.isSelected,
            isCollected = collectedJobIds.contains(it.similarJobData.job_id),
            isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(it.similarJobData.job_id.toIntOrNull())
        )
    }
}
