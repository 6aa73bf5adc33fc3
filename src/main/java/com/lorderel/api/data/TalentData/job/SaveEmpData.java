/*
 * Extends EmpData with phone, fax and file-name strings and a few int values, each mapped to a
 * JSON key through Gson. Strings start as empty strings and ints as 0, so a new object serializes
 * every one of these keys, since Gson by default leaves out only null fields. clonesavedata copies
 * another instance into this one: the inherited clonedata runs first on the same source, then this
 * class's own fields are assigned.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveEmpData extends EmpData implements Serializable {

    @SerializedName("Tel1")
    private String tel1 = "";

    @SerializedName("Tel2")
    private String tel2 = "";

    @SerializedName("Tel3")
    private String tel3 = "";

    @SerializedName("Fax1")
    private String fax1 = "";

    @SerializedName("Fax2")
    private String fax2 = "";

    @SerializedName("UnlimitedPersons")
    private int unlimitedPersons = 0;

    /**
     * ExperienceUp, LangFuzzy and LangFuzzyShow are single ints here, while EmpLayoutOutput reads
     * the same keys as lists of strings.
     */
    @SerializedName("ExperienceUp")
    private int experienceUp = 0;

    @SerializedName("LangFuzzy")
    private int langFuzzy = 0;

    @SerializedName("LangFuzzyShow")
    private int langFuzzyShow = 0;

    @SerializedName("InterViewFileName")
    private String InterViewFileName = "";

    /**
     * Copies every one of the ten fields this class declares after calling clonedata with the same
     * argument; a field added later must be copied here too or it keeps its old value. These
     * fields are strings and ints, so the copy shares nothing mutable. A null argument cannot
     * complete, because the field reads throw NullPointerException.
     */
    public void clonesavedata(SaveEmpData data) {

        clonedata(data);

        tel1 = data.tel1;
        tel2 = data.tel2;
        tel3 = data.tel3;
        fax1 = data.fax1;
        fax2 = data.fax2;
        unlimitedPersons = data.unlimitedPersons;
        experienceUp = data.experienceUp;
        langFuzzy = data.langFuzzy;
        langFuzzyShow = data.langFuzzyShow;
        InterViewFileName = data.InterViewFileName;

    }

    public int getExperienceUp() {
        return experienceUp;
    }

    public String getFax1() {
        return fax1;
    }

    public String getFax2() {
        return fax2;
    }

    public String getInterViewFileName() {
        return InterViewFileName;
    }

    public int getLangFuzzy() {
        return langFuzzy;
    }

    public int getLangFuzzyShow() {
        return langFuzzyShow;
    }

    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public String getTel3() {
        return tel3;
    }

    public int getUnlimitedPersons() {
        return unlimitedPersons;
    }

    public void setExperienceUp(int experienceUp) {
        this.experienceUp = experienceUp;
    }

    public void setFax1(String fax1) {
        this.fax1 = fax1;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    public void setInterViewFileName(String interViewFileName) {
        InterViewFileName = interViewFileName;
    }

    public void setLangFuzzy(int langFuzzy) {
        this.langFuzzy = langFuzzy;
    }

    public void setLangFuzzyShow(int langFuzzyShow) {
        this.langFuzzyShow = langFuzzyShow;
    }

    /**
     * Setters accept null without checks; a null string is then left out when Gson serializes the
     * object instead of being sent as an empty string.
     */
    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public void setTel3(String tel3) {
        this.tel3 = tel3;
    }

    public void setUnlimitedPersons(int unlimitedPersons) {
        this.unlimitedPersons = unlimitedPersons;
    }
}
