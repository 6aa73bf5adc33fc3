/*
 * Serializable holder for a contact form. It carries the sender's name, email and phone, the
 * question and its kind, an organisation number and a user number, and the device type, device
 * version and app version. Each field has a plain getter and setter, and the object is filled only
 * through those setters.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class ContactUsPost implements Serializable {
    /**
     * String fields stay null until their setters run, while the two int fields, OrganNo and
     * oUserNo, start at 0.
     */
    private String ContactName;

    public String getAPPVer() {
        return APPVer;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getDeviceVer() {
        return DeviceVer;
    }

    public String getEMail() {
        return EMail;
    }

    public int getOrganNo() {
        return OrganNo;
    }

    public String getQuest() {
        return Quest;
    }

    public String getQuestKind() {
        return QuestKind;
    }

    public String getTel() {
        return Tel;
    }

    public int getoUserNo() {
        return oUserNo;
    }

    private String EMail, Quest;
    private int OrganNo;

    public void setAPPVer(String APPVer) {
        this.APPVer = APPVer;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setDeviceVer(String deviceVer) {
        DeviceVer = deviceVer;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    public void setOrganNo(int organNo) {
        OrganNo = organNo;
    }

    public void setQuest(String quest) {
        Quest = quest;
    }

    public void setQuestKind(String questKind) {
        QuestKind = questKind;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setoUserNo(int oUserNo) {
        this.oUserNo = oUserNo;
    }

    private String QuestKind, Tel;
    /**
     * The device and app version strings are stored exactly as set, and nothing in this class
     * fills them automatically.
     */
    private String DeviceType, DeviceVer, APPVer;
    private int oUserNo;
}
