/*
 * Response model for one notice mail, parsed by Gson, with its fields renamed through
 * @SerializedName so code reads clearer names than the JSON keys. It has only getters, so an
 * instance stays as parsed. The two reply lists and the attachment list are returned as the stored
 * instances, and each is null when its key is absent, because Gson then leaves the field at its
 * default.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.FileData;
import com.lorderel.api.data.TalentData.ReplyInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoticeMailInfo extends BaseOutput {
  @SerializedName("BookingDate")
  private String bookingTime;
  @SerializedName("BookingKind")
  private int bookingKind;
  @SerializedName("Name")
  private String candidateName;
  @SerializedName("UploadImg")
  private String candidatePhoto;
  @SerializedName("Content")
  private String mailContent;
  @SerializedName("MailNo")
  private int mailNo;
  /**
   * The JSON "MailType" is kept as a String, while the numeric code comes separately from
   * "MailTypeNo".
   */
  @SerializedName("MailType")
  private String mailType;
  @SerializedName("MailTypeNo")
  private int mailTypeNo;
  /**
   * The JSON "eNo" lands here and is read back through getPositionNo, not through a getter named
   * after the field.
   */
  @SerializedName("eNo")
  private int noticePositionNo;
  @SerializedName("Position")
  private String noticePositionName;
  @SerializedName("NoticeDate")
  private String noticeDate;
  @SerializedName("rNo")
  private int rNo;
  @SerializedName("SnapShot")
  private String snapShot;
  /**
   * The keys "tGid", "tNo" and "tRole" are stored under resume-based names.
   */
  @SerializedName("tGid")
  private String resumeGuid;
  @SerializedName("tNo")
  private int resumeNo;
  @SerializedName("tRole")
  private int resumeRole;
  @SerializedName("CanReply")
  private int canReply;
  @SerializedName("OrganReply")
  private ArrayList<ReplyInfo> organReplyList;
  @SerializedName("UserReply")
  private ArrayList<ReplyInfo> candidateReplyList;
  @SerializedName("AttachFile")
  private ArrayList<FileData> attachFileList;

  ///////////////////////////////////////////////////////////////
  // Getters
  ///////////////////////////////////////////////////////////////

  public boolean canReply() {
    // Turns the raw int into a boolean. Only exactly 1 gives true, so 0, 2, or a missing key
    // (which leaves the field at 0) all give false.
    return canReply == 1;
  }

  public ArrayList<FileData> getAttachFileList() {
    return attachFileList;
  }

  public int getBookingKind() {
    return bookingKind;
  }

  public String getBookingTime() {
    return bookingTime;
  }

  public String getCandidateName() {
    return candidateName;
  }

  public String getCandidatePhoto() {
    return candidatePhoto;
  }

  public ArrayList<ReplyInfo> getCandidateReplyList() {
    return candidateReplyList;
  }

  public String getMailContent() {
    return mailContent;
  }

  public int getMailNo() {
    return mailNo;
  }

  public String getMailType() {
    return mailType;
  }

  public int getMailTypeNo() {
    return mailTypeNo;
  }

  public String getNoticeDate() {
    return noticeDate;
  }

  public String getNoticePositionName() {
    return noticePositionName;
  }

  public ArrayList<ReplyInfo> getOrganReplyList() {
    return organReplyList;
  }

  public int getPositionNo() {
    return noticePositionNo;
  }

  public String getResumeGuid() {
    return resumeGuid;
  }

  public int getResumeNo() {
    return resumeNo;
  }

  public int getResumeRole() {
    return resumeRole;
  }

  public String getSnapShot() {
    return snapShot;
  }

  public int getrNo() {
    return rNo;
  }
}
