/*
 * Holds one entry of a job mail list: the sender company, the position, mail status and type,
 * viewed state, and interview and video-meeting contact fields. The constructor sets every String
 * to "" and every flag to false. A new object, or one Gson builds through this no-argument
 * constructor, therefore returns "" instead of null for keys the JSON leaves out. Fields with
 * @SerializedName read capitalised JSON keys; the rest bind by their field names. getViewedStatus
 * turns the stored text into a boolean, and the static toString turns any object into JSON.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobMailData extends ExtensionData implements Serializable {
    @SerializedName("MailID")
    private String mailId; // 郵件ID
    @SerializedName("CompanyID")
    private String companyId; // 公司ID
    @SerializedName("CompanyName")
    private String companyName; // 公司名稱
    @SerializedName("CompanyLogo")
    private String companyLogoUrl; // 公司標誌圖片URL
    @SerializedName("PositionID")
    private String positionId; // 職位ID
    @SerializedName("Position")
    private String position; // 職位名稱
    /**
     * The "Viewed" value is kept as received text; getViewedStatus converts it each time it is
     * read.
     */
    @SerializedName("Viewed")
    private String viewedStatus; // 是否已查看
    @SerializedName("MailTime")
    private String receivedMailTime; // 郵件收到時間
    @SerializedName("Status")
    private String mailStatus; // 郵件狀態
    /**
     * The key is "Mailtype" with a lower-case t, unlike the neighbouring keys, and Gson matches
     * key names case-sensitively.
     */
    @SerializedName("Mailtype")
    private String mailType; // 郵件類型
    /**
     * Both flags are filled from JSON booleans under "CompanyStatus" and "PositionStatus", and the
     * matching is* getters return them.
     */
    @SerializedName("CompanyStatus")
    private boolean isCompanyStatus; // 是否是公司狀態
    @SerializedName("PositionStatus")
    private boolean isPositionStatus; // 是否是職位狀態
    /**
     * isSelected has no annotation and is not set from any capitalised key; callers change it
     * through setSelected.
     */
    private boolean isSelected; // 是否已選取

    /**
     * These fields have no annotation, so under Gson their JSON keys are the field names exactly
     * as written, capitals included, such as "InterviewID" and "hrName".
     */
    private String InterviewID; // 面試ID
    private String InterviewTime; // 面試時間
    private String ContactMobile; // 聯絡人手機號碼
    private String ContactTel; // 聯絡人電話
    private String hrName; // 人資名稱
    private String companyTel; // 公司電話
    private String zoomUrl; // 視訊會議URL
    private String zoomID; // 視訊會議ID
    private String zoomPassword; // 視訊會議密碼

    // 建構子
    public JobMailData() {
        // 初始化成員變數
        mailId = "";
        companyId = "";
        companyName = "";
        companyLogoUrl = "";
        positionId = "";
        position = "";
        viewedStatus = "";
        receivedMailTime = "";
        mailStatus = "";
        mailType = "";
        isCompanyStatus = false;
        isPositionStatus = false;
        isSelected = false;
        InterviewID = "";
        InterviewTime = "";
        ContactMobile = "";
        ContactTel = "";
        hrName = "";
        companyTel = "";
        zoomUrl = "";
        zoomID = "";
        zoomPassword = "";
    }

    // 將物件轉換為 JSON 字串
    public static String toString(Object ob) {
        // Static and taking an Object, so it overloads Object.toString() rather than overriding
        // it. JobMailData.toString(obj) returns JSON, while obj.toString() still uses the
        // inherited method. A new Gson is built on each call, and a null argument yields the text
        // "null".
        Gson gson = new Gson();
        return gson.toJson(ob);
    }

    // 取得公司ID
    public String getCompanyId() {
        return companyId;
    }

    // 取得公司標誌圖片URL
    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    // 取得公司名稱
    public String getCompanyName() {
        return companyName;
    }

    // 取得公司電話
    public String getCompanyTel() {
        return companyTel;
    }

    // 取得聯絡人手機號碼
    public String getContactMobile() {
        return ContactMobile;
    }

    // 取得聯絡人電話
    public String getContactTel() {
        return ContactTel;
    }

    // 取得人資名稱
    public String getHrName() {
        return hrName;
    }

    // 取得面試ID
    public String getInterviewID() {
        return InterviewID;
    }

    // 取得面試時間
    public String getInterviewTime() {
        return InterviewTime;
    }

    // 取得郵件ID
    public String getMailId() {
        return mailId;
    }

    // 取得郵件狀態
    public String getMailStatus() {
        return mailStatus;
    }

    // 取得郵件類型
    public String getMailType() {
        return mailType;
    }

    // 取得職位名稱
    public String getPosition() {
        return position;
    }

    // 取得職位ID
    public String getPositionId() {
        return positionId;
    }

    // 取得郵件收到時間
    public String getReceivedMailTime() {
        return receivedMailTime;
    }

    // 取得是否已查看
    public boolean getViewedStatus() {
        // Boolean.parseBoolean returns true only for "true" in any letter case. "true" and "TRUE"
        // give true, while "1", "yes" and null give false.
        return Boolean.parseBoolean(viewedStatus);
    }

    // 取得視訊會議ID
    public String getZoomID() {
        return zoomID;
    }

    // 取得視訊會議密碼
    public String getZoomPassword() {
        return zoomPassword;
    }

    // 取得視訊會議URL
    public String getZoomUrl() {
        return zoomUrl;
    }

    // 取得是否是公司狀態
    public boolean isCompanyStatus() {
        return isCompanyStatus;
    }

    // 取得是否是職位狀態
    public boolean isPositionStatus() {
        return isPositionStatus;
    }

    // 取得是否已選取
    public boolean isSelected() {
        return isSelected;
    }

    // 設置公司ID
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    // 設置公司名稱
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    // 設置是否是公司狀態
    public void setCompanyStatus(boolean companyStatus) {
        isCompanyStatus = companyStatus;
    }

    // 設置公司電話
    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    // 設置聯絡人手機號碼
    public void setContactMobile(String contactMobile) {
        ContactMobile = contactMobile;
    }

    // 設置聯絡人電話
    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    // 設置人資名稱
    public void setHrName(String hrName) {
        this.hrName = hrName;
    }

    // 設置面試ID
    public void setInterviewID(String interviewID) {
        InterviewID = interviewID;
    }

    // 設置面試時間
    public void setInterviewTime(String interviewTime) {
        InterviewTime = interviewTime;
    }

    // 設置郵件ID
    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    // 設置郵件狀態
    public void setMailStatus(String mailStatus) {
        this.mailStatus = mailStatus;
    }

    // 設置郵件類型
    public void setMailType(String mailType) {
        this.mailType = mailType;
    }

    // 設置職位名稱
    public void setPosition(String position) {
        this.position = position;
    }

    // 設置職位ID
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    // 設置是否是職位狀態
    public void setPositionStatus(boolean positionStatus) {
        isPositionStatus = positionStatus;
    }

    // 設置郵件收到時間
    public void setReceivedMailTime(String receivedMailTime) {
        this.receivedMailTime = receivedMailTime;
    }

    // 設置是否已選取
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // 設置是否已查看
    public void setViewedStatus(String viewedStatus) {
        this.viewedStatus = viewedStatus;
    }

    // 設置視訊會議ID
    public void setZoomID(String zoomID) {
        this.zoomID = zoomID;
    }

    // 設置視訊會議密碼
    public void setZoomPassword(String zoomPassword) {
        this.zoomPassword = zoomPassword;
    }

    // 設置視訊會議URL
    public void setZoomUrl(String zoomUrl) {
        this.zoomUrl = zoomUrl;
    }

}
