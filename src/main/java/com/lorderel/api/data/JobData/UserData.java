/*
 * User account profile mapped from input, plus device and token fields that are set locally. Most
 * text fields default to empty strings, while Address, City, LoginGuid and the three link-status
 * strings have no initial value and start null. Linked states for Facebook, Google and LINE are
 * stored as strings but exposed as booleans. Setters write "true" or "false" through
 * String.valueOf, and the is...Linked getters parse the value back with Boolean.valueOf. Fields
 * without @SerializedName, such as fbid, deviceid, the token fields, model and versionCode, are
 * matched under their Java names.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable{
    public String getAddress() {
        return Address;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return City;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailConfirmed() {
        return isEmailConfirmed;
    }

    /**
     * Boolean.valueOf(String) gives true only for "true" in any letter case; null, "1", "yes" and
     * "" all give false, so an absent "fb" key reads as not linked.
     */
    public boolean isFbLinked() {
        return Boolean.valueOf(fbLinkStatus);
    }

    public boolean isGLinked() {
        return Boolean.valueOf(isBindingGoogle);
    }

    public boolean isLineLinked() {
        return Boolean.valueOf(isBindingLine);
    }

    public String getFbid() {
        return fbid;
    }

    public String getGoogleid() {
        return googleid;
    }

    public String getLineid() {
        return lineid;
    }

    public String getLoginGuid() {
        return LoginGuid;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public boolean isMobileConfirmed() {
        return isMobileConfirmed;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getSex() {
        return Sex;
    }

    public String getTalentNo() {
        return talentNo;
    }

    public int getUserType() {
        return UserType;
    }

    public String getUserID() {
        return userID;
    }

    public String getGuidNo() {
        return guidNo;
    }

    public String getUserPwd() {
        return userPwd;
    }

    @SerializedName("Address")
    private String Address;
    @SerializedName("Age")
    private int age;
    @SerializedName("City")
    private String City;


    /**
     * With the "" defaults, getName, getEmail and the other text getters return an empty string
     * rather than null on an instance built in code.
     */
    @SerializedName("Name")
    private String name = "";
    @SerializedName("Email")
    private String email = "";

    @SerializedName("Mobile")
    private String mobilePhone = "";
    @SerializedName("imgUrl")
    private String photoUrl = "";
    @SerializedName("UserID")
    private String userID = "";
    @SerializedName("talentNo")
    private String talentNo = "";
    @SerializedName("guidno")
    private String guidNo = "";
    private String fbid = "";

    private String deviceid = "";
    private String googleid = "";
    private String lineid = "";
    private String userPwd = "";
    @SerializedName("LoginGuid")
    private String LoginGuid;

    @SerializedName("EmailConfirmed")
    private boolean isEmailConfirmed;
    @SerializedName("MobileConfirmed")
    private boolean isMobileConfirmed;
    /**
     * Kept as a String rather than a boolean, so the input value is stored as given; isGLinked and
     * isLineLinked convert it, and setGLinkedStatus or setLineLinkedStatus writes "true" or
     * "false" back.
     */
    @SerializedName("BindingGoogle")
    private String isBindingGoogle;
    @SerializedName("BindingLine")
    private String isBindingLine;
    @SerializedName("fb")
    private String fbLinkStatus;
    /**
     * Has no setter, so only deserialization can change it; otherwise it stays false.
     */
    @SerializedName("success")
    private boolean loginSuccess;

    /**
     * UserType and Sex start at 0 and carry no annotation, so they take values from the keys
     * "UserType" and "Sex" or from their setters.
     */
    private int UserType = 0;

    public int getDateFail() {
        return DateFail;
    }

    public void setDateFail(int dateFail) {
        DateFail = dateFail;
    }

    @SerializedName("DateFail")
    private int DateFail;
    private int Sex = 0;
    private String tokenJson = "";
    private String ncTokenJson="";
    /**
     * Boxed Long, so getGetTokenTime returns null until setGetTokenTime runs; unboxing it into a
     * long before then throws NullPointerException.
     */
    private Long getTokenTime;
    private String model="";
    private String tokenId="";

    private int versionCode;


    public String getDeviceid() {
        return deviceid;
    }

    public String getModel() {
        return model;
    }

    public String getTokenId() {
        return tokenId;
    }
    public int getVersionCode() {return versionCode;}

    public Long getGetTokenTime() {
        return getTokenTime;
    }

    public String getNcTokenJson() {
        return ncTokenJson;
    }

    public String getTokenJson() {
        return tokenJson;
    }


    public void setAge(int age) {
        this.age = age;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        isEmailConfirmed = emailConfirmed;
    }

    public void setGetTokenTime(Long getTokenTime) {
        this.getTokenTime = getTokenTime;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setMobileConfirmed(boolean mobileConfirmed) {
        isMobileConfirmed = mobileConfirmed;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    /**
     * Example: setFbLinkedStatus(true) stores "true" and isFbLinked then returns true;
     * setFbLinkedStatus(false) stores "false", which reads back as false.
     */
    public void setFbLinkedStatus(boolean fbLinkedStatus) {
        this.fbLinkStatus = String.valueOf(fbLinkedStatus);
    }

    public void setGLinkedStatus(boolean GLinkedStatus) {
        this.isBindingGoogle = String.valueOf(GLinkedStatus);
    }

    public void setLineLinkedStatus(boolean LineLinkedStatus) {
        this.isBindingLine = String.valueOf(LineLinkedStatus);
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setLoginGuid(String loginGuid) {
        LoginGuid=loginGuid;
    }

    public void setNcTokenJson(String ncTokenJson) {
        this.ncTokenJson = ncTokenJson;
    }

    public void setTokenJson(String tokenJson) {
        this.tokenJson = tokenJson;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setVersionCode(int versionCode) {this.versionCode = versionCode;}
}
