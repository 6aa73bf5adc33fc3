/*
 * Pairs a mail number with an organisation number, set together through the constructor and
 * changeable later, that Gson reads or writes under the keys "mailno" and "organno".
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyMailNo implements Serializable {
    @SerializedName("mailno")
    private String mailno;

    @SerializedName("organno")
    private String organno;

    /**
     * There is no no-argument constructor, so code creating this must supply both values; neither
     * is checked for null.
     */
    public CompanyMailNo(String mailno, String organno) {
        this.mailno = mailno;
        this.organno = organno;
    }

    public String getMailno() {
        return mailno;
    }

    public String getOrganno() {
        return organno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public void setOrganno(String organno) {
        this.organno = organno;
    }
}
