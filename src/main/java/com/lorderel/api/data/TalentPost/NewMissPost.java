/*
 * Mutable bean with a getter and setter for each of its eleven fields, with no checks in any of
 * them. Four fields carry starting values: EmpName, DateAbsence and BlackWhy are empty strings and
 * tRole is 1. The remaining strings are null and the remaining ints 0 until set.
 */
package com.lorderel.api.data.TalentPost;

public class NewMissPost {
  private String EmpName = "";
  /**
   * Starts at 1 rather than 0, so an instance whose settRole is never called still returns 1 from
   * gettRole.
   */
  private int tRole = 1;
  private int tNo;
  private String DateAbsence = "";
  private String oName;
  private String oTel;
  private String oEmail;
  private int eNo;
  private String ResumeGuid;
  private int BlackKind;
  private String BlackWhy = "";

  public int getBlackKind() {
    return BlackKind;
  }

  public String getBlackWhy() {
    return BlackWhy;
  }

  public String getDateAbsence() {
    return DateAbsence;
  }

  public String getEmpName() {
    return EmpName;
  }

  public String getResumeGuid() {
    return ResumeGuid;
  }

  public int geteNo() {
    return eNo;
  }

  public String getoEmail() {
    return oEmail;
  }

  public String getoName() {
    return oName;
  }

  public String getoTel() {
    return oTel;
  }

  public int gettNo() {
    return tNo;
  }

  public int gettRole() {
    return tRole;
  }

  public void setBlackKind(int blackKind) {
    BlackKind = blackKind;
  }

  public void setBlackWhy(String blackWhy) {
    BlackWhy = blackWhy;
  }

  public void setDateAbsence(String dateAbsence) {
    DateAbsence = dateAbsence;
  }

  public void setEmpName(String empName) {
    EmpName = empName;
  }

  public void setResumeGuid(String resumeGuid) {
    ResumeGuid = resumeGuid;
  }

  public void seteNo(int eNo) {
    this.eNo = eNo;
  }

  public void setoEmail(String oEmail) {
    this.oEmail = oEmail;
  }

  public void setoName(String oName) {
    this.oName = oName;
  }

  public void setoTel(String oTel) {
    this.oTel = oTel;
  }

  public void settNo(int tNo) {
    this.tNo = tNo;
  }

  public void settRole(int tRole) {
    this.tRole = tRole;
  }
}
