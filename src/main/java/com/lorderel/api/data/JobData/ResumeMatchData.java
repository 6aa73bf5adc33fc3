/*
 * Holds one resume's match info from JSON keys named like its fields: a duty-match flag, match and
 * resume ids, a new-job count, a match score, and a name, role and message. Setters cover only the
 * duty flag, match id, job count, score and name.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResumeMatchData extends ExtensionData implements Serializable {
    @SerializedName("isDutyMatch")
    private boolean isDutyMatch;
    @SerializedName("matchGuid")
    private String matchGuid;
    @SerializedName("newJobCount")
    private int newJobCount;
    /**
     * resumeGuid, resumeGuidNew, resumeRole and resumeMsg have getters but no setters here, so
     * they keep what deserialization stored, or null.
     */
    @SerializedName("resumeGuid")
    private String resumeGuid;
    @SerializedName("resumeGuidNew")
    private String resumeGuidNew;
    @SerializedName("resumeMatch")
    private int resumeMatch;
    @SerializedName("resumeName")
    private String resumeName;
    @SerializedName("resumeRole")
    private String resumeRole;
    @SerializedName("resumeMsg")
    private String resumeMsg;

    /**
     * Returns the int resumeMatch, the same value as getResumeMatch. Despite the is prefix it is
     * not a boolean: a stored 85 returns 85.
     */
    public int isResumeMatch(){
        return resumeMatch;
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

    public String getResumeName() {
        return resumeName;
    }

    public int getResumeMatch() {
        return resumeMatch;
    }

    public String getResumeGuid() {
        return resumeGuid;
    }

    public String getResumeGuidNew() {
        return resumeGuidNew;
    }

    public String getResumeRole() {
        return resumeRole;
    }

    public String getResumeMsg() {
        return resumeMsg;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setDutyMatch(boolean isDutyMatch) {
        this.isDutyMatch = isDutyMatch;
    }

    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }

    public void setNewJobCount(int newJobCount) {
        this.newJobCount = newJobCount;
    }

    public void setResumeMatch(int resumeMatch) {
        this.resumeMatch = resumeMatch;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }
}
