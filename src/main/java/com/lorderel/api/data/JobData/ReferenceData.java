/*
 * Holds six contact strings: name, organization, title, telephone, mobile and email. Each is
 * exposed through a plain get and set pair, and the class can be Java-serialized.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes that id, and streams written before the change can't be read back.
 */
public class ReferenceData implements Serializable{

    /**
     * All six fields start as null. The getters return whatever was last set, with no trimming or
     * checks.
     */
    private String proposeName;
    private String proposeOrgan;
    private String proposeTitle;
    private String proposeTel;
    private String proposeMobile;
    private String proposeEmail;

    public String getProposeEmail() {
        return proposeEmail;
    }

    public String getProposeMobile() {
        return proposeMobile;
    }

    public String getProposeName() {
        return proposeName;
    }

    public String getProposeOrgan() {
        return proposeOrgan;
    }

    public String getProposeTel() {
        return proposeTel;
    }

    public String getProposeTitle() {
        return proposeTitle;
    }

    public void setProposeEmail(String proposeEmail) {
        this.proposeEmail = proposeEmail;
    }

    public void setProposeMobile(String proposeMobile) {
        this.proposeMobile = proposeMobile;
    }

    public void setProposeName(String proposeName) {
        this.proposeName = proposeName;
    }

    public void setProposeOrgan(String proposeOrgan) {
        this.proposeOrgan = proposeOrgan;
    }

    public void setProposeTel(String proposeTel) {
        this.proposeTel = proposeTel;
    }

    public void setProposeTitle(String proposeTitle) {
        this.proposeTitle = proposeTitle;
    }
}
