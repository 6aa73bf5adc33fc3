/*
 * Read-only group of five int counters on top of ExtensionData. With no setters, the counts are
 * filled only through deserialization or reflection, and each one reads zero otherwise.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MailCountData extends ExtensionData implements Serializable{

    private int ChatCount;
    private int DeliverCount;
    private int MailCount;
    private int MailFilterCount;
    private int ViewedCount;

    public int getChatCount() {
        return this.ChatCount;
    }

    public int getDeliverCount() {
        return this.DeliverCount;
    }

    public int getMailCount() {
        return this.MailCount;
    }

    public int getMailFilterCount() {
        return MailFilterCount;
    }

    public int getViewedCount() {
        return this.ViewedCount;
    }

}
