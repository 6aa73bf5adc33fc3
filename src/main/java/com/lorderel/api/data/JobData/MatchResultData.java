/*
 * Holds one job result row: company, district, position, position ID, post time and salary as
 * strings, plus a mailToOrgan flag. Each field is bound by @SerializedName to a capitalized JSON
 * key. Every field has a getter and a setter, so a row can come from JSON or be built by hand.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchResultData implements Serializable{

    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("District")
    private String district;
    @SerializedName("MailToOrgan")
    private boolean mailToOrgan;
    @SerializedName("Position")
    private String position;
    /**
     * The position ID is kept as a string, so it must be compared with equals and is held exactly
     * as given.
     */
    @SerializedName("PositionID")
    private String positionID;
    @SerializedName("PostTime")
    private String postTime;
    @SerializedName("Salary")
    private String salary;

    public String getCompanyName() {
        return companyName;
    }

    public String getDistrict() {
        return district;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionID() {
        return positionID;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getSalary() {
        return salary;
    }

    /**
     * Uses the is-prefix boolean getter form. It reads false when "MailToOrgan" is missing, since
     * that is the primitive default.
     */
    public boolean isMailToOrgan() {
        return mailToOrgan;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMailToOrgan(boolean mailToOrgan) {
        this.mailToOrgan = mailToOrgan;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
