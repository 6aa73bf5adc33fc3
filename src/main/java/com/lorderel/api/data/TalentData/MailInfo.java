/*
 * Holds one mail entry. Its message fields are read-only, an unread count starts at 0, and two
 * boolean flags with setters start false. isCandidateReply derives its answer from ReplyDate.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class MailInfo implements Serializable {

    /**
     * A boxed Integer initialised to 0, so getoNoRead returns 0 rather than null unless the value
     * is overwritten.
     */
    private Integer oNoRead = 0;

    /**
     * True when ReplyDate has at least one character, so an empty ReplyDate gives false and any
     * date string gives true. ReplyDate must be non-null before this is called, because isEmpty is
     * invoked on it directly.
     */
    public boolean isCandidateReply() {
        return !getReplyDate().isEmpty();
    }

    public String getContent() {
        return Content;
    }

    public String getLastStatus() {
        return LastStatus;
    }

    public int getMailNo() {
        return MailNo;
    }

    public String getMailType() {
        return MailType;
    }

    public String getName() {
        return Name;
    }

    public String getNoticeDate() {
        return NoticeDate;
    }

    public String getPosition() {
        return Position;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public String getUploadImg() {
        return UploadImg;
    }

    public Integer getoNoRead() {
        return oNoRead;
    }

    private String Content;
    private String LastStatus;
    private int MailNo;
    private String MailType;
    private String Name;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected = false;

    public boolean isLayout_first() {
        return layout_first;
    }

    public void setLayout_first(boolean layout_first) {
        this.layout_first = layout_first;
    }

    /**
     * Starts false for each new instance and changes only through setLayout_first.
     */
    private boolean layout_first = false;

    private String NoticeDate;
    private String Position;
    private String ReplyDate;
    private String UploadImg;

}
