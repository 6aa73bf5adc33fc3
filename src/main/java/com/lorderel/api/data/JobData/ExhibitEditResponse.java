/*
 * Two-part reply read through Gson: a nested ResponseInfo with a numeric code and message, and a
 * Result with a boolean status and message.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExhibitEditResponse implements Serializable{

    @SerializedName("ResponseInfo")
    private ResponseInfo responseInfo;

    @SerializedName("Result")
    private Result result;


    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Inside this file the simple name ResponseInfo means this nested class; its getStatus returns
     * the int Code, unlike Result.getStatus, which returns a boolean.
     */
    public static class ResponseInfo implements Serializable{

        @SerializedName("Code")
        private int code;
        /**
         * Messages start as "", so they are non-null when the key is absent.
         */
        @SerializedName("Message")
        private String message = "";
        public int getStatus() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Result implements Serializable{
        @SerializedName("Status")
        private boolean status;
        @SerializedName("Message")
        private String Message = "";

        public boolean getStatus (){
            return status;
        }

        public String getMessage() {
            return Message;
        }

    }

}
