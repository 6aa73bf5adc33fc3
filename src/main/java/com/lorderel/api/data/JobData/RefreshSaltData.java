/*
 * Holds a DateFail number and a LoginGuid string taken from JSON keys of the same names. There are
 * getters only, so values come from deserialization or stay at 0 and null.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

public class RefreshSaltData {

    @SerializedName("DateFail")
    private int DateFail;
    @SerializedName("LoginGuid")
    private String LoginGuid;

    public int getDateFail() {
        return DateFail;
    }

    public String getLoginGuid() {
        return LoginGuid;
    }
}
