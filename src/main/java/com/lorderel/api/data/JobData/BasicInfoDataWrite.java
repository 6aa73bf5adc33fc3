/*
 * Holds a job seeker's basic profile as a mutable bean: personal details, military and disability
 * status, contact channels and location. Each value has a plain getter and setter with no
 * validation or cross-field checks. Several values pair with a companion message or flag (name
 * with nameMsg, birth with birthMsg and birthCanEdit, mobile and email with their validity flags),
 * so code that fills the object sets both halves. Coded values are ints that keep Java's default 0
 * until set, and Strings start null, so an unset field cannot be told apart from an explicit 0 or
 * null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization of the whole object needs nothing
 * extra. No constructor is declared, so instances start from the implicit no-argument one with
 * every field at its default.
 */
public class BasicInfoDataWrite implements Serializable {

    protected String name; //姓名
    /**
     * Text that goes with name; the class only stores it and never derives it from name.
     */
    protected String nameMsg;

    //生日
    protected String birth;
    /**
     * Companion text for birth, stored independently of it.
     */
    protected String birthMsg;
    /**
     * Stored flag only: setBirth never checks it, so keeping an uneditable birth unchanged is up
     * to the callers.
     */
    protected boolean birthCanEdit;

    /**
     * Numeric code whose meanings are not defined in this class; 0 is also what an unset value
     * reads as.
     */
    protected int sex; //生理性別

    protected int marriage; //婚姻

    /**
     * Height, weight and blood type are held as ints, so only whole-number codes or measurements
     * fit.
     */
    protected int myHeight; //身高
    protected int myWeight; //體重
    protected int myBlood; //血型
    protected String car; //交通工具
    protected String carLisence; //駕照；
    protected int nationality; //國籍
    protected int military; //服役狀態
    //退伍日期
    protected String military_date;
    protected String character;
    //殘障
    protected String disabledType;
    protected String disabledAids;
    protected String disabledAidsNote;
    //原住民
    protected int aborigine;
    protected String aborigineNote;

    protected String email;
    protected String mobile;
    protected String telHome;
    protected String timeCall; //方便聯絡時間 A上午 B下午 C晚上
    /**
     * Private rather than protected like the fields around it, so subclasses must go through
     * isMobileValid/setMobileValid and isEmailValid/setEmailValid. Nothing here recomputes these
     * flags when mobile or email changes.
     */
    private boolean mobileValid;
    private boolean emailValid;

    protected String otherContactInfo;

    protected int city;
    protected String address;

    protected int showField;

    public int getAborigine() {
        return aborigine;
    }

    public String getAborigineNote() {
        return aborigineNote;
    }

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getBirthMsg() {
        return birthMsg;
    }

    public String getCar() {
        return car;
    }

    public String getCarLisence() {
        return carLisence;
    }

    public String getCharacter() {
        return character;
    }

    public int getCity() {
        return city;
    }

    public String getDisabledAids() {
        return disabledAids;
    }

    public String getDisabledAidsNote() {
        return disabledAidsNote;
    }

    public String getDisabledType() {
        return disabledType;
    }

    public String getEmail() {
        return email;
    }

    public int getMarriage() {
        return marriage;
    }

    public int getMilitary() {
        return military;
    }

    public String getMilitary_date() {
        return military_date;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMyBlood() {
        return myBlood;
    }

    public int getMyHeight() {
        return myHeight;
    }

    public int getMyWeight() {
        return myWeight;
    }

    public String getName() {
        return name;
    }

    public String getNameMsg() {
        return nameMsg;
    }

    public int getNationality() {
        return nationality;
    }

    public String getOtherContactInfo() {
        return otherContactInfo;
    }

    public int getSex() {
        return sex;
    }

    public int getShowField() {
        return showField;
    }

    public String getTelHome() {
        return telHome;
    }

    public String getTimeCall() {
        return timeCall;
    }

    public boolean isBirthCanEdit() {
        return birthCanEdit;
    }

    public boolean isEmailValid() {
        return emailValid;
    }

    public boolean isMobileValid() {
        return mobileValid;
    }

    public void setAborigine(int aborigine) {
        this.aborigine = aborigine;
    }

    public void setAborigineNote(String aborigineNote) {
        this.aborigineNote = aborigineNote;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBirthCanEdit(boolean birthCanEdit) {
        this.birthCanEdit = birthCanEdit;
    }

    public void setBirthMsg(String birthMsg) {
        this.birthMsg = birthMsg;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCarLisence(String carLisence) {
        this.carLisence = carLisence;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setDisabledAids(String disabledAids) {
        this.disabledAids = disabledAids;
    }

    public void setDisabledAidsNote(String disabledAidsNote) {
        this.disabledAidsNote = disabledAidsNote;
    }

    public void setDisabledType(String disabledType) {
        this.disabledType = disabledType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailValid(boolean emailValid) {
        this.emailValid = emailValid;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public void setMilitary(int military) {
        this.military = military;
    }

    public void setMilitary_date(String military_date) {
        this.military_date = military_date;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileValid(boolean mobileValid) {
        this.mobileValid = mobileValid;
    }

    public void setMyBlood(int myBlood) {
        this.myBlood = myBlood;
    }

    public void setMyHeight(int myHeight) {
        this.myHeight = myHeight;
    }

    public void setMyWeight(int myWeight) {
        this.myWeight = myWeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameMsg(String nameMsg) {
        this.nameMsg = nameMsg;
    }

    public void setNationality(int nationality) {
        this.nationality = nationality;
    }

    public void setOtherContactInfo(String otherContactInfo) {
        this.otherContactInfo = otherContactInfo;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowField(int showField) {
        this.showField = showField;
    }

    public void setTelHome(String telHome) {
        this.telHome = telHome;
    }

    public void setTimeCall(String timeCall) {
        this.timeCall = timeCall;
    }
}
