/*
 * Read-only receiver record. getGuid, getMail, getName and getRole return the tGid, ToMail, ToName
 * and tRole fields under different names, so renaming a field leaves the accessor names unchanged.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class MailReceiverData implements Serializable {

    private int rNo;

    public int getRNo() {
        return rNo;
    }

    public String getGuid() {
        return tGid;
    }

    private String tGid;

    public int getTNo() {
        return tNo;
    }

    private int tNo;
    private String ToMail;
    private String ToName;
    private int tRole;


    public String getMail() {
        return ToMail;
    }

    public String getName() {
        return ToName;
    }

    public int getRole() {
        return tRole;
    }


}
