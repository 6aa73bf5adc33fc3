/*
 * Reads the VIP status response: an enabled flag, company name, published days and date, next VIP
 * date, and pause-retention days and date, all kept as strings apart from the flag. Field names
 * often differ from their JSON keys, so check the @SerializedName value before renaming anything.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class VipStatusOutput extends BaseOutput {

    @SerializedName("VIPOpened")
    private int vipEnabledStatus;

    @SerializedName("Organ")
    private String companyName;

    /**
     * publishedDays is read from DayOfDead and publishedDate from DeadLine. Both stay unparsed
     * strings.
     */
    @SerializedName("DayOfDead")
    private String publishedDays;

    @SerializedName("DeadLine")
    private String publishedDate;

    /**
     * Unlike the other strings, this one defaults to "", so getNextVipDate returns "" rather than
     * null when the key is absent.
     */
    @SerializedName("NextVIPDate")
    private String nextVipDate = "";

    @SerializedName("PauseLeftDay")
    private String retentionDays;  //  保留天數

    @SerializedName("PauseLeftDate")
    private String retentionDate;  //  保留到期日

    /**
     * True only when VIPOpened is exactly 1. Any other value, including 0 from a missing key,
     * counts as closed.
     */
    public boolean isVIPOpen() {
        return vipEnabledStatus == 1;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getNextVipDate() {
        return nextVipDate;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getPublishedDays() {
        return publishedDays;
    }

    public String getRetentionDate() {
        return retentionDate;
    }

    public String getRetentionDays() {
        return retentionDays;
    }
}
