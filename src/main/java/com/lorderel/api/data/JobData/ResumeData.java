/*
 * Holds one resume entry: ids, name and role, match flags and a match score, counts, messages, a
 * completeness list of ResumeStep and a child list of ResumeChildStep. It also holds selection,
 * expansion and not-completed flags, which only their setters change. IsParentItem returns true
 * for every instance. clone gives a shallow copy, so both lists are shared between the copy and
 * the original. Only a few fields carry SerializedName, and the rest keep their declared defaults
 * unless set.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.ResumeChildStep;
import com.lorderel.interaction.IResumeOption;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeData extends ExtensionData implements Serializable, IResumeOption,Cloneable {
    /**
     * selected is a boxed Boolean that starts false. setSelected(null) is accepted, after which
     * getSelected returns null, so callers that unbox it must handle null.
     */
    private Boolean selected = false;
    @SerializedName("newJobCount")
    private int newJobCount;
    private String matchGuid;
    @SerializedName("isCityMatch")
    private boolean isCityMatch;
    @SerializedName("isDutyMatch")
    private boolean isDutyMatch;
    private int resumeMatch;
    private String resumeName;
    private String resumeRole;
    private String sumOptional;
    private String sumRequired;
    @SerializedName("resumeGuidNew")
    private String resumeGuidNew;
    /**
     * resumeGuid and resumeGuidNew are separate fields with separate setters. Setting one leaves
     * the other unchanged.
     */
    private String resumeGuid;
 //resumeOpened 是否開公開
   private  boolean resumeOpened;
    /**
     * attachCount is held as text, so numeric use needs parsing. For example,
     * Integer.parseInt("3") gives 3, while an empty or null value throws NumberFormatException.
     */
    private String attachCount;
private String resumeTipMsg;
    private String resumeErrMsg;
    private String  dateChange ;
    private String  resumeMsg ;
    /**
     * resume_type starts at 0 until set.
     */
    private int resume_type;
    // resumeStep 完整度
    private ArrayList<ResumeStep> resumeStep;
    /**
     * isExpandInfo and isResumeNotCompleted start false and change only through setExpandInfo and
     * setResumeNotCompleted.
     */
    private boolean isExpandInfo=false;

    /**
     * getChildStepList and getmStepsList both return this same list, and it is null until
     * setChildStepList assigns one.
     */
    private ArrayList<ResumeChildStep> mStepsList;
    private boolean isResumeNotCompleted = false;

    /**
     * noJobNotify starts at 1 rather than 0, so a new object reads 1 until setNoJobNotify changes
     * it.
     */
    private int noJobNotify = 1;

    /** Where the resume came from (the delivery page hides "watch more" for 3). */
    private int from;

    /**
     * Fixed answer for IResumeOption: every ResumeData reports true, whatever its data.
     */
    @Override
    public boolean IsParentItem() {
        return true;
    }

    /**
     * Object.clone copies fields one by one. Strings and boxed values are immutable, so sharing
     * them is harmless. resumeStep and mStepsList point to the same lists, so adding to a list
     * through the clone changes the original too. The class implements Cloneable, so the declared
     * CloneNotSupportedException is not thrown here, but callers must still handle it.
     */
    @Override
    public ResumeData clone() throws CloneNotSupportedException {
        return (ResumeData) super.clone();
    }

    public void setChildStepList(ArrayList<ResumeChildStep> mStepsList) {
        this.mStepsList = mStepsList;
    }

    public ArrayList<ResumeChildStep> getChildStepList() {
        return mStepsList;
    }

    public String getAttachCount() {
        return attachCount;
    }

    public String getResumeGuid() {
        return resumeGuid;
    }

    public String getDateChange() {
        return dateChange;
    }

    public void setDateChange(String dateChange) {
        this.dateChange = dateChange;
    }

    public boolean isDutyMatch() {
        return isDutyMatch;
    }

    public int getNewJobCount() {
        return newJobCount;
    }

    public String getMatchGuid() {
        return matchGuid;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getSumOptional() {
        return sumOptional;
    }

    public String getResumeName() {
        return resumeName;
    }

    public String getSumRequired() {
        return sumRequired;
    }

    public int getResumeMatch() {
        return resumeMatch;
    }

    public boolean isCityMatch() {
        return isCityMatch;
    }

    public String getResumeGuidNew() {
        return resumeGuidNew;
    }

    public int getResume_type() {
        return resume_type;
    }

    public boolean isResumeOpened() {
        return resumeOpened;
    }

    public String getResumeErrMsg() {
        return resumeErrMsg;
    }

    public void setResumeErrMsg(String resumeErrMsg) {
        this.resumeErrMsg = resumeErrMsg;
    }

    public String getResumeTipMsg() {
        return resumeTipMsg;
    }

    public String getResumeMsg() {
        return resumeMsg;
    }

    public void setResumeMsg(String resumeMsg) {
        this.resumeMsg = resumeMsg;
    }

    public String getResumeRole() {
        return resumeRole;
    }

    /**
     * Returns the stored list itself, or null until setResumeStep assigns one. Edits through the
     * result change this object.
     */
    public ArrayList<ResumeStep> getResumeStep() {
        return resumeStep;
    }

    public ArrayList<ResumeChildStep> getmStepsList() {
        return mStepsList;
    }

    public boolean isExpandInfo() {
        return isExpandInfo;
    }

    public void setExpandInfo(boolean expandInfo) {
        isExpandInfo = expandInfo;
    }

    public boolean isResumeNotCompleted() {
        return isResumeNotCompleted;
    }

    public void setResumeNotCompleted(boolean resumeNotCompleted) {
        isResumeNotCompleted = resumeNotCompleted;
    }

    public void setAttachCount(String attachCount) {
        this.attachCount = attachCount;
    }

    public void setCityMatch(boolean cityMatch) {
        isCityMatch = cityMatch;
    }

    public void setDutyMatch(boolean dutyMatch) {
        isDutyMatch = dutyMatch;
    }

    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }

    public void setNewJobCount(int newJobCount) {
        this.newJobCount = newJobCount;
    }

    public void setResumeGuid(String resumeGuid) {
        this.resumeGuid = resumeGuid;
    }

    public void setResumeGuidNew(String resumeGuidNew) {
        this.resumeGuidNew = resumeGuidNew;
    }

    public void setResumeMatch(int resumeMatch) {
        this.resumeMatch = resumeMatch;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public void setResumeOpened(boolean resumeOpened) {
        this.resumeOpened = resumeOpened;
    }

    public void setResumeRole(String resumeRole) {
        this.resumeRole = resumeRole;
    }

    public void setResumeStep(ArrayList<ResumeStep> resumeStep) {
        this.resumeStep = resumeStep;
    }

    public void setResumeTipMsg(String resumeTipMsg) {
        this.resumeTipMsg = resumeTipMsg;
    }

    public void setResume_type(int resume_type) {
        this.resume_type = resume_type;
    }

    /**
     * Accepts null as well as true and false. See the selected field.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public int getNoJobNotify() {
        return noJobNotify;
    }

    public void setNoJobNotify (int noJobNotify) {
        this.noJobNotify = noJobNotify;
    }

    /**
     * from has no setter in this class and starts at 0, so getFrom returns 0 unless the field is
     * filled another way.
     */
    public int getFrom() {
        return from;
    }
}
