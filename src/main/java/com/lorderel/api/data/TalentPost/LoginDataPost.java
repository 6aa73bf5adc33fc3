/*
 * Serializable bundle of login credentials plus device and token details, filled field by field
 * through setters and copied whole by clone. Nothing here checks or converts values, so the int
 * fields read 0 and the String fields null until set.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class LoginDataPost implements Serializable {
  private String uRow;
  private String UserID;
  private String PassWord;
  private int OS;
  private int NeedCheck;
  private String Model;
  private String PlatForm;
  private String DeviceID;
  private String TokenID;
  private String DeviceVer;

  @Override
  public LoginDataPost clone() {
    LoginDataPost result = new LoginDataPost();
    result.setDeviceID(getDeviceID());
    result.setDeviceVer(getDeviceVer());
    result.setModel(getModel());
    result.setNeedCheck(getNeedCheck());
    result.setOS(getOS());
    result.setPassWord(getPassWord());
    result.setPlatForm(getPlatForm());
    result.setTokenID(getTokenID());
    result.setuRow(getuRow());
    result.setUserID(getUserID());
    return result;
  }

  ///////////////////////////////////////////////////////////////
  // Getters and Setters
  ///////////////////////////////////////////////////////////////

  public String getDeviceID() {
    return DeviceID;
  }

  public String getDeviceVer() {
    return DeviceVer;
  }

  public String getModel() {
    return Model;
  }

  public int getNeedCheck() {
    return NeedCheck;
  }

  public int getOS() {
    return OS;
  }

  public String getPassWord() {
    return PassWord;
  }

  public String getPlatForm() {
    return PlatForm;
  }

  public String getTokenID() {
    return TokenID;
  }

  public String getUserID() {
    return UserID;
  }

  public String getuRow() {
    return uRow;
  }

  public void setDeviceID(String deviceID) {
    DeviceID = deviceID;
  }

  public void setDeviceVer(String deviceVer) {
    DeviceVer = deviceVer;
  }

  public void setModel(String model) {
    Model = model;
  }

  public void setNeedCheck(int needCheck) {
    NeedCheck = needCheck;
  }

  public void setOS(int OS) {
    this.OS = OS;
  }

  public void setPassWord(String passWord) {
    PassWord = passWord;
  }

  public void setPlatForm(String platForm) {
    PlatForm = platForm;
  }

  public void setTokenID(String tokenID) {
    TokenID = tokenID;
  }

  public void setUserID(String userID) {
    UserID = userID;
  }

  public void setuRow(String uRow) {
    this.uRow = uRow;
  }
}
