/*
 * Holds one record read from capitalised JSON keys: a company ID and name, a position and position
 * ID, a date kept as an unparsed String, and a total count. There are no setters, so Gson or
 * reflection must fill it.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliverCancelData implements Serializable {

    @SerializedName("CompanyID")
    private String companyID;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("DateIn")
    private String dateIn;
    @SerializedName("Position")
    private String position;
    @SerializedName("PositionID")
    private String positionID;
    /**
     * totalCount stays 0 when the key is absent.
     */
    @SerializedName("TotalCount")
    private int totalCount;

    public String getCompanyID() {
        return companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDateIn() {
        return dateIn;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionID() {
        return positionID;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
