/*
 * Holds a sender's name and mail; only the name can be changed through a setter, and FromMail has
 * just a getter.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class MailSenderData implements Serializable {

    public String getName() {
        return FromName;
    }

    public void setName(String name) {
        FromName = name;
    }

    private String FromName;

    public String getMail() {
        return FromMail;
    }

    private String FromMail;

}
