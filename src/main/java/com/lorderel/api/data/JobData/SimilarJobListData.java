/*
 * Wraps the similar_job_list array of SimilarJobData entries. It has a getter only, so it is
 * filled by deserialization.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class SimilarJobListData implements Serializable {
    private ArrayList<SimilarJobData> similar_job_list;

    public ArrayList<SimilarJobData> getSimilar_job_list() {
        return similar_job_list;
    }
}
