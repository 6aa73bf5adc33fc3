/*
 * Holds the detail of one job mail: company and position identity, mail type name and number,
 * status flags, booking date, topic message, and lists of Attach and Mail entries. The constructor
 * gives every String "" and every flag false, but leaves both lists null. Most fields have getters
 * only; the outer class has setters just for CloseVIPCanUse and MailID. Attach holds three file
 * strings with full setters, and Mail holds one message with a single setter.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobMailDetailData extends ExtensionData implements Serializable {
    /**
     * No code in this class assigns attachList or mailList. getAttachList and getMailList
     * therefore return null unless the JSON supplied the "Attach" and "Mail" keys.
     */
    @SerializedName("Attach")
    private ArrayList<Attach> attachList; // 附件列表
    @SerializedName("Mail")
    private ArrayList<Mail> mailList; // 郵件列表
    @SerializedName("CloseVIPCanUse")
    private boolean CloseVIPCanUse; // 是否啟用關閉VIP功能

    /**
     * These fields have no annotation, so Gson binds them to keys spelled exactly like the fields,
     * such as "MailID" and "BookingDate".
     */
    private String MailID; // 郵件ID
    private String CompanyName; // 公司名稱
    private String CompanyID; // 公司ID
    private String CompanyLogo; // 公司標誌
    private String PositionName; // 職位名稱
    private String PositionID; // 職位ID
    private String MailTypeName; // 郵件類型名稱
    private String MailTypeNo; // 郵件類型編號
    private boolean CompanyStatus; // 公司狀態
    private boolean PositionStatus; // 職位狀態
    private boolean OB; // 是否是OB
    /**
     * Only the constructor and deserialisation write these fields; there are no setters for them,
     * so they are read-only to other code.
     */
    private String BookingDate; // 預訂日期
    private boolean isApplyAvailable; // 是否可以應徵
    private String topicMessage; // 主題訊息

    // 建構子
    public JobMailDetailData() {
        // 初始化成員變數
        MailID = "";
        CompanyName = "";
        CompanyID = "";
        CompanyLogo = "";
        PositionName = "";
        PositionID = "";
        MailTypeName = "";
        MailTypeNo = "";
        CompanyStatus = false;
        PositionStatus = false;
        OB = false;
        BookingDate = "";
        CloseVIPCanUse = false;
        isApplyAvailable = false;
        topicMessage = "";
    }

    // 獲取附件列表
    public ArrayList<Attach> getAttachList() {
        return attachList;
    }

    // 獲取預訂日期
    public String getBookingDate() {
        return BookingDate;
    }

    // 獲取公司ID
    public String getCompanyID() {
        return CompanyID;
    }

    // 獲取公司標誌
    public String getCompanyLogo() {
        return CompanyLogo;
    }

    // 獲取公司名稱
    public String getCompanyName() {
        return CompanyName;
    }

    // 獲取郵件ID
    public String getMailID() {
        return MailID;
    }

    // 獲取郵件列表
    public ArrayList<Mail> getMailList() {
        return mailList;
    }

    // 獲取郵件類型名稱
    public String getMailTypeName() {
        return MailTypeName;
    }

    // 獲取郵件類型編號
    public String getMailTypeNo() {
        return MailTypeNo;
    }

    // 獲取職位ID
    public String getPositionID() {
        return PositionID;
    }

    // 獲取職位名稱
    public String getPositionName() {
        return PositionName;
    }

    // 獲取主題訊息
    public String getTopicMessage() {
        return topicMessage;
    }

    // 判斷是否可以應徵
    public boolean isApplyAvailable() {
        return isApplyAvailable;
    }

    // 判斷是否啟用關閉VIP功能
    public boolean isCloseVIPCanUse() {
        return CloseVIPCanUse;
    }

    // 判斷公司狀態
    public boolean isCompanyStatus() {
        return CompanyStatus;
    }

    // 判斷是否是OB
    public boolean isOB() {
        return OB;
    }

    // 判斷職位狀態
    public boolean isPositionStatus() {
        return PositionStatus;
    }

    // 設置是否啟用關閉VIP功能
    public void setCloseVIPCanUse(boolean closeVIPCanUse) {
        CloseVIPCanUse = closeVIPCanUse;
    }

    // 設置郵件ID
    public void setMailID(String mailID) {
        MailID = mailID;
    }

    // 附件類別
    public static class Attach implements Serializable {
        private String AttachName; // 附件名稱
        private String FileName; // 檔案名稱
        private String FileUrl; // 檔案URL

        // 建構子
        public Attach(String attachName, String fileName, String fileUrl) {
            AttachName = attachName;
            FileName = fileName;
            FileUrl = fileUrl;
        }

        // 獲取附件名稱
        public String getAttachName() {
            return AttachName;
        }

        // 獲取檔案名稱
        public String getFileName() {
            return FileName;
        }

        // 獲取檔案URL
        public String getFileUrl() {
            return FileUrl;
        }

        // 設置附件名稱
        public void setAttachName(String attachName) {
            AttachName = attachName;
        }

        // 設置檔案名稱
        public void setFileName(String fileName) {
            FileName = fileName;
        }

        // 設置檔案URL
        public void setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
        }
    }

    // 郵件訊息類別
    public class Mail implements Serializable {
        private String MailUser; // 郵件用戶
        private int MailUserNo; // 郵件用戶編號
        private String MailContent; // 郵件內容
        private String MailDate; // 郵件日期
        private int ReplyWishMessage; // 回覆求職信
        private int isRead; // 是否已讀取
        private String FileUrl; // 檔案URL
        private String FileName; // 檔案名稱

        // 建構子
        public Mail() {
            // isRead is not assigned here and stays at the int default 0 until deserialisation
            // sets it.
            MailUser = "";
            MailUserNo = 0;
            MailContent = "";
            MailDate = "";
            ReplyWishMessage = 0;
            FileUrl = "";
            FileName = "";
        }

        // 獲取檔案名稱
        public String getFileName() {
            return FileName;
        }

        // 獲取檔案URL
        public String getFileUrl() {
            return FileUrl;
        }

        // 獲取是否已讀取
        public int getIsRead() {
            return isRead;
        }

        // 獲取郵件內容
        public String getMailContent() {
            return MailContent;
        }

        // 獲取郵件日期
        public String getMailDate() {
            return MailDate;
        }

        // 獲取郵件用戶
        public String getMailUser() {
            return MailUser;
        }

        // 獲取郵件用戶編號
        public int getMailUserNo() {
            return MailUserNo;
        }

        // 獲取回覆求職信
        public int getReplyWishMessage() {
            return ReplyWishMessage;
        }

        // 設置回覆求職信
        public void setReplyWishMessage(int replyWishMessage) {
            // The only setter in Mail, so ReplyWishMessage is the one field here that callers can
            // change after parsing.
            ReplyWishMessage = replyWishMessage;
        }

    }

}
