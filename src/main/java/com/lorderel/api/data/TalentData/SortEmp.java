/*
 * Maps a JSON entry with keys such as "Hit", "eNo" and "eRole". Only those three have getters, so
 * the other fields are filled but not exposed.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SortEmp implements Serializable {

    /**
     * Boxed Integer fields stay null when their key is missing, so unboxing a getter result to int
     * then throws NullPointerException.
     */
    @SerializedName("Hit")
    private Integer Hit;

    @SerializedName("eNo")
    private Integer eNo;


    @SerializedName("eRole")
    private Integer eRole;


    @SerializedName("DeadLine")
    private String DeadLine;

    @SerializedName("WorkCity")
    private String WorkCity;

    @SerializedName("UpdateID")
    private String UpdateID;

    @SerializedName("Position")
    private String Position;

    @SerializedName("WorkCityNo")
    private Integer WorkCityNo;

    @SerializedName("mConfirmed")
    private Integer mConfirmed;

    public Integer getHit() {
        return Hit;
    }

    public Integer geteNo() {
        return eNo;
    }

    public Integer geteRole() {
        return eRole;
    }

    public SortEmp() {
    }

}
