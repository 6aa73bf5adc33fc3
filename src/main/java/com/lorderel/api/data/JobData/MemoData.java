/*
 * Holds a memo's number, title and content on top of ExtensionData; all three start as empty
 * strings. It also holds a notify flag that starts true and has only a getter, so nothing in this
 * class changes it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MemoData extends ExtensionData implements Serializable{
    private String MemoContent = "";
    private String MemoNo = "";
    private String MemoTitle = "";
    private boolean isReceiveDeliveNotify = true;

    public String getMemoContent() {
        return MemoContent;
    }

    public String getMemoNo() {
        return MemoNo;
    }

    public String getMemoTitle() {
        return MemoTitle;
    }

    public boolean isReceiveDeliveNotify() {
        return isReceiveDeliveNotify;
    }

    public void setMemoContent(String memoContent) {
        MemoContent = memoContent;
    }

    public void setMemoNo(String memoNo) {
        MemoNo = memoNo;
    }

    public void setMemoTitle(String memoTitle) {
        MemoTitle = memoTitle;
    }

}
