/*
 * Response model holding the mail sample list from the "MailSampleDatas" key; the getter hands
 * back the same list instance, and the setter swaps it out entirely.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailSampleData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MailSampleOutput extends BaseOutput {
  @SerializedName("MailSampleDatas")
  private ArrayList<MailSampleData> MailSampleDatas;

  public ArrayList<MailSampleData> getMailSampleDatas() {
    return MailSampleDatas;
  }

  public void setMailSampleDatas(ArrayList<MailSampleData> mailSampleDatas) {
    MailSampleDatas = mailSampleDatas;
  }
}
