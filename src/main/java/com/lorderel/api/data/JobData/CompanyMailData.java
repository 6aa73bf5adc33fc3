/*
 * Holds one company mail entry as Gson maps it from JSON, each annotated field bound to the exact
 * key in its annotation, including the differently cased "Mailtype", "Xpoint" and "Ypoint". Most
 * values can only be read after parsing. Only the interview time, the replyable flag and the
 * viewed flag have setters, so callers can change that local state without a new response.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyMailData implements Serializable {
    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("CompanyLogo")
    private String CompanyLogo;

    @SerializedName("CompanyName")
    private String CompanyName;

    @SerializedName("CompanyStatus")
    private boolean CompanyStatus;

    @SerializedName("District")
    private String District;

    @SerializedName("MailID")
    private String MailID;

    @SerializedName("MailTime")
    private String MailTime;

    @SerializedName("Mailtype")
    private String Mailtype;

    @SerializedName("Position")
    private String Position;

    @SerializedName("PositionID")
    private String PositionID;

    @SerializedName("PositionStatus")
    private boolean PositionStatus;

    @SerializedName("Status")
    private String Status;

    @SerializedName("TotalCount")
    private int TotalCount;

    @SerializedName("Viewed")
    private boolean Viewed;

    @SerializedName("UnReadCount")
    private int UnReadCount;

    /**
     * The coordinates are strings that start empty, so when the object is created through its
     * implicit no-argument constructor, a response without these keys leaves "" rather than null.
     */
    @SerializedName("Xpoint")
    private String xPoint = "";

    @SerializedName("Ypoint")
    private String yPoint = "";

    /**
     * InterviewTime has no annotation, so under Gson's default naming it maps to a key spelled
     * like the field; setInterviewTime lets callers fill it in after parsing.
     */
    private String InterviewTime = "";

    /**
     * isReject has no setter, so it holds only what the JSON gave under the key "isReject", or
     * false.
     */
    private boolean isReject = false;
    private boolean isReplyable = false;

    @SerializedName("userReplyOptionName")
    private String userReplyOptionName = "";

    public String getCompanyID() {
        return CompanyID;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getDistrict() {
        return District;
    }

    public String getInterviewTime() {
        return InterviewTime;
    }

    public String getMailID() {
        return MailID;
    }

    public String getMailTime() {
        return MailTime;
    }

    public String getMailtype() {
        return Mailtype;
    }

    public String getPosition() {
        return Position;
    }

    public String getPositionID() {
        return PositionID;
    }

    public String getStatus() {
        return Status;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public String getUserReplyOptionName() {
        return userReplyOptionName;
    }

    public String getxPoint() {
        return xPoint;
    }

    public String getyPoint() {
        return yPoint;
    }

    public boolean isCompanyStatus() {
        return CompanyStatus;
    }

    public boolean isPositionStatus() {
        return PositionStatus;
    }

    public boolean isReject() {
        return isReject;
    }

    public boolean isReplyable() {
        return isReplyable;
    }

    public boolean isViewed() {
        return Viewed;
    }

    public void setInterviewTime(String interviewTime) {
        InterviewTime = interviewTime;
    }

    public void setReplyable(boolean replyable) {
        isReplyable = replyable;
    }

    /**
     * Calling this changes the value in this object only; nothing here sends the change anywhere.
     */
    public void setViewed(boolean viewed) {
        Viewed = viewed;
    }
}
