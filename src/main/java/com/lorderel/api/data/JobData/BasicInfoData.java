/*
 * Extends BasicInfoDataWrite with display-text fields for a person's details. These cover sex,
 * blood type, nationality, aboriginal status, military service, licences, marriage, disability,
 * city, address and traits. Each field has one plain getter and setter with no conversion. Keeping
 * these texts consistent with the inherited data is up to whoever sets them.
 */
package com.lorderel.api.data.JobData;

/**
 * 所有讀取要呈現的的個人資料
 */

public class BasicInfoData extends BasicInfoDataWrite{
    //要呈現的文字描述
    //性別文字
    private String sexN;
    //血型文字
    private String myBloodN;
    //國籍文字
    private String nationalityN;
    //原住民文字
    private String aborigineN;
    //兵役文字
    private String militaryN;
    //汽車駕照
    private String carLisenceN;
    //摩托車駕照
    private String carN;
    //婚姻狀況
    private String marriageN;
    //身心障礙手冊
    private String disabledAidsN;
    //身心障礙類別
    private String disabledTypeN;
    //縣市
    private String cityN;
    //鄉鎮市區
    private String addressPreview;
    //個人特質
    private String characterN;

    //=========================================================
    // [START] GETTER
    //=========================================================

    public String getAborigineN() {
        return aborigineN;
    }

    /**
     * addressPreview breaks the N-suffix pattern of the other text fields, but it is read and
     * written the same way.
     */
    public String getAddressPreview() {
        return addressPreview;
    }

    public String getCarLisenceN() {
        return carLisenceN;
    }

    /**
     * carN, not carLisenceN, is the motorcycle licence text, so check the field comments before
     * pairing names with meanings.
     */
    public String getCarN() {
        return carN;
    }

    public String getCharacterN() {
        return characterN;
    }

    public String getCityN() {
        return cityN;
    }

    /**
     * disabledAidsN and disabledTypeN are separate texts, so either one can be set without the
     * other.
     */
    public String getDisabledAidsN() {
        return disabledAidsN;
    }

    public String getDisabledTypeN() {
        return disabledTypeN;
    }

    public String getMarriageN() {
        return marriageN;
    }

    public String getMilitaryN() {
        return militaryN;
    }

    public String getMyBloodN() {
        return myBloodN;
    }

    public String getNationalityN() {
        return nationalityN;
    }

    public String getSexN() {
        return sexN;
    }

    //=========================================================
    // [END] GETTER
    //=========================================================

    //=========================================================
    // [START] SETTER
    //=========================================================

    public void setAborigineN(String aborigineN) {
        // Setters store the text as given. Null is accepted, and the matching getter then returns
        // null.
        this.aborigineN = aborigineN;
    }

    public void setAddressPreview(String addressPreview) {
        this.addressPreview = addressPreview;
    }

    public void setCarLisenceN(String carLisenceN) {
        this.carLisenceN = carLisenceN;
    }

    public void setCarN(String carN) {
        this.carN = carN;
    }

    public void setCharacterN(String characterN) {
        this.characterN = characterN;
    }

    public void setCityN(String cityN) {
        this.cityN = cityN;
    }

    public void setDisabledAidsN(String disabledAidsN) {
        this.disabledAidsN = disabledAidsN;
    }

    public void setDisabledTypeN(String disabledTypeN) {
        this.disabledTypeN = disabledTypeN;
    }

    public void setMarriageN(String marriageN) {
        this.marriageN = marriageN;
    }

    public void setMilitaryN(String militaryN) {
        this.militaryN = militaryN;
    }

    public void setMyBloodN(String myBloodN) {
        this.myBloodN = myBloodN;
    }

    public void setNationalityN(String nationalityN) {
        this.nationalityN = nationalityN;
    }

    public void setSexN(String sexN) {
        this.sexN = sexN;
    }
    //=========================================================
    // [END] SETTER
    //=========================================================
}
