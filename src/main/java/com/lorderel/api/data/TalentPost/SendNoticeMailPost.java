/*
 * Builds the JSON body of a notice mail: subject, content, job numbers, booking date and kind,
 * sender, receivers, CC users, attachment file numbers and a few integer flags. Gson's
 * @SerializedName maps each field to its wire key, and several keys differ from the Java names,
 * for example jobNo to "eNos" and bookingTime to "BookingDate". Receivers are either set as a
 * single MailReceiverData or converted from a list of NoticeMailReceiver. Both ways replace any
 * receivers set earlier.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.CCUser;
import com.lorderel.api.data.TalentData.MailReceiverData;
import com.lorderel.api.data.TalentData.MailSenderData;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SendNoticeMailPost implements Serializable {

    @SerializedName("Subject")
    private String subject = "";
    @SerializedName("Content")
    private String content = "";
    /**
     * The text fields start as "", while the object and list fields start as null until a setter
     * fills them.
     */
    @SerializedName("eNos")
    private String jobNo = "";
    @SerializedName("BookingDate")
    private String bookingTime = "";
    @SerializedName("BookingKind")
    private int bookingKind;
    @SerializedName("BookingKindText")
    private String bookingKindName = "";
    @SerializedName("FromUser")
    private MailSenderData mailSenderData;
    @SerializedName("ToUsers")
    private ArrayList<MailReceiverData> mailReceiverDataList;
    @SerializedName("CCUsers")
    private ArrayList<CCUser> ccUserList;
    @SerializedName("AttFileNos")
    private ArrayList<Integer> AttFileNos;
    /**
     * The JSON key is "MoreIntroLink", not the Java field name.
     */
    @SerializedName("MoreIntroLink")
    private int isViewMoreJobLink;// 是否開啟更多職缺連結
    @SerializedName("ifReply")
    private int ifReply;
    @SerializedName("mailType")
    private int mailType;


    public ArrayList<Integer> getAttFileNos() {
        return AttFileNos;
    }

    public void setAttFileNos(ArrayList<Integer> attFileNos) {
        AttFileNos = attFileNos;
    }

    public int getBookingKind() {
        return bookingKind;
    }

    public void setBookingKind(int bookingKind) {
        this.bookingKind = bookingKind;
    }

    public String getBookingKindName() {
        return bookingKindName;
    }

    public void setBookingKindName(String bookingKindName) {
        this.bookingKindName = bookingKindName;
    }

    /**
     * Returns the list held by this object itself, so adding to or removing from it changes the
     * post.
     */
    public ArrayList<MailReceiverData> getMailReceiverDataList() {
        return mailReceiverDataList;
    }

    /**
     * Discards any earlier receivers and starts a new list holding just this one entry, so calling
     * it twice leaves only the second receiver.
     */
    public void setReceiverData(MailReceiverData mailReceiverData) {
        mailReceiverDataList = new ArrayList<>();
        mailReceiverDataList.add(mailReceiverData);
    }

    /**
     * Builds a fresh list with one MailReceiverData per input element, taken from
     * getReceiverData(), in input order and keeping duplicates. For example, two notice receivers
     * give a two-element list, and an empty input gives an empty list. A null argument throws
     * NullPointerException in the loop.
     */
    public void setReceiverDatalist(ArrayList<NoticeMailReceiver> noticeMailReceiverList) {
        mailReceiverDataList = new ArrayList<>();
        for (NoticeMailReceiver noticeMailReceiver :
                noticeMailReceiverList) {
            mailReceiverDataList.add(noticeMailReceiver.getReceiverData());
        }
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public int getIsViewMoreJobLink() {
        return isViewMoreJobLink;
    }

    public void setIsViewMoreJobLink(int isViewMoreJobLink) {
        this.isViewMoreJobLink = isViewMoreJobLink;
    }

    public ArrayList<CCUser> getCcUserList() {
        return ccUserList;
    }


    /**
     * Stores the caller's list reference as given, so later changes to that list show up in the
     * post.
     */
    public void setCcUserList(ArrayList<CCUser> ccUserList) {
        this.ccUserList = ccUserList;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MailSenderData getMailSenderData() {
        return mailSenderData;
    }

    public void setMailSenderData(MailSenderData mailSenderData) {
        this.mailSenderData = mailSenderData;
    }

    public int getIfReply() {
        return ifReply;
    }

    public void setIfReply(int ifReply) {
        this.ifReply = ifReply;
    }

    public String getSubject() {
        return subject;
    }

    public int getMailType() {
        return mailType;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
