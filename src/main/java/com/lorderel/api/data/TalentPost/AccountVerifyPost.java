/*
 * Holds a device id and three int flags for account verification. The constructor sets all four,
 * and afterwards only the mail and mobile flags can change.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class AccountVerifyPost implements Serializable {

    private int autoNoVerify;
    private String DeviceID;
    private int VerifyMail;
    private int VerifyMobile;

    /**
     * Mind the argument order: autoNoVerify is passed last, though it is declared first among the
     * fields.
     */
    public AccountVerifyPost(String deviceID, int verifyMail, int verifyMobile, int autoNoVerify) {
        DeviceID = deviceID;
        VerifyMail = verifyMail;
        VerifyMobile = verifyMobile;
        this.autoNoVerify = autoNoVerify;
    }

    public int getAutoNoVerify() {
        return autoNoVerify;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getVerifyMail() {
        return VerifyMail;
    }

    public int getVerifyMobile() {
        return VerifyMobile;
    }

    public void setVerifyMail(int verifyMail) {
        VerifyMail = verifyMail;
    }

    public void setVerifyMobile(int verifyMobile) {
        VerifyMobile = verifyMobile;
    }
}
