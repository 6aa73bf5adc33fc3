/*
 * Gson-mapped table of int version numbers, one per option list, over ExtensionData. Each field
 * binds to a JSON key ending in "Vision" and has a getter and a setter. Many Java names end in
 * "Version" instead, so the annotation, not the field name, tells which key fills a field. Any
 * field whose key is missing reads zero.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionsVersionData extends ExtensionData implements Serializable{

    /**
     * The bare key "vision" fills arrayItemVersion, which is read by getArrayItemVersion and
     * written by setArrayItemVersion.
     */
    @SerializedName("vision")
    private int arrayItemVersion;

    /**
     * The getter is named getBenefitVersion and the setter setBenefitVision; both use this one
     * field despite their different suffixes.
     */
    @SerializedName("benefitVision")
    private int benefitVision;

    /**
     * For certify, city, computer skill, duty, major, nation, school, search and trade, the field
     * name ends in Version while the key ends in Vision; for example, "compskillVision" fills
     * computerSkillVersion.
     */
    @SerializedName("certifyVision")
    private int certifyVersion;

    @SerializedName("cityVision")
    private int cityVersion;
    @SerializedName("compskillVision")
    private int computerSkillVersion;
    @SerializedName("dutyVision")
    private int dutyVersion;
    @SerializedName("majorVision")
    private int majorVersion;
    @SerializedName("nationVision")
    private int nationVersion;
    @SerializedName("schoolVision")
    private int schoolVersion;

    @SerializedName("searchVision")
    private int searchVersion;

    /**
     * Shop, tra, mrt, workAbility, ParamEmp, ParamResume, match and Find keep the Vision spelling
     * in both the field and the key.
     */
    @SerializedName("shopVision")
    private int shopVision;

    @SerializedName("tradeVision")
    private int tradeVersion;
    @SerializedName("traVision")
    private int traVision;

    @SerializedName("mrtVision")
    private int mrtVision;

    @SerializedName("workAbilityVision")
    private int workAbilityVision;

    /**
     * The keys "ParamEmpVision", "ParamResumeVision" and "FindVision" begin with a capital letter.
     * Key matching is case-sensitive, so changing that case would leave the fields at zero.
     */
    @SerializedName("ParamEmpVision")
    private int paramEmpVision;

    @SerializedName("ParamResumeVision")
    private int paramResumeVision;

    @SerializedName("matchVision")
    private int matchVision;

    @SerializedName("FindVision")
    private int findVision;

    /**
     * Getters and setters are listed alphabetically rather than in field order. Adding an option
     * means adding an annotated field plus its two accessors.
     */
    public int getArrayItemVersion() {
        return this.arrayItemVersion;
    }

    public int getBenefitVersion() {
        return this.benefitVision;
    }

    public int getCertifyVersion() {
        return this.certifyVersion;
    }

    public int getCityVersion() {
        return this.cityVersion;
    }

    public int getComputerSkillVersion() {
        return this.computerSkillVersion;
    }

    public int getDutyVersion() {
        return this.dutyVersion;
    }

    public int getFindVision() {
        return findVision;
    }

    public int getMajorVersion() {
        return this.majorVersion;
    }

    public int getMatchVision() {
        return this.matchVision;
    }

    public int getMrtVision() {
        return this.mrtVision;
    }

    public int getNationVersion() {
        return this.nationVersion;
    }

    public int getParamEmpVision() {
        return paramEmpVision;
    }

    public int getParamResumeVision() {
        return paramResumeVision;
    }

    public int getSchoolVersion() {
        return this.schoolVersion;
    }

    public int getSearchVersion() {
        return this.searchVersion;
    }

    public int getShopVision() {
        return this.shopVision;
    }

    public int getTraVision() {
        return this.traVision;
    }

    public int getTradeVersion() {
        return this.tradeVersion;
    }

    public int getWorkAbilityVision(){
        return workAbilityVision;
    }

    /**
     * Each setter writes only its own field and performs no range check, so zero and negative
     * values are kept as given.
     */
    public void setArrayItemVersion(int arrayItemVersion) {
        this.arrayItemVersion = arrayItemVersion;
    }

    public void setBenefitVision(int benefitVision) {
        this.benefitVision = benefitVision;
    }

    public void setCertifyVersion(int certifyVersion) {
        this.certifyVersion = certifyVersion;
    }

    public void setCityVersion(int cityVersion) {
        this.cityVersion = cityVersion;
    }

    public void setComputerSkillVersion(int computerSkillVersion) {
        this.computerSkillVersion = computerSkillVersion;
    }

    public void setDutyVersion(int dutyVersion) {
        this.dutyVersion = dutyVersion;
    }

    public void setFindVision(int findVision) {
        this.findVision = findVision;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setMatchVision(int matchVision) {
        this.matchVision = matchVision;
    }

    public void setMrtVision(int mrtVision) {
        this.mrtVision = mrtVision;
    }

    public void setNationVersion(int nationVersion) {
        this.nationVersion = nationVersion;
    }

    public void setParamEmpVision(int paramEmpVision) {
        this.paramEmpVision = paramEmpVision;
    }

    public void setParamResumeVision(int paramResumeVision) {
        this.paramResumeVision = paramResumeVision;
    }

    public void setSchoolVersion(int schoolVersion) {
        this.schoolVersion = schoolVersion;
    }

    public void setSearchVersion(int searchVersion) {
        this.searchVersion = searchVersion;
    }

    public void setShopVision(int shopVision) {
        this.shopVision = shopVision;
    }

    public void setTraVision(int traVision) {
        this.traVision = traVision;
    }

    public void setTradeVersion(int tradeVersion) {
        this.tradeVersion = tradeVersion;
    }

    public void setWorkAbilityVision(int workAbilityVision) {
        this.workAbilityVision = workAbilityVision;
    }
}
