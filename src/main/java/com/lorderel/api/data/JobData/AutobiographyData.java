/*
 * Holds autobiography text in two fields, which Gson maps from the memoir and memoirENG keys, plus
 * an optional list of ReferenceData proof entries. All three have plain getters and setters.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自傳資料
 */

public class AutobiographyData extends ExtensionData implements Serializable{
    @SerializedName("memoir")
    private String autobiography;
    @SerializedName("memoirENG")
    private String autobiographyENG;
    //用來接自傳的證明資料(只有讀取會需要到)
    private ArrayList<ReferenceData> tDetail1Propose;

    //=========================================================
    // [START] GETTER
    //=========================================================

    public String getAutobiography() {
        return autobiography;
    }

    public String getAutobiographyENG() {
        return autobiographyENG;
    }

    /**
     * The accessors drop the t prefix. The field has no SerializedName, so under Gson's default
     * naming its JSON key is tDetail1Propose.
     */
    public ArrayList<ReferenceData> getDetail1Propose() {
        return tDetail1Propose;
    }

    //=========================================================
    // [END] GETTER
    //=========================================================

    //=========================================================
    // [START] SETTER
    //=========================================================

    public void setAutobiography(String autobiography) {
        // Setters store values as given, with no trimming or length limit.
        this.autobiography = autobiography;
    }

    public void setAutobiographyENG(String autobiographyENG) {
        this.autobiographyENG = autobiographyENG;
    }

    public void setDetail1Propose(ArrayList<ReferenceData> tDetail1Propose) {
        this.tDetail1Propose = tDetail1Propose;
    }
    //=========================================================
    // [END] SETTER
    //=========================================================

}
