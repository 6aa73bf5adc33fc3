/*
 * Response model with two lists read by Gson: plain strings from "InsertTag" and mail type records
 * from "MailTypeDatas". The getters return the stored lists themselves, so a caller's changes show
 * up in this object, and the setters replace a list whole.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailTypeData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MailSampleLayoutOutput extends BaseOutput {
  @SerializedName("InsertTag")
  private ArrayList<String> InsertTag;
  @SerializedName("MailTypeDatas")
  private ArrayList<MailTypeData> MailTypeDatas;

  public ArrayList<String> getInsertTag() {
    return InsertTag;
  }

  public ArrayList<MailTypeData> getMailTypeDatas() {
    return MailTypeDatas;
  }

  public void setInsertTag(ArrayList<String> insertTag) {
    InsertTag = insertTag;
  }

  public void setMailTypeDatas(ArrayList<MailTypeData> mailTypeDatas) {
    MailTypeDatas = mailTypeDatas;
  }
}
