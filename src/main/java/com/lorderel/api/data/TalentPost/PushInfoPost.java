/*
 * Serializable request carrying a device ID and three flags, all fixed by the constructor; the
 * chatFlag argument is stored in the field eChatFlag.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class PushInfoPost implements Serializable {
  private String DeviceID;
  private int ActiveFlag;
  private int ReplyFlag;
  private int eChatFlag;

  public PushInfoPost(String deviceID, int activeFlag, int replyFlag, int chatFlag) {
    DeviceID = deviceID;
    ActiveFlag = activeFlag;
    ReplyFlag = replyFlag;
    eChatFlag = chatFlag;
  }
}
