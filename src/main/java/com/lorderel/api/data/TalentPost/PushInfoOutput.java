/*
 * Response model with three int flags read from "ActiveFlag", "ReplyFlag" and "eChatFlag". The
 * fields are package-private and also have getters and setters.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class PushInfoOutput extends BaseOutput {
  @SerializedName("ActiveFlag")
  int activeFlag = 1;

  @SerializedName("ReplyFlag")
  int replyFlag = 1;

  @SerializedName("eChatFlag")
  int chatFlag = 1;

  ///////////////////////////////////////////////////////////////
  // Getters and Setters
  ///////////////////////////////////////////////////////////////

  public int getActiveFlag() {
    return activeFlag;
  }

  public int getChatFlag() {
    return chatFlag;
  }

  public int getReplyFlag() {
    return replyFlag;
  }

  public void setActiveFlag(int activeFlag) {
    this.activeFlag = activeFlag;
  }

  public void setChatFlag(int chatFlag) {
    this.chatFlag = chatFlag;
  }

  public void setReplyFlag(int replyFlag) {
    this.replyFlag = replyFlag;
  }
}
