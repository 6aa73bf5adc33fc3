/*
 * Holds one interview row: job and organization identifiers and names, a date and detail text, HR
 * and contact phone fields, two status flags and three zoom_ fields. Values come from JSON keys
 * spelled like the fields, except the two status flags, which are mapped from lowercase keys.
 * Every field has a getter, and mailStatus is the only one with a setter.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterviewDataNew implements Serializable {
    /**
     * companystatus and positionstatus map to camelCase booleans that getCompanyStatus and
     * getPositionStatus read; a missing key gives false.
     */
    @SerializedName("companystatus")
    private boolean companyStatus;
    /**
     * The three contact phone fields, hrname and mailStatus start as "", so their getters return
     * an empty string instead of null when a key is absent. The other string fields stay null in
     * that case.
     */
    private String companytel = "";
    private String contactmobile = "";
    private String contacttel = "";
    private String date;
    private String detail;
    private int group_sid;
    private String hrname = "";
    private String job_name;
    private String job_no;
    private String mailStatus = "";
    private String mailno;
    private String organ_name;
    private String organ_no;
    @SerializedName("positionstatus")
    private boolean positionStatus;
    private int remote_interview;
    private int row_num;
    private String sid;
    private String zoom_id;
    private String zoom_pwd;
    private String zoom_url;

    public boolean getCompanyStatus() {
        return this.companyStatus;
    }

    public String getCompanytel() {
        return this.companytel;
    }

    public String getContactmobile() {
        return this.contactmobile;
    }

    public String getContacttel() {
        return this.contacttel;
    }

    public String getDate() {
        return this.date;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getGroup_sid() {
        return this.group_sid;
    }

    public String getHrname() {
        return this.hrname;
    }

    public String getJob_name() {
        return this.job_name;
    }

    public String getJob_no() {
        return this.job_no;
    }

    public String getMailStatus() {
        return this.mailStatus;
    }

    public String getMailno() {
        return this.mailno;
    }

    public String getOrgan_name() {
        return this.organ_name;
    }

    public String getOrgan_no() {
        return this.organ_no;
    }

    public boolean getPositionStatus() {
        return this.positionStatus;
    }

    public int getRemote_interview() {
        return this.remote_interview;
    }

    public int getRow_num() {
        return this.row_num;
    }

    public String getSid() {
        return this.sid;
    }

    public String getZoom_id() {
        return this.zoom_id;
    }

    public String getZoom_pwd() {
        return this.zoom_pwd;
    }

    public String getZoom_url() {
        return this.zoom_url;
    }

    /**
     * This is the only mutator, so mailStatus is the one field callers can change through the
     * class after construction.
     */
    public void setMailStatus(String mailStatus) {
        this.mailStatus = mailStatus;
    }
}
