/*
 * Holds one job category entry: its name, numeric ID, the count for that category and a total
 * count, each read from the JSON key named in its @SerializedName. Only TotalCount has a setter;
 * the other fields change only through deserialisation.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobMatchCategoryData extends ExtensionData implements Serializable {

    @SerializedName("JobCategory")
    private String JobCategory; // 工作分類
    @SerializedName("JobCategoryID")
    private int JobCategoryID; // 工作分類 ID
    @SerializedName("JobCategoryCount")
    private int JobCategoryCount; // 工作分類數量
    @SerializedName("TotalCount")
    private int TotalCount; // 總數量

    // 取得工作分類
    public String getJobCategory() {
        return JobCategory;
    }

    // 取得工作分類數量
    public int getJobCategoryCount() {
        return JobCategoryCount;
    }

    // 取得工作分類 ID
    public int getJobCategoryID() {
        return JobCategoryID;
    }

    // 取得總數量
    public int getTotalCount() {
        return TotalCount;
    }

    // 設置總數量
    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

}
