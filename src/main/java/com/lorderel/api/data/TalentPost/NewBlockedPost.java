/*
 * Plain bean with a matching getter and setter for each of five fields, none given a starting
 * value, so the ints read 0 and the strings null until their setters run. No setter checks or
 * converts its input.
 */
package com.lorderel.api.data.TalentPost;

public class NewBlockedPost {
  private int tRole;
  private int tNo;
  private String tGid;
  private int WhyNo;
  private String BlockWhy;

  public String getBlockWhy() {
    return BlockWhy;
  }

  public int getWhyNo() {
    return WhyNo;
  }

  public String gettGid() {
    return tGid;
  }

  public int gettNo() {
    return tNo;
  }

  public int gettRole() {
    return tRole;
  }

  public void setBlockWhy(String blockWhy) {
    BlockWhy = blockWhy;
  }

  public void setWhyNo(int whyNo) {
    WhyNo = whyNo;
  }

  public void settGid(String tGid) {
    this.tGid = tGid;
  }

  public void settNo(int tNo) {
    this.tNo = tNo;
  }

  public void settRole(int tRole) {
    this.tRole = tRole;
  }
}
