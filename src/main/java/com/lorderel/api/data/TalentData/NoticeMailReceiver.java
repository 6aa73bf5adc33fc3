/*
 * Wraps a MailReceiverData held in ToUser together with two int values and a message.
 * getReceiverData exposes ToUser under another name, and every field is read-only.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class NoticeMailReceiver implements Serializable {

    public int getDay30Send() {
        return Day30Send;
    }

    private int Day30Send;

    public int getIsSend() {
        return IsSend;
    }

    private int IsSend;

    public String getMsg() {
        return Msg;
    }

    private String Msg;

    public MailReceiverData getReceiverData() {
        return ToUser;
    }

    private MailReceiverData ToUser;
}
