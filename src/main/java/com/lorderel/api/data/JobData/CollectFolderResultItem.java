/*
 * Describes one collection folder by numeric ID, display name and item count, mapped from the keys
 * FolderID, FolderName and TotalCount. The only constructor takes all three values, and every
 * field also has a setter, so a folder can be renamed or recounted in place after creation.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectFolderResultItem implements Serializable {

    @SerializedName("FolderID")
    private int folderID;

    @SerializedName("FolderName")
    private String folderName;

    @SerializedName("TotalCount")
    private int totalCount;

    public CollectFolderResultItem(int folderID, String folderName, int totalCount) {
        this.folderID = folderID;
        this.folderName = folderName;
        this.totalCount = totalCount;
    }

    public int getFolderID() {
        return folderID;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setFolderID(int folderID) {
        this.folderID = folderID;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
