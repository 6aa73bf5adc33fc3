/*
 * Generic status reply filled by Gson by key, whose success test is isStatusSuccess; the other
 * fields carry messages, delivery and transaction strings, a date and a count.
 */
package com.lorderel.api.data.JobData;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusResult extends ExtensionData implements Serializable {
    @SerializedName("Status")
    private String status = "";

    /**
     * The capitalised "Message" and lower-case "message" keys are held in separate fields:
     * getMessage returns the first and getmessage the second.
     */
    @SerializedName("Message")
    private String Message = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("Deliver")
    private String DeliverResult = "";

    /**
     * "Transaction" is read through getReturnResumeNo; dateIn has no initializer and is null when
     * absent.
     */
    @SerializedName("Transaction")
    private String returnResumeNo = "";

    @SerializedName("DateIn")
    private String dateIn;

    @SerializedName("isTaiwanID")
    private boolean isTaiwanID;

    @SerializedName("vCount")
    private int unreadMailCount;

    private CompeteAnalysisData Data;

    public StatusResult() {
    }

    public String getDateIn() {
        return dateIn;
    }

    public String getDeliverResult() {
        return DeliverResult;
    }

    public String getMessage() {
        return Message;
    }

    public String getReturnResumeNo() {
        return returnResumeNo;
    }

    public String getStatus() {
        return status;
    }

    public int getUnreadMailCount() {
        return unreadMailCount;
    }

    public String getmessage() {
        return message;
    }

    /**
     * Compares the raw status string case-insensitively: "true" or "TRUE" give true, while "", "1"
     * or "false" give false; the empty check also returns false for null before equalsIgnoreCase
     * is called.
     */
    public boolean isStatusSuccess() {
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("true");
    }

    public boolean isTaiwanID() {
        return isTaiwanID;
    }
}
