/*
 * Extends EmpData with more values read from JSON: salary, telephone and fax lists, feature names,
 * the two LangFuzzy values, the duty count limit, and the upload, match and date-change values.
 * Every added field has both a getter and a setter. All lists are stored and returned by reference
 * rather than copied.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmpDataOutput extends EmpData implements Serializable {

    /**
     * Read from the lowercase "salary" key. It is null if the key is missing, as are the other
     * lists here.
     */
    @SerializedName("salary")  //薪水
    private List<String> salaryList;

    @SerializedName("oUserNo")
    private int oUserNo;

    /**
     * Starts at 0, which stays in place when "LangFuzzy" is absent. langFuzzyShow below behaves
     * the same way.
     */
    @SerializedName("LangFuzzy")
    private int langFuzzy = 0;

    @SerializedName("LangFuzzyShow")
    private int langFuzzyShow = 0;

    @SerializedName("tel")
    private List<String> telList;

    @SerializedName("fax")
    private List<String> fax;

    /**
     * Defaults to 3 when the "DutyCount" key is missing, and a value present in the JSON replaces
     * it.
     */
    @SerializedName("DutyCount") //應徵職稱最多可選幾種
    private int DutyCountInt = 3;

    @SerializedName("FeatureNames")
    private List<String> featureNames;

    //圖片up
    @SerializedName("upload")
    private int upload;

    @SerializedName("matchItem")
    private int matchItem;

    /**
     * Kept as a raw string, since no date parsing is done here.
     */
    @SerializedName("dateChange")
    private String dateChange;

    public String getDateChange() {
        return dateChange;
    }

    public int getDutyCountInt() {
        return DutyCountInt;
    }

    public List<String> getFax() {
        return fax;
    }

    public List<String> getFeatureNames() {
        return featureNames;
    }

    public int getLangFuzzy() {
        return langFuzzy;
    }

    public int getLangFuzzyShow() {
        return langFuzzyShow;
    }

    public int getMatchItem() {
        return matchItem;
    }

    public List<String> getSalaryList() {
        return salaryList;
    }

    public List<String> getTelList() {
        return telList;
    }

    public int getUpload() {
        return upload;
    }

    /**
     * Named getoUserNo, and setoUserNo likewise, to match the field and its JSON key exactly.
     */
    public int getoUserNo() {
        return oUserNo;
    }

    public void setDateChange(String dateChange) {
        this.dateChange = dateChange;
    }

    public void setFax(List<String> fax) {
        this.fax = fax;
    }

    public void setFeatureNames(List<String> featureNames) {
        this.featureNames = featureNames;
    }

    public void setLangFuzzy(int langFuzzy) {
        this.langFuzzy = langFuzzy;
    }

    public void setLangFuzzyShow(int langFuzzyShow) {
        this.langFuzzyShow = langFuzzyShow;
    }

    public void setMatchItem(int matchItem) {
        this.matchItem = matchItem;
    }

    public void setSalaryList(List<String> salaryList) {
        this.salaryList = salaryList;
    }

    public void setTelList(List<String> telList) {
        this.telList = telList;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public void setoUserNo(int oUserNo) {
        this.oUserNo = oUserNo;
    }
}
