/*
 * Gson-mapped response that pairs a ResponseInfo status block with a list of LinkAttachmentItem
 * entries read from the "Exhibit" key. It has getters only, so its values come from
 * deserialization.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LinkAttachmentDataResponse implements Serializable {


    @SerializedName("ResponseInfo")
    private ResponseInfo responseInfo;
    @SerializedName("Exhibit")
    private List<LinkAttachmentItem> exhibit;

    /**
     * Returns the list mapped from "Exhibit" as stored, which is null when that key was absent.
     */
    public List<LinkAttachmentItem> getLinkAttachmentItem() {
        return exhibit;
    }

    public ResponseInfo getResponseInfo(){
        return responseInfo;
    }

    public static class ResponseInfo implements Serializable{

        @SerializedName("Message")
        private String message="";

        @SerializedName("Code")
        private int code;


        public String getMessage() {
            return this.message;
        }

        /**
         * Reads the value mapped from "Code"; the method name differs from the field and the key.
         */
        public int getStatus() {
            return this.code;
        }

    }

}
