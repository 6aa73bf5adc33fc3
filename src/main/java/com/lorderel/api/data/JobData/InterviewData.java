/*
 * Carries interview entries as an array of JobMailData, plus an expired count, a total count and a
 * Result object, with a plain getter and setter for each.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterviewData extends ExtensionData implements Serializable {
    /**
     * ExpiredCount and InterviewList have no annotation, so Gson matches them only to keys spelled
     * exactly "ExpiredCount" and "InterviewList". An absent list stays null, not an empty array.
     */
    private int ExpiredCount;
    private JobMailData[] InterviewList;
    @SerializedName("Result")
    private Result result;
    @SerializedName("TotalCount")
    private int TotalCount;
    public int getExpiredCount() {
        return this.ExpiredCount;
    }

    public JobMailData[] getInterviewList() {
        return this.InterviewList;
    }

    public Result getResult() {
        return this.result;
    }

    public int getTotalCount() {
        return this.TotalCount;
    }

    public void setExpiredCount(int expiredCount) {
        this.ExpiredCount = expiredCount;
    }

    public void setInterviewList(JobMailData[] interviewList) {
        this.InterviewList = interviewList;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }
}
