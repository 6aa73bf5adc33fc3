/*
 * Holds one delivered job application as Gson parses it from JSON. It pairs the position and
 * company identifiers with the delivery time, the company's viewed status and whether the entry
 * may be deleted. Each @SerializedName fixes the JSON key apart from the Java field name, so
 * renaming a field does not change which key fills it. Server-backed fields have getters only. The
 * one field with a setter is the selection flag.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobDeliverData implements Serializable {

    @SerializedName("PositionID")
    private String positionId;
    @SerializedName("District")
    private String positionDistrict;
    @SerializedName("Position")
    private String positionName;
    @SerializedName("CompanyID")
    private String companyId;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("Valid")
    private boolean valid;
    /**
     * Starts as an empty string so that a missing MailID key reads back as "" rather than null,
     * because Gson calls the no-argument constructor below before filling fields. An explicit JSON
     * null still overwrites it. viewMsg and SnapshotGuid work the same way.
     */
    @SerializedName("MailID")
    private String mailId = "";
    @SerializedName("DeliverTime")
    private String deliverTime;
    @SerializedName("CompanyLogo")
    private String companyLogo;
    @SerializedName("ViewedTime")
    private String companyViewedTime;
    /**
     * Bound to the lowercase key viewed as a primitive int, so a missing key reads as 0.
     */
    @SerializedName("viewed")
    private int companyViewedStatusNo;
    @SerializedName("viewMsg")
    private String companyViewedStatusMsg = "";
    @SerializedName("canDel")
    private boolean canDelete;
    @SerializedName("SnapshotGuid")
    private String snapshotGuid = "";
    @SerializedName("CompanyStatus")
    private boolean isCompanyValid;
    @SerializedName("PositionStatus")
    private boolean isPositionValid;

    private boolean isSelected = false;

    public JobDeliverData() {
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionDistrict() {
        return positionDistrict;
    }

    public boolean isValid() {
        return valid;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMailId() {
        return mailId;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyViewedTime() {
        return companyViewedTime;
    }

    public int getCompanyViewedStatusNo() {
        return companyViewedStatusNo;
    }

    public String getCompanyViewedStatusMsg() {
        return companyViewedStatusMsg;
    }

    public boolean canDelete() {
        return canDelete;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getSnapshotGuid() {
        return snapshotGuid;
    }

    public boolean isCompanyValid() {
        return isCompanyValid;
    }

    public boolean isPositionValid() {
        return isPositionValid;
    }
}
