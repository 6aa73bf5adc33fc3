/*
 * Reports an email address and a mobile number, each with a flag for whether it is confirmed, read
 * from capitalised JSON keys into camelCase fields; it extends ExtensionData and has getters only.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmState extends ExtensionData implements Serializable {
    @SerializedName("Email")
    private String email;
    @SerializedName("EmailConfirmed")
    private boolean isEmailConfirmed;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("MobileConfirmed")
    private boolean isMobileConfirmed;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }


    public boolean isEmailConfirmed() {
        return isEmailConfirmed;
    }

    public boolean isMobileConfirmed() {
        return isMobileConfirmed;
    }
}
