/*
 * Feedback reply with status, message and matchGuid plus the inherited ResponseInfo; status
 * defaults to false and both strings to "", so absent keys read as false and empty.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackResultData extends ExtensionData implements Serializable {

    @SerializedName("status")
    private boolean status = false;
    @SerializedName("message")
    private String message = "";
    @SerializedName("matchGuid")
    private String matchGuid = "";

    public boolean getStatus() {
        return status;
    }
    
    public String getMatchGuid(){
    	return matchGuid;
    }

    public String getMessage() {
        return message;
    }

}
