/*
 * Gson-mapped set of five counters extending BaseOutput, each with a getter and a setter. Each
 * counter is a primitive int, so a missing key leaves it at 0 rather than null, and the setters
 * let a caller adjust a count after it has been read.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 待辦事項物件
 *
 */
public class QuantityListOutput extends BaseOutput implements Serializable {

    /**
     * This key matches its field name exactly, as eChatCnt does, whereas MailCnt, ActiveCnt and
     * VisitCnt differ from their fields in the case of the first letter; the annotation still pins
     * each key, so renaming a field does not change the JSON it reads.
     */
    @SerializedName("inComingCnt")
    private int inComingCnt;
    @SerializedName("eChatCnt")
    private int eChatCnt;
    @SerializedName("MailCnt")
    private int mailCnt;
    @SerializedName("ActiveCnt")
    private int activeCnt;
    @SerializedName("VisitCnt")
    private int visitCnt;

    /**
     * Get ActiveCnt 應到未到
     */
    public int getActiveCnt() {
        return activeCnt;
    }

    /**
     * Get inComingCnt 進站未寄信
     */
    public int getInComingCnt() {
        return inComingCnt;
    }

    /**
     * Get mailCnt 郵件未讀
     */
    public int getMailCnt() {
        return mailCnt;
    }

    /**
     * Get visitCnt 進站未聯絡
     */
    public int getVisitCnt() {
        return visitCnt;
    }

    /**
     * Get eChatCnt 聊聊未回應
     */
    public int geteChatCnt() {
        return eChatCnt;
    }

    /**
     * set ActiveCnt 應到未到
     */
    public void setActiveCnt(int activeCnt) {
        this.activeCnt = activeCnt;
    }

    /**
     * set inComingCnt 進站未寄信
     */
    public void setInComingCnt(int inComingCnt) {
        this.inComingCnt = inComingCnt;
    }

    /**
     * set mailCnt 郵件未讀
     */
    public void setMailCnt(int mailCnt) {
        this.mailCnt = mailCnt;
    }

    /**
     * set visitCnt 進站未聯絡
     */
    public void setVisitCnt(int visitCnt) {
        this.visitCnt = visitCnt;
    }

    /**
     * set eChatCnt 聊聊未回應
     */
    public void seteChatCnt(int eChatCnt) {
        this.eChatCnt = eChatCnt;
    }
}
