/*
 * Describes one featured company: benefit text, identity, logo, URL, a total count, an ad ID and
 * two long values. Unlike most classes here it does not implement Serializable.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

public class FamousCompanyData {

    @SerializedName("Benefit")
    private String Benefit;

    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("CompanyLogo")
    private String CompanyLogo;

    @SerializedName("CompanyName")
    private String CompanyName;

    @SerializedName("CompanyURL")
    private String CompanyURL;

    /**
     * Has no setter here; without the TotalCount key it reads 0.
     */
    @SerializedName("TotalCount")
    private int TotalCount = 0;

    @SerializedName("ad_id")
    private int adId;

    private long timestamp;
    private long deadline;



    public String getBenefit() {
        return Benefit;
    }

    /**
     * Accessor names use CompanyId while the field and JSON key are CompanyID.
     */
    public String getCompanyId() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public int getAdId() {
        return adId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public String getCompanyURL() {
        return CompanyURL;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public long getDeadline() {
        return deadline;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setCompanyId(String id) {
        CompanyID = id;
    }

    public void setCompanyName(String name) {
        CompanyName = name;
    }

    public void setDeadline(long d) {
        deadline = d;
    }

    public void setTimestamp(long t) {
        timestamp = t;
    }


    public void setCompanyLogo(String logo) {
        CompanyLogo = logo;
    }

    public void setBenefit(String b) {
        Benefit = b;
    }

    public void setCompanyURL(String url) {
        CompanyURL = url;
    }

    public void setAdId(int id) {
        adId = id;
    }

}
