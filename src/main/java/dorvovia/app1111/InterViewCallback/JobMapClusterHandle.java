/*
 * Map cluster callbacks for item click and for collect, each passing JobData and an index.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.JobData;

public interface JobMapClusterHandle {
    public void onClickJobClusterItem(JobData jobData, int idx);
    public void onClickClusterCollect(JobData jobData, int idx);
}
