/*
 * Carries a numeric Code and a Message under the JSON keys Code and Message, each with a get and
 * set pair. The fields are protected, so subclasses can read and write them directly.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseInfo implements Serializable {
    /**
     * Code starts at 1, not 0, so an object built without data already reports 1.
     */
    @SerializedName("Code")
    protected int Code = 1;
    @SerializedName("Message")
    protected String Message = "";


    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
