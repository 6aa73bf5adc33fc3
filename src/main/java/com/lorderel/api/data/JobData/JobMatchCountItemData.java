/*
 * Pairs a match identifier string with its count of new jobs, read from the keys "matchGuid" and
 * "newJobCount". newJobCount defaults to 0 and matchGuid to null when neither is supplied.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobMatchCountItemData implements Serializable {
    @SerializedName("matchGuid")
    private String matchGuid; // 配對編號
    @SerializedName("newJobCount")
    private int newJobCount; // 最新工作數量

    // 取得配對編號
    public String getMatchGuid() {
        return matchGuid;
    }

    // 取得最新工作數量
    public int getNewJobCount() {
        return newJobCount;
    }

    // 設置配對編號
    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }

    // 設置最新工作數量
    public void setNewJobCount(int newJobCount) {
        this.newJobCount = newJobCount;
    }
}
