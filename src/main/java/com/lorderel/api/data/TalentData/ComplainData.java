/*
 * Holds one complaint record as plain mutable state: each field has its own getter and setter,
 * plus a selection flag that starts false. Nothing is validated or converted, so dates stay as the
 * Strings given, strings are null until set and the int fields start at 0.
 */
package com.lorderel.api.data.TalentData;

public class ComplainData {

    /**
     * Dates such as cancelDate, dateIn and reply_date are kept as raw Strings, and no format is
     * checked on set, so callers have to parse them themselves.
     */
    private String cancelDate;
    private String dateIn;
    private String email;
    private String name;
    private String Position0;
    private String Process;
    private String reply_date;
    private String specifics;
    private String tel;
    private String cancelWhy;
    /**
     * Each new instance starts unselected, and setSelected is the only method that changes it.
     */
    private boolean isSelected = false;
    /**
     * Capitalised field, read by getCancelStatus and written by setCancelStatus; it is 0 until
     * set.
     */
    private int CancelStatus;
    private int blackKind;
    private String blackKindName;
    private String blackWhy;

    public String getBlackName() {
        return blackName;
    }

    private String blackName;

    public int getsNo() {
        return sNo;
    }

    public void setsNo(int sNo) {
        this.sNo = sNo;
    }

    /**
     * sNo and tNo are ints here, so an unset value reads as 0 rather than null.
     */
    private int sNo;

    public int gettNo() {
        return tNo;
    }

    public void settNo(int tNo) {
        this.tNo = tNo;
    }

    private int tNo;

    public int getBlackKind() {
        return blackKind;
    }

    public String getBlackKindName() {
        return blackKindName;
    }

    public String getBlackWhy() {
        return blackWhy;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCancelWhy() {
        return cancelWhy;
    }

    public int getCancelStatus() {
        return CancelStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDateIn() {
        return dateIn;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPosition0() {
        return Position0;
    }

    public String getProcess() {
        return Process;
    }

    public String getReply_date() {
        return reply_date;
    }

    public String getSpecifics() {
        return specifics;
    }

    public String getTel() {
        return tel;
    }

    public void setBlackKind(int blackKind) {
        this.blackKind = blackKind;
    }

    public void setBlackKindName(String blackKindName) {
        this.blackKindName = blackKindName;
    }

    public void setBlackName(String blackName) {
        this.blackName = blackName;
    }

    public void setBlackWhy(String blackWhy) {
        this.blackWhy = blackWhy;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCancelStatus(int cancelStatus) {
        // No this. prefix is needed here: the parameter cancelStatus and the field CancelStatus
        // differ only in the case of their first letter, so they are different names.
        CancelStatus = cancelStatus;
    }

    public void setCancelWhy(String cancelWhy) {
        this.cancelWhy = cancelWhy;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition0(String position0) {
        // The same case-only difference as in setCancelStatus lets Position0, and Process below,
        // be assigned without this.
        Position0 = position0;
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setReply_date(String reply_date) {
        this.reply_date = reply_date;
    }

    public void setSpecifics(String specifics) {
        this.specifics = specifics;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
