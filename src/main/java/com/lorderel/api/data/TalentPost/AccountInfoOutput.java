/*
 * Read-only view of an account's organisation profile, parsed from JSON on top of BaseOutput's
 * status and message. It covers contact person, email, mobile, phones, faxes, organisation name,
 * logo URL, numbers and status flags. There are only getters, so every value comes from
 * deserialisation.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class AccountInfoOutput extends BaseOutput {

    /**
     * Parsed as an int from "CloseVIPCanUse", and 0 when the key is absent.
     */
    @SerializedName("CloseVIPCanUse")
    private int closeVipCanUse;
    /**
     * The JSON key is spelled "Contect" and must stay that way, or parsing leaves this field null,
     * even though the Java name reads contactPersonName.
     */
    @SerializedName("Contect")
    private String contactPersonName;
    /**
     * Unlike contactPersonName, this field keeps the key's "Contect" spelling in its own name and
     * getter.
     */
    @SerializedName("ContectEmail")
    private String ContectEmail;
    @SerializedName("Fax1")
    private String Fax1;
    @SerializedName("Fax2")
    private String Fax2;
    @SerializedName("Info")
    private String info;
    @SerializedName("Mobile")
    private String Mobile;
    @SerializedName("Organ")
    private String organ;//公司名字
    /**
     * Filled from the "Logo" key, so the field name and the JSON key differ.
     */
    @SerializedName("Logo")
    private String organLogoUrl;
    /**
     * OrganNo and oUserNo are parsed as int, so either reads 0 when its key is missing.
     */
    @SerializedName("OrganNo")
    private int organNo;
    @SerializedName("oUserNo")
    private int organUserNo;
    @SerializedName("Tel1")
    private String Tel1;
    @SerializedName("Tel2")
    private String Tel2;
    @SerializedName("Tel3")
    private String Tel3;
    /**
     * An int read from "oStatus", exposed through the getter getoStatus.
     */
    @SerializedName("oStatus")
    private int oStatus;

    public int getCloseVipCanUse() {
        return closeVipCanUse;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContectEmail() {
        return ContectEmail;
    }

    public String getFax1() {
        return Fax1;
    }

    public String getFax2() {
        return Fax2;
    }

    public String getInfo() {
        return info;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getOrgan() {
        return organ;
    }

    public String getOrganLogoUrl() {
        return organLogoUrl;
    }

    public int getOrganNo() {
        return organNo;
    }

    public int getOrganUserNo() {
        return organUserNo;
    }

    public String getTel1() {
        return Tel1;
    }

    public String getTel2() {
        return Tel2;
    }

    public String getTel3() {
        return Tel3;
    }

    public int getoStatus() {
        return oStatus;
    }
}
