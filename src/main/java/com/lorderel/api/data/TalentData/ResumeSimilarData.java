/*
 * Read-only resume summary in which every field has a non-null default: strings start empty, tNo
 * and Age start at 0 and tRole at 1. With no setters, the getters return these defaults unless the
 * fields are overwritten reflectively.
 */
package com.lorderel.api.data.TalentData;

public class ResumeSimilarData {

    private int tNo = 0;
    private String tGid = "";
    /**
     * tRole is the only field with a non-zero numeric default, so a fresh instance reports 1 here.
     */
    private int tRole = 1;
    private String UploadImg = "";
    private String Name = "";
    private String Sex = "";
    private int Age = 0;
    private String School = "";
    private String Major = "";
    private String Experience = "";
    private String onJob = "";

    public int getAge() {
        return Age;
    }

    public String getExperience() {
        return Experience;
    }

    public String getMajor() {
        return Major;
    }

    public String getName() {
        return Name;
    }

    public String getOnJob() {
        return onJob;
    }

    public String getSchool() {
        return School;
    }

    public String getSex() {
        return Sex;
    }

    public String getUploadImg() {
        return UploadImg;
    }

    public String gettGid() {
        return tGid;
    }

    public int gettNo() {
        return tNo;
    }

    public int gettRole() {
        return tRole;
    }
}
