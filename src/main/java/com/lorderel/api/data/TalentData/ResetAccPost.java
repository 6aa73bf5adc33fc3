/*
 * Mutable request body with uID, uMobile, uEmail and an int setType, each with a getter and a
 * setter; nothing here checks which fields are filled.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class ResetAccPost implements Serializable {
    public String getuID() {
        return uID;
    }

    public void setuID(String u_ID) {
        this.uID = u_ID;
    }

    private String uID;

    public String getuMobile() {
        return uMobile;
    }

    public void setuMobile(String u_Mobile) {
        this.uMobile = u_Mobile;
    }

    private String uMobile;

    public String getuEmail() {
        return uEmail;
    }

    public void setuEmail(String u_Email) {
        this.uEmail = u_Email;
    }

    private String uEmail;

    /**
     * An int that starts at 0; its setter stores any value without a range check.
     */
    private int setType;

    public int getSetType() {
        return setType;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }
}
