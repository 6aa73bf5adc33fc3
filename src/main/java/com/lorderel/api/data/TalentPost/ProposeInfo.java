/*
 * Serializable holder of a contact's name, organization, title, phone numbers and email, fixed at
 * construction and exposed through getters only.
 */
package com.lorderel.api.data.TalentPost;

import android.content.Context;

import com.lorderel.R;

import java.io.Serializable;

public class ProposeInfo implements Serializable {
  private String Propose_Organ;
  private String Propose_Mobile;
  private String Propose_Email;
  private String Propose_Name;
  private String Propose_Tel;
  private String Propose_Title;

  /**
   * The parameter order (name, organ, title, tel, email, mobile) differs from the field order, so
   * arguments must follow the parameters, not the declarations.
   */
  public ProposeInfo(
      String name, String organ, String title, String tel, String email, String mobile) {
    Propose_Name = name;
    Propose_Organ = organ;
    Propose_Title = title;
    Propose_Tel = tel;
    Propose_Email = email;
    Propose_Mobile = mobile;
  }

  /**
   * Builds a placeholder whose six fields all hold one string resource fetched through the
   * Context, so each getter returns that text instead of null.
   */
  public static ProposeInfo getEmptyInfo(Context context) {
    return new ProposeInfo(
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null));
  }

  public String getEmail() {
    return Propose_Email;
  }

  public String getMobile() {
    return Propose_Mobile;
  }

  public String getName() {
    return Propose_Name;
  }

  public String getOrgan() {
    return Propose_Organ;
  }

  public String getTel() {
    return Propose_Tel;
  }

  public String getTitle() {
    return Propose_Title;
  }
}
