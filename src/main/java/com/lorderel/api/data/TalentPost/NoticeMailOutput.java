/*
 * Response model carrying one mail's details, its receiver list and the available mail types. Only
 * the receiver list has a setter, so it alone can be replaced after parsing. The getters return
 * the stored instances, which are null if never filled.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailDataInfo;
import com.lorderel.api.data.TalentData.MailTypeInfo;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;

import java.util.ArrayList;

public class NoticeMailOutput extends BaseOutput {
  private MailDataInfo MailInfo;
  private ArrayList<NoticeMailReceiver> NoticeMails;
  private ArrayList<MailTypeInfo> MailTypes;

  public MailDataInfo getMailInfo() {
    return MailInfo;
  }

  public ArrayList<MailTypeInfo> getMailTypes() {
    return MailTypes;
  }

  public ArrayList<NoticeMailReceiver> getNoticeMails() {
    return NoticeMails;
  }

  public void setNoticeMails(ArrayList<NoticeMailReceiver> mailers) {
    NoticeMails = mailers;
  }
}
