package dorvovia.app1111.Data

import dorvovia.app1111.holder.ApplicationBoxDataHolder

/**
 * Maps each similar job one-to-one, keeping order. A job counts as collected only on an exact
 * string match with collectedJobIds; the box check converts the id to Int, so a non-numeric id
 * passes null.
 */
fun SimilarApplyJobsData.toApplyMoreItemDataList(collectedJobIds: List<String>): List<ApplyMoreItemData> {
    return this.similarList.map {
        ApplyMoreItemData(
            jobId = it.similarJobData.job_id,
            jobName = it.similarJobData.job_name,
            corpName = it.similarJobData.corp_name,
            area = it.similarJobData.area,
            salary = it.similarJobData.salary,
            isSelected = it.isSelected,
            isCollect = collectedJobIds.contains(it.similarJobData.job_id),
            isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(it.similarJobData.job_id.toIntOrNull())
        )
    }
}
