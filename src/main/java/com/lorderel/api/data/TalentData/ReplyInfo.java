/*
 * Read-only pair of a reply date and a message, both Strings that stay null until filled.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class ReplyInfo implements Serializable {
    public String getReplyDate() {
        return ReplyDate;
    }

    public String getReplyMsg() {
        return ReplyMsg;
    }

    private String ReplyDate;
    private String ReplyMsg;
}
