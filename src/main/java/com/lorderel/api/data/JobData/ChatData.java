/*
 * Carries one chat conversation between the user and a company about a job, with JSON keys mapped
 * to fields by @SerializedName, plus the message history as a list of nested ChatMsg entries. The
 * constructor sets only the three identifiers (company, company user, job). Every other field
 * keeps its initializer value unless filled by deserialization or a setter. Only the identifiers,
 * notifyCount and CloseVIPCanUse have setters, and ChatMsg has none at all.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatData extends ExtensionData implements Serializable {

    /**
     * Several JSON keys differ from the field names (CompanyLogo feeds companyLogoUrl,
     * CompanyOnline feeds companyOnlineStatus), so the annotation, not the field name, decides
     * which key is read.
     */
    @SerializedName("CompanyName")
    private String companyName = "";

    @SerializedName("CompanyLogo")
    private String companyLogoUrl = "";

    @SerializedName("CompanyTel")
    private String companyTel = "";

    @SerializedName("CompanyMobile")
    private String companyMobile = "";

    /**
     * 廠商在線狀態 0:無效值無法更新 1:在線 2:忙碌 3:離線
     */
    @SerializedName("CompanyOnline")
    private int companyOnlineStatus = 0;

    /**
     * 廠商帳號狀態 (企業帳號是否開啟) false:關閉狀態
     */
    @SerializedName("CompanyStatus")
    private boolean isCompanyOpen = false;

    /**
     * 企業關閉VIP可不可以用聊聊 true: 可以使用
     */
    @SerializedName("CloseVIPCanUse")
    private boolean CloseVIPCanUse = false;

    /**
     * 職缺名稱
     */
    @SerializedName("JobName")
    private String jobName = "";

    /**
     * 職缺狀態 true:上架狀態
     */
    @SerializedName("JobStatus")
    private boolean isJobOpen = false;

    /**
     * 最新聊天訊息類型
     *
     * @see ChatMsg#msgType
     */
    @SerializedName("ChatLastType")
    private int newMessageType = 0;

    /**
     * 最新聊天訊息
     */
    @SerializedName("ChatLastMsg")
    private String newMessage = "";

    /**
     * 最新更新時間
     */
    @SerializedName("Time")
    private String updateTime = "";

    /**
     * 可不可以繼續聊
     */
    @SerializedName("CanReply")
    private boolean canReply = true;

    /**
     * 聊天未讀訊息數
     */
    @SerializedName("NotifyCount")
    private int notifyCount = 0;

    /**
     * 廠商ID
     */
    @SerializedName("CompanyID")
    private String companyID;


    /**
     * 廠商 專帳 id
     */
    @SerializedName("CompanyUserID")
    private String companyUserID;

    /**
     * 職缺編號
     */
    @SerializedName("JobID")
    private String jobNo;

    /**
     * 完整正確的聊聊歷史訊息
     *
     * @see ChatMsg
     */
    @SerializedName("ChatMsg")
    private ArrayList<ChatMsg> chatMsgList;

    /**
     * Leaves chatMsgList null, so getChatMsgList returns null until a list is assigned by
     * deserialization; callers need a null check before iterating.
     */
    public ChatData(String companyID, String companyUserID, String jobNo) {
        this.companyID = companyID;
        this.companyUserID = companyUserID;
        this.jobNo = jobNo;
    }

    public ArrayList<ChatMsg> getChatMsgList() {
        return chatMsgList;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyOnlineStatus() {
        return companyOnlineStatus;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getCompanyUserID() {
        return companyUserID;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public int getNewMessageType() {
        return newMessageType;
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isCanReply() {
        return canReply;
    }

    /**
     * The field name starts with a capital letter, unlike its neighbours; the getter and setter
     * keep that spelling for the backing field and the parameter.
     */
    public boolean isCloseVIPCanUse() {
        return CloseVIPCanUse;
    }

    public boolean isCompanyOpen() {
        return isCompanyOpen;
    }

    public boolean isJobOpen() {
        return isJobOpen;
    }

    public void setCloseVIPCanUse(boolean CloseVIPCanUse) {
        this.CloseVIPCanUse = CloseVIPCanUse;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setCompanyUserID(String companyUserID) {
        this.companyUserID = companyUserID;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    /**
     * The only counter with a setter, so the unread count can be updated locally without
     * rebuilding the object.
     */
    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }

    /**
     * Serializable like the outer class, so a ChatData with a non-empty chatMsgList can be
     * Java-serialized.
     */
    public static class ChatMsg implements Serializable {
        /**
         * getSender documents 1 as a message sent by the user; other values are not defined in
         * this class.
         */
        @SerializedName("Sender")
        private int sender;

        @SerializedName("Msg")
        private String msg;

        /**
         * 0:無效值無法更新 1:一般訊息 2:快捷訊息 3:電話因為太短，所以不印出來顯示
         */
        @SerializedName("MsgType")
        private int msgType;

        @SerializedName("CallDuration")
        private int callDuration;
        //Callduration>0 代表分鐘

        @SerializedName("Time")
        private String time;

        /**
         * @param callDuration 電話通話時間
         */
        public ChatMsg(int sender, String msg, int msgType, int callDuration, String time) {
            this.sender = sender;
            this.msg = msg;
            this.msgType = msgType;
            this.callDuration = callDuration;
            this.time = time;
        }

        /**
         * @see ChatMsg#ChatMsg(int, String, int, int, String)
         */
        public ChatMsg(String msg, int msgType, int callDuration, String time) {
            // Delegates with sender 1, so every message built through this constructor is marked
            // as sent by the user.
            this(1, msg, msgType, callDuration, time);
        }

        public int getCallDuration() {
            return callDuration;
        }

        public String getMsg() {
            return msg;
        }

        public int getMsgType() {
            return msgType;
        }

        /**
         * 1 代表該Model內的Msg是user傳送的
         */
        public int getSender() {
            return sender;
        }

        public String getTime() {
            return time;
        }
    }
}
