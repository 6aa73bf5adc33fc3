/*
 * Response model that carries one mail sample, read by Gson from the "MailSample" key; the setter
 * lets code replace it after parsing.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailSampleData;
import com.google.gson.annotations.SerializedName;

public class LoadMailSampleOutput extends BaseOutput {
  @SerializedName("MailSample")
  private MailSampleData MailSample;

  public MailSampleData getMailSample() {
    return MailSample;
  }

  public void setMailSample(MailSampleData mailSample) {
    MailSample = mailSample;
  }
}
