package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * The contact methods of an account (masked e-mail and mobile) a password reset can go to.
 */
public class ContactMethodData implements Serializable {
    private String email;
    private String mobile;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
