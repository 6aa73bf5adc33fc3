/*
 * Holds eight string settings, each mapped by Gson to a JSON key spelled exactly like its field.
 * Because of SerializedName, renaming a field keeps the wire key unchanged. Every value starts as
 * null, the getters return it as is, and each setter overwrites one value without checks.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance be written to a Java serialization stream
 * together with its eight strings.
 */
public class PushSetData extends ExtensionData implements Serializable {
    /**
     * Keep each SerializedName value when renaming the field, because it fixes the JSON key that
     * Gson reads and writes.
     */
    @SerializedName("AT")
    private String AT;
    @SerializedName("CV")
    private String CV;
    @SerializedName("IV")
    private String IV;
    @SerializedName("MP")
    private String MP;
    @SerializedName("NP")
    private String NP;
    @SerializedName("OB")
    private String OB;
    @SerializedName("PM")
    private String PM;
    @SerializedName("WN")
    private String WN;

    public String getAT() {
        return AT;
    }

    public String getCV() {
        return CV;
    }

    public String getIV() {
        return IV;
    }

    public String getMP() {
        return MP;
    }

    public String getNP() {
        return NP;
    }

    public String getOB() {
        return OB;
    }

    public String getPM() {
        return PM;
    }

    public String getWN() {
        return WN;
    }

    public void setAT(String AT) {
        this.AT = AT;
    }

    public void setCV(String CV) {
        this.CV = CV;
    }

    public void setIV(String IV) {
        this.IV = IV;
    }

    public void setMP(String MP) {
        this.MP = MP;
    }

    public void setNP(String NP) {
        this.NP = NP;
    }

    public void setOB(String OB) {
        this.OB = OB;
    }

    public void setPM(String PM) {
        this.PM = PM;
    }

    public void setWN(String WN) {
        this.WN = WN;
    }
}
