/*
 * Carries a pair of identifier strings, sid and eno. The constructor sets both together, and the
 * setters change them one at a time.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ApplyRecordNo implements Serializable {

   private  String sid;
   private  String eno;

    /**
     * Both values are stored as given, including null, and nothing checks them.
     */
    public ApplyRecordNo(String sid, String eno) {
        this.sid = sid;
        this.eno = eno;
    }

    public String getEno() {
        return eno;
    }

    //=========================================================
    // [START] GETTER
    //=========================================================
    public String getSid() {
        return sid;
    }
    //=========================================================
    // [END] GETTER
    //=========================================================

    //=========================================================
    // [START] SETTER
    //=========================================================

    public void setEno(String eno) {
        this.eno = eno;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

}
