/*
 * Maps a JSON object with a "JobType" string list, an "mnd" string list and a boxed "eRole"
 * number. All three can be read and replaced through getters and setters.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmpERoles {
    @SerializedName("JobType")
    private List<String> JobType;
    @SerializedName("mnd")
    private List<String> mnd;
    /**
     * Stays null when "eRole" is missing, so unboxing it to int throws NullPointerException.
     */
    @SerializedName("eRole")
    private Integer eRole;

    public EmpERoles() {
    }

    public List<String> getJobType() {
        return JobType;
    }

    public List<String> getMnd() {
        return mnd;
    }

    public Integer geteRole() {
        return eRole;
    }

    public void setJobType(List<String> jobType) {
        JobType = jobType;
    }

    public void setMnd(List<String> mnd) {
        this.mnd = mnd;
    }

    public void seteRole(Integer eRole) {
        this.eRole = eRole;
    }
}
