/*
 * Work experience record holding an int experience, a text experienceN and a list of
 * WorkDetailInfo company details. It can be cloned, and two records count as equal when their JSON
 * renderings match.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.WorkDetailInfo;
import com.lorderel.CustomLib.utils.LogInfo;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkExperienceData extends ExtensionData implements Serializable, Cloneable {


    public int getExperience() {
        return experience;
    }

    public String getExperienceN() {
        return experienceN;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setExperienceN(String experienceN) {
        this.experienceN = experienceN;
    }

    public void setDetailCorpList(ArrayList<WorkDetailInfo> detailCorpList) {
        tDetail1Corp = detailCorpList;
    }

    private int experience;


    private String experienceN;

    /**
     * Starts as an empty list, but setDetailCorpList stores the caller's list itself. Later
     * changes the caller makes to that list therefore show up here, and passing null makes the
     * getter return null.
     */
    private ArrayList<WorkDetailInfo> tDetail1Corp=new ArrayList<WorkDetailInfo>();

    public ArrayList<WorkDetailInfo> getDetailCorpList() {
        return tDetail1Corp;
    }

    /**
     * Public override, so callers outside the package can clone; it copies nothing itself, so
     * whether tDetail1Corp ends up shared depends on the superclass clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two records are equal when both render to the same Gson JSON text, which includes inherited
     * fields and keeps list order. For example, records whose lists differ only in order are
     * unequal. A subclass instance passes the instanceof check, and each step logs a marker
     * through LogInfo.
     */
    public boolean equals(Object obj) {
        LogInfo.i("debug","=======> 1");
        if (obj == null || !(obj instanceof WorkExperienceData)) {
            return false;
        } else {
            LogInfo.i("debug","=======> 2");
            WorkExperienceData data = (WorkExperienceData) obj;
            //Compare
            Gson gson=new Gson();
            String json1=gson.toJson(this);
            String json2=gson.toJson(data);
            LogInfo.i("debug","=======> 3");
            if(!json1.equals(json2)){
                return false;
            }
            LogInfo.i("debug","=======> 4");
            return true;
        }
    }

}
