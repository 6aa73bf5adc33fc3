/*
 * Holds a mail's content, subject and sender; getSenderData exposes the FromUser field under a
 * different name.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class MailDataInfo implements Serializable {

    public String getContent() {
        return Content;
    }

    private String Content;

    public MailSenderData getSenderData() {
        return FromUser;
    }

    public String getSubject() {
        return Subject;
    }

    private MailSenderData FromUser;
    private String Subject;
}
