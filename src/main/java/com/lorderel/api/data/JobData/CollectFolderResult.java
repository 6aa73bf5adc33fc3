/*
 * Groups collection folders into a job list and a company list read from the JSON keys JobFolder
 * and CorpFolder. The accessors are named getJobList/getCorpList rather than after the keys, and
 * either list stays null until assigned.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectFolderResult extends ExtensionData implements Serializable {

    @SerializedName("JobFolder")
    private ArrayList<CollectFolderResultItem> JobFolder;

    @SerializedName("CorpFolder")
    private ArrayList<CollectFolderResultItem> CorpFolder;

    public ArrayList<CollectFolderResultItem> getCorpList() {
        return CorpFolder;
    }

    public ArrayList<CollectFolderResultItem> getJobList() {
        return JobFolder;
    }

    public void setCorpList(ArrayList<CollectFolderResultItem> CorpFolder) {
        this.CorpFolder = CorpFolder;
    }

    public void setJobList(ArrayList<CollectFolderResultItem> JobFolder) {
        this.JobFolder = JobFolder;
    }
}
