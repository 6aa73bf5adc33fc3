/*
 * Request body built around one mail number, with optional booking and reply details added through
 * setters. Each field goes out under the JSON key given in its @SerializedName.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgInfoPost implements Serializable {
  @SerializedName("MailNo")
  private int mailNo = 0;

  @SerializedName("BookingDate")
  private String bookingTime = "";

  @SerializedName("BookingKind")
  private int bookingKind;

  @SerializedName("BookingKindText")
  private String bookingKindName = "";

  @SerializedName("mailType")
  private int mailType;

  @SerializedName("ReplyMsg")
  private String replyMsg;

  public MsgInfoPost(int mailNo) {
    this.mailNo = mailNo;
  }

  public void setBookingKind(int bookingKind) {
    this.bookingKind = bookingKind;
  }

  public void setBookingKindName(String bookingKindName) {
    this.bookingKindName = bookingKindName;
  }

  public void setBookingTime(String bookingTime) {
    this.bookingTime = bookingTime;
  }

  public void setMailType(int mailType) {
    this.mailType = mailType;
  }

  public void setReplyMsg(String replyMsg) {
    this.replyMsg = replyMsg;
  }
}
