/*
 * Response model with a mail list and a total; Gson reads MailLists from the key of that exact
 * name and Total from "Total".
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoticeMailList extends BaseOutput {
  private ArrayList<MailInfo> MailLists;

  @SerializedName("Total")
  private int Total;

  public ArrayList<MailInfo> getMailLists() {
    return MailLists;
  }

  public int getTotal() {
    return Total;
  }
}
