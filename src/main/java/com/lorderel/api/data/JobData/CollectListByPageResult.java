/*
 * Holds one entry of a paged list of collected jobs as Gson reads it from JSON, on top of whatever
 * ExtensionData carries, and is Serializable so an instance can be passed around whole. Each field
 * is filled from the key named in its @SerializedName or, where there is none, from the field's
 * own name. The getters and setters only read and write those fields, with no checks, conversions
 * or state shared between them.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectListByPageResult extends ExtensionData implements Serializable {

    @SerializedName("CollectTime")
    private String CollectTime;

    @SerializedName("CompanyID")
    private String companyID;

    @SerializedName("CompanyLogo")
    private String CompanyLogo;

    @SerializedName("CompanyName")
    private String CompanyName;

    @SerializedName("District")
    private String District;

    private String[] DutysCode;

    @SerializedName("JobDeliver")
    private boolean JobDeliver;

    @SerializedName("Position")
    private String Position;

    @SerializedName("PositionID")
    private String PositionID;

    /**
     * Read and Select carry no annotation and are matched by their own names, so they stay false
     * when the key is absent. Select is read and written through isSelected and setSelected, not
     * isSelect.
     */
    private boolean Read;

    @SerializedName("Remind")
    private boolean Remind;

    @SerializedName("Rinitiative")
    private String Rinitiative;

    @SerializedName("Salary")
    private String Salary;

    private boolean Select;

    /**
     * Xpoint and Ypoint are kept as the raw strings from the JSON. Nothing in this class parses
     * them into numbers, so empty or non-numeric text comes through unchanged.
     */
    @SerializedName("Xpoint")
    private String Xpoint;

    @SerializedName("Ypoint")
    private String Ypoint;

    /**
     * Gson matches this key literally, comma included, so the field is filled only from a JSON key
     * spelled Xpoint,Ypoint. It is stored apart from Xpoint and Ypoint, and no method here joins
     * or splits them.
     */
    @SerializedName("Xpoint,Ypoint")
    private String Xpoint_Ypoint;

    @SerializedName("UpdateTime")
    private String UpdateTime;

    @SerializedName("CompanyStatus")
    private boolean CompanyStatus;

    @SerializedName("Top")
    private boolean Top;

    @SerializedName("Valid")
    private boolean Valid;

    /**
     * The key deliveType fills deliveryType. Because it is an Integer rather than an int, it stays
     * null when the key is missing, so unboxing the getter's result needs a null check first.
     */
    @SerializedName("deliveType")
    private Integer deliveryType;

    @SerializedName("HandpickedUrl")
    private String handpickedUrl;

    /**
     * The key IsDeliveFolder fills this field, which is read through isDeliverFolder and written
     * through setDeliverFolder.
     */
    @SerializedName("IsDeliveFolder")
    private boolean isDeliverFolder;

    /**
     * isMultiApply, role, salaryCommit and fastOnJobTime have no annotation and are matched by
     * their exact Java names. Missing keys leave them false, 0 or null.
     */
    private boolean isMultiApply;

    private int role;

    private String salaryCommit;

    private String fastOnJobTime;

    public String getCollectTime() {
        return CollectTime;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public String getDistrict() {
        return District;
    }

    public String[] getDutysCode() {
        return DutysCode;
    }

    public String getFastOnJobTime() {
        return fastOnJobTime;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public String getPosition() {
        return Position;
    }

    public String getPositionID() {
        return PositionID;
    }

    public String getRinitiative() {
        return Rinitiative;
    }

    public int getRole() {
        return role;
    }

    public String getSalary() {
        return Salary;
    }

    public String getSalaryCommit() {
        return salaryCommit;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getXpoint() {
        return Xpoint;
    }

    public String getXpoint_Ypoint() {
        return Xpoint_Ypoint;
    }

    public String getYpoint() {
        return Ypoint;
    }

    public boolean isCompanyStatus() {
        return CompanyStatus;
    }

    public boolean isDeliverFolder() {
        return isDeliverFolder;
    }

    public boolean isJobDeliver() {
        return JobDeliver;
    }

    public boolean isMultiApply() {
        return isMultiApply;
    }

    public boolean isRead() {
        return Read;
    }

    public boolean isRemind() {
        return Remind;
    }

    public boolean isSelected() {
        return Select;
    }

    public boolean isTop() {
        return Top;
    }

    public boolean isValid() {
        return Valid;
    }

    public void setCollectTime(String collectTime) {
        CollectTime = collectTime;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setCompanyLogo(String companyLogo) {
        CompanyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCompanyStatus(boolean companyStatus) {
        CompanyStatus = companyStatus;
    }

    public void setDeliverFolder(boolean deliverFolder) {
        isDeliverFolder = deliverFolder;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setDutysCode(String[] dutysCode) {
        DutysCode = dutysCode;
    }

    public void setFastOnJobTime(String fastOnJobTime) {
        this.fastOnJobTime = fastOnJobTime;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public void setJobDeliver(boolean jobDeliver) {
        JobDeliver = jobDeliver;
    }

    public void setMultiApply(boolean multiApply) {
        isMultiApply = multiApply;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setPositionID(String positionID) {
        PositionID = positionID;
    }

    public void setRead(boolean read) {
        Read = read;
    }

    public void setRemind(boolean remind) {
        Remind = remind;
    }

    public void setRinitiative(String rinitiative) {
        Rinitiative = rinitiative;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public void setSalaryCommit(String salaryCommit) {
        this.salaryCommit = salaryCommit;
    }

    public void setSelected(boolean select) {
        Select = select;
    }

    public void setTop(boolean top) {
        Top = top;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setValid(boolean valid) {
        Valid = valid;
    }

    public void setXpoint(String xpoint) {
        Xpoint = xpoint;
    }

    public void setXpoint_Ypoint(String xpoint_Ypoint) {
        Xpoint_Ypoint = xpoint_Ypoint;
    }

    public void setYpoint(String ypoint) {
        Ypoint = ypoint;
    }
}
