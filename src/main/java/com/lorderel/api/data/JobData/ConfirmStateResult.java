/*
 * Holds a status flag, a message, an error code, a strWord string and an int limitTime, read from
 * the annotated keys. Status starts false, message as "" and errorCode at 0, so a body missing
 * those keys reads as a false status with an empty message and code 0.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmStateResult extends ExtensionData implements Serializable {
    @SerializedName("Status")
    private boolean isStatus = false;
    @SerializedName("Message")
    private String message = "";
    @SerializedName("strWord")
    private String strWord;
    @SerializedName("limitTime")
    private int limitTime;
    @SerializedName("ErrorCode")
    private int errorCode = 0;

    public int getErrorCode() {
        return errorCode;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public String getMessage() {
        return message;
    }

    public String getStrWord() {
        return strWord;
    }

    public boolean isStatus() {
        return isStatus;
    }
}
