/*
 * Name and mail pair, set either through the two-argument constructor or the setters. The fields
 * are protected so subclasses can reach them directly.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookDataPost implements Serializable {

    @SerializedName("Name")
    protected String Name;
    @SerializedName("Mail")
    protected String Mail;

    public BookDataPost(String name, String mail) {
        Name = name;
        Mail = mail;
    }

    /**
     * Leaves both fields null, to be filled by the setters or by deserialisation.
     */
    public BookDataPost() {
    }

    public String getMail() {
        return Mail;
    }

    public String getName() {
        return Name;
    }

    public void setMail(String Mail) {
        this.Mail = Mail;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
