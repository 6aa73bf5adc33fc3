/*
 * Carries the service contact details returned by the server: name, telephone, mail and support
 * mail, read from the JSON keys Name, Tel, Mail and SupportMail. There are no setters, so values
 * come only from Gson filling the fields, and any key missing from the response leaves its field
 * null.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class ServiceInfoOutput extends BaseOutput {
    @SerializedName("Name")
    private String name;
    @SerializedName("Tel")
    private String telephone;
    @SerializedName("Mail")
    private String mail;
    @SerializedName("SupportMail")
    private String supportMail;

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public String getSupportMail() {
        return supportMail;
    }

    public String getTelephone() {
        return telephone;
    }
}
