/*
 * List button callbacks: one passes an ID string, the other a JobDetailData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.JobDetailData;

public interface JobSearchListButtonCallback {
    void RecruitFlag(String ID);
    void JobInterviewed(JobDetailData jobDetailData);
}
