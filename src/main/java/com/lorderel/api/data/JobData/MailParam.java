/*
 * Pairs an int tab type with a string of mail IDs; mailIDs starts empty rather than null, and
 * tabType starts at zero.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MailParam implements Serializable {
    private int tabType;
    private String mailIDs = "";

    public String getMailIDs() {
        return mailIDs;
    }

    public int getTabType() {
        return tabType;
    }

    public void setMailIDs(String mailIDs) {
        this.mailIDs = mailIDs;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
