/*
 * Holds five text fields of one grade or schooling entry. The constructor sets all five together,
 * and getters read them back. setMajorDes is the only way to change a field afterwards.
 */
package com.lorderel.api.data.TalentPost;

import android.content.Context;

import com.lorderel.R;

import java.io.Serializable;

public class GradeInfo implements Serializable {
  private String Grade_District;
  private String Grade_MajorDes;
  private String Grade_School;
  private String Grade_UpDate;
  private String Grade;

  /**
   * The parameter order (grade, school, majorDes, upDate, district) differs from the field
   * declaration order, so callers must follow the parameters.
   */
  public GradeInfo(String grade, String school, String majorDes, String upDate, String district) {
    Grade = grade;
    Grade_School = school;
    Grade_MajorDes = majorDes;
    Grade_UpDate = upDate;
    Grade_District = district;
  }

  /**
   * Builds a placeholder in which all five fields hold the same string resource, fetched through
   * the given Context, so every getter returns that text rather than null.
   */
  public static GradeInfo getEmptyInfo(Context context) {
    return new GradeInfo(
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null),
        context.getString(R.string.string_match_null));
  }

  public String getDistrict() {
    return Grade_District;
  }

  public String getGrade() {
    return Grade;
  }

  public String getMajorDes() {
    return Grade_MajorDes;
  }

  public String getSchool() {
    return Grade_School;
  }

  public String getUpDate() {
    return Grade_UpDate;
  }

  public void setMajorDes(String majorDes) {
    Grade_MajorDes = majorDes;
  }
}
