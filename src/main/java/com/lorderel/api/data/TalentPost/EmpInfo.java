/*
 * Serializable model of one posting, with each field bound by Gson to a JSON key. setDateChange,
 * setOpened and setCanUpdate are the only setters, so a loaded posting can change its change date,
 * open state and update flag locally. Every other field is read-only. OPENED and CLOSED name the
 * two values that Opened takes.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmpInfo implements Serializable {

    //刊登編號
    @SerializedName("eNo")
    private int eNo;

    //職位
    @SerializedName("Position")
    private String Position;

    //聯絡人
    @SerializedName("Contact")
    private String Contact;

    //上線時間
    @SerializedName("online")
    private String online;

    //截止時間
    @SerializedName("deadline")
    private String deadline;

    //刊登工作角色：1: group
    @SerializedName("eRole")
    private String eRole;

    //刊登網站
    @SerializedName("eRoleVal")
    private int eRoleVal;

    //搜尋城市
    @SerializedName("WorkCity")
    private String WorkCity;

    //1:開放 0:關閉
    @SerializedName("Opened")
    private int Opened;
    /**
     * Compare getOpened() against these constants; for example, setOpened(CLOSED) stores 0.
     */
    public static final int OPENED = 1;
    public static final int CLOSED = 0;

    //上限繳交時間
    @SerializedName("DateClose")
    private String dateClose;

    //刊登時間
    @SerializedName("DateOpen")
    private String dateOpen;

    //更新時間
    @SerializedName("DateChange")
    private String dateChange;

    /** 1：由我修改 */
    @SerializedName("CanUpdate")
    private int CanUpdate;

    //已刊登幾人檢視
    @SerializedName("PageView")
    private int PageView;


    /**
     * 1、執行 DateConfirm 共訂單確認。回傳下列結果：
     * 0：無法處理類別
     * 1：可由您訂單 / 可由您訂單 & 可由您修改 / 可由專員修改
     * 2：訂單未結案，得付&上線未到期。
     * 4：訂單未結案，得付&上線未到期(議價中)。
     */
    @SerializedName("mConfirm")
    private int confirm;

    public int getENo() {
        return eNo;
    }

    public String getPosition() {
        return Position;
    }

    public String getContact() {
        return Contact;
    }

    public String getOnline() {
        return online;
    }

    public String getDeadline() {
        return deadline;
    }

    /**
     * geteRole and getRole both return the same String eRole, while the integer role value lives
     * in eRoleVal.
     */
    public String geteRole(){
        return eRole;
    }

    public String getWorkCity() {
        return WorkCity;
    }

    /**
     * The value comes from the JSON key "mConfirm", not "confirm", and reads 0 when that key is
     * absent.
     */
    public int getConfirm() {
        return confirm;
    }

    public String getDateOpen() {
        return dateOpen;
    }

    public String getDateChange() {
        return dateChange;
    }

    public String getDateClose() {
        return dateClose;
    }

    public int getCanUpdate() {
        return CanUpdate;
    }

    public int getPageView() {
        return PageView;
    }

    public String getRole() {
        return eRole;
    }

    public int getOpened() {
        return Opened;
    }

    public int geteRoleVal() { return eRoleVal; }

    /**
     * Stores the given text as it is, without checking any date format.
     */
    public void setDateChange(String s) {
        this.dateChange = s;
    }

    public void setOpened(int mStatus) {
        this.Opened = mStatus;
    }

    public void setCanUpdate(int mStatus) {
        this.CanUpdate = mStatus;
    }
}
