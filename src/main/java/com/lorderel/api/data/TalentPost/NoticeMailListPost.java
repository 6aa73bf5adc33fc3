/*
 * Serializable request describing one page of a mail list query, plus optional name, mailbox,
 * message, date and read filters. The shorter constructors chain into the longest one and fill the
 * filters with empty strings and zeros, so a caller can give only the page, size and mail type.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeMailListPost implements Serializable {
  @SerializedName("Page")
  private int currentPage;
  @SerializedName("PageSize")
  private int pageSize;
  @SerializedName("MailType")
  private int mailType;
  @SerializedName("ReplyType")
  private int replyType;
  @SerializedName("tName")
  private String tName;
  @SerializedName("uNo")
  private int uNo;
  @SerializedName("WishMessage")
  private int wishMessage;
  @SerializedName("DateStart")
  private String dateStart;
  @SerializedName("DateEnd")
  private String dateEnd;
  @SerializedName("DateSelect")
  private int dateSelect = 2;
  @SerializedName("Readed")
  private int readed;
  @SerializedName("EmpNo")
  private int empNo;

  /**
   * Example: new NoticeMailListPost(1, 20, 3) passes replyType 0, then "" for the name and both
   * dates, and 0 for mailBox, message, read and empNo.
   */
  public NoticeMailListPost(int page, int pageSize, int mailType) {
    this(page, pageSize, mailType, 0);
  }

  public NoticeMailListPost(int page, int pageSize, int mailType, int replyType) {
    this(page, pageSize, mailType, replyType, "", 0, 0, "", "");
  }

  public NoticeMailListPost(
      int page,
      int pageSize,
      int mailType,
      int replyType,
      String name,
      int mailBox,
      int message,
      String dateA,
      String dateB) {
    // Delegates with read and empNo both set to 0.
    this(page, pageSize, mailType, replyType, name, mailBox, message, dateA, dateB, 0, 0, 0);
  }

  public NoticeMailListPost(
      int page,
      int pageSize,
      int mailType,
      int replyType,
      String name,
      int mailBox,
      int message,
      String dateA,
      String dateB,
      int read,
      int empNo,
      int queryType) {
    // The parameter names differ from the JSON keys: mailBox goes to uNo, message to wishMessage
    // ("WishMessage"), dateA and dateB to dateStart and dateEnd, and read to readed ("Readed").
    this.currentPage = page;
    this.pageSize = pageSize;
    this.mailType = mailType;
    this.replyType = replyType;
    this.tName = name;
    this.uNo = mailBox;
    this.wishMessage = message;
    this.dateStart = dateA;
    this.dateEnd = dateB;
    this.readed = read;
    this.empNo = empNo;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public String getDateEnd() {
    return dateEnd;
  }

  public int getDateSelect() {
    return dateSelect;
  }

  public String getDateStart() {
    return dateStart;
  }

  public int getEmpNo() {
    return empNo;
  }

  public int getMailType() {
    return mailType;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getReaded() {
    return readed;
  }

  public int getReplyType() {
    return replyType;
  }

  public int getWishMessage() {
    return wishMessage;
  }

  public String gettName() {
    return tName;
  }

  public int getuNo() {
    return uNo;
  }

  /**
   * These setters let one instance move to another page or change filters in place after
   * construction.
   */
  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public void setDateEnd(String dateEnd) {
    this.dateEnd = dateEnd;
  }

  public void setDateStart(String dateStart) {
    this.dateStart = dateStart;
  }

  public void setMailType(int mailType) {
    this.mailType = mailType;
  }

  public void setWishMessage(int wishMessage) {
    this.wishMessage = wishMessage;
  }

  public void settName(String tName) {
    this.tName = tName;
  }

  public void setuNo(int uNo) {
    this.uNo = uNo;
  }
}
