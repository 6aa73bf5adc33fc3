/*
 * Carries lists of EducationInfo and ExtraExpInfo plus two practice strings, along with the
 * ResponseInfo inherited from ExtensionData.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class EducationData extends ExtensionData implements Serializable {

    /**
     * Both lists start empty, so getters return a usable list until a setter replaces it; setters
     * keep the caller's list object itself, so later changes to that list show here.
     */
    private ArrayList<EducationInfo> tDetail1Education = new ArrayList<>();
    private ArrayList<ExtraExpInfo> tDetail1ExtraExp = new ArrayList<>();

    /**
     * No initializer, so these read null until set.
     */
    private String practice;
    private String practiceN;


    public ArrayList<EducationInfo> getDetailEducation() {
        return tDetail1Education;
    }

    public ArrayList<ExtraExpInfo> getDetailExtraExp() {
        return tDetail1ExtraExp;
    }

    public void setDetailEducation(ArrayList<EducationInfo> datas) {
        tDetail1Education = datas;
    }

    public void setDetailExtraExp(ArrayList<ExtraExpInfo> datas) {
        tDetail1ExtraExp = datas;
    }


    public String getPractice() {
        return practice;
    }

    public String getPracticeN() {
        return practiceN;
    }

    public void setPractice(String d) {
        practice = d;
    }

    public void setPracticeN(String d) {
        practiceN = d;
    }

}
