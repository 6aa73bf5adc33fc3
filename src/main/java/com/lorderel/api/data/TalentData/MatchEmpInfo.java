/*
 * Gson-mapped job entry whose Java names differ from its JSON keys: position0 maps to jobName, eNo
 * to jobNo, eRole to role and workcity to workCity.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchEmpInfo implements Serializable {

    public String getJobName() {
        return jobName;
    }

    public int getJobNo() {
        return jobNo;
    }

    public int getOpened() {
        return opened;
    }

    public int getRole() {
        return role;
    }

    public String getWorkCity() {
        return workCity;
    }
    @SerializedName("position0")
    private String jobName;
    @SerializedName("eNo")
    private int jobNo;
    /**
     * opened is returned as the raw int, with no boolean conversion applied.
     */
    @SerializedName("Opened")
    private int opened;
    @SerializedName("eRole")
    private int role;
    @SerializedName("workcity")
    private String workCity;




}
