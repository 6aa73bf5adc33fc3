package dorvovia.app1111.view.Search.SearchList

import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.helper.JobCollectHelper

/**
 * The state the job lists share: a job collected or uncollected in one list shows so in every
 * list that reads the collected job ids.
 */
object PresentationState {
    fun updateAllCollectedJob(isCollected: Boolean, jobData: JobData) {
        if (isCollected) {
            JobCollectHelper.INSTANCE.addCollectJobId(jobData.positionID)
        } else {
            JobCollectHelper.INSTANCE.removeCollectJobId(jobData.positionID)
        }
    }
}
