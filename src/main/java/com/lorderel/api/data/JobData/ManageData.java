/*
 * Read-only Gson-mapped data over ExtensionData, with three strings and two int counts. Each is
 * bound by @SerializedName to a JSON key spelled like the field.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManageData extends ExtensionData implements Serializable{
    @SerializedName("BindingFB")
    private String BindingFB;
    @SerializedName("CompanyCount")
    private int CompanyCount;
    @SerializedName("EmailValid")
    private String EmailValid;
    @SerializedName("MobileValid")
    private String MobileValid;
    @SerializedName("TradeCount")
    private int TradeCount;

    public String getBindingFB() {
        return this.BindingFB;
    }

    public int getCompanyCount() {
        return this.CompanyCount;
    }

    /**
     * EmailValid and MobileValid are strings rather than booleans, so callers get the mapped text
     * as is and must compare it with equals.
     */
    public String getEmailValid() {
        return this.EmailValid;
    }

    public String getMobileValid() {
        return this.MobileValid;
    }

    public int getTradeCount() {
        return this.TradeCount;
    }

}
