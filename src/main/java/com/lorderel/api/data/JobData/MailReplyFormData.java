/*
 * Holds a reply's title, content and an int ReplyOpt on top of ExtensionData. Title and content
 * start empty and have setters. ReplyOpt has only a getter, so it stays zero unless
 * deserialization fills it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MailReplyFormData extends ExtensionData implements Serializable{

    private String ReplyContent = "";
    private int ReplyOpt;
    private String ReplyTitle = "";

    public String getReplyContent() {
        return ReplyContent;
    }

    public int getReplyOpt() {
        return ReplyOpt;
    }

    public String getReplyTitle() {
        return ReplyTitle;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public void setReplyTitle(String replyTitle) {
        ReplyTitle = replyTitle;
    }

}
