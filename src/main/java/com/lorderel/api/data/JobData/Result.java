/*
 * Holds a message and a boolean status filled from the JSON keys Message and Status.
 * SerializedName gives the lowercase field status its capitalized key.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable{
    @SerializedName("Message")
    private String Message = "";
    @SerializedName("Status")
    private boolean status;

    public String getMessage() {
        return Message;
    }

    public boolean getStatus() {
        return status;
    }

}
