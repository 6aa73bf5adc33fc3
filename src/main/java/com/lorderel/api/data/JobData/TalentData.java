/*
 * Mutable holder for a talent profile covering certificates, language and dialect lists, a typing
 * method with two keyin counts, work ability, and computer and other skills. Every field has a
 * getter and a setter that read or write it directly, with no checks or conversions.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TalentData extends ExtensionData implements Serializable {
    /**
     * Several values come in pairs, such as certify and certifyN, keyMethod and keyMethodN, and
     * compSkill and compSkillN. Each half is stored and set separately, so nothing keeps a pair
     * consistent.
     */
    private String certify;
    private String certifyN;
    /**
     * The lists have no initializer, so both are null until set or parsed, and callers must check
     * before iterating.
     */
    private ArrayList<LanguageInfo> tDetail1Lang;
    private ArrayList<DialectInfo> tDetail1Dialect;
    /**
     * keyMethod, keyinC and keyinE are primitive ints and read 0 when never set.
     */
    private int keyMethod;
    private String keyMethodN;
    private int keyinC;
    private int keyinE;
    private String workAbility;
    private String workAbiltiyN;
    private String otherCertify;
    private String compSkill;
    private String compSkillN;
    private String otherCompSkill;
    private String otherSkill;

    public String getCertify() {
        return certify;
    }

    public String getCertifyN() {
        return certifyN;
    }

    public String getCompSkill() {
        return compSkill;
    }

    public String getCompSkillN() {
        return compSkillN;
    }

    public int getKeyMethod() {
        return keyMethod;
    }

    public String getKeyMethodN() {
        return keyMethodN;
    }

    public int getKeyinC() {
        return keyinC;
    }

    public int getKeyinE() {
        return keyinE;
    }

    public String getOtherCertify() {
        return otherCertify;
    }

    public String getOtherCompSkill() {
        return otherCompSkill;
    }

    public String getOtherSkill() {
        return otherSkill;
    }

    public String getWorkAbility() {
        return workAbility;
    }

    public String getWorkAbiltiyN() {
        return workAbiltiyN;
    }

    public ArrayList<DialectInfo> gettDetail1Dialect() {
        return tDetail1Dialect;
    }

    public ArrayList<LanguageInfo> gettDetail1Lang() {
        return tDetail1Lang;
    }

    public void setCertify(String certify) {
        this.certify = certify;
    }

    public void setCertifyN(String certifyN) {
        this.certifyN = certifyN;
    }

    public void setCompSkill(String compSkill) {
        this.compSkill = compSkill;
    }

    public void setCompSkillN(String compSkillN) {
        this.compSkillN = compSkillN;
    }

    public void setKeyMethod(int keyMethod) {
        this.keyMethod = keyMethod;
    }

    public void setKeyMethodN(String keyMethodN) {
        this.keyMethodN = keyMethodN;
    }

    public void setKeyinC(int keyinC) {
        this.keyinC = keyinC;
    }

    public void setKeyinE(int keyinE) {
        this.keyinE = keyinE;
    }

    public void setOtherCertify(String otherCertify) {
        this.otherCertify = otherCertify;
    }

    public void setOtherCompSkill(String otherCompSkill) {
        this.otherCompSkill = otherCompSkill;
    }

    public void setOtherSkill(String otherSkill) {
        this.otherSkill = otherSkill;
    }

    public void setWorkAbility(String workAbility) {
        this.workAbility = workAbility;
    }

    public void setWorkAbiltiyN(String workAbiltiyN) {
        this.workAbiltiyN = workAbiltiyN;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * gettDetail1Dialect.
     */
    public void settDetail1Dialect(ArrayList<DialectInfo> tDetail1Dialect) {
        this.tDetail1Dialect = tDetail1Dialect;
    }

    /**
     * As with settDetail1Dialect, the list is shared with the caller, not copied.
     */
    public void settDetail1Lang(ArrayList<LanguageInfo> tDetail1Lang) {
        this.tDetail1Lang = tDetail1Lang;
    }

}
