/*
 * Extends BaseStatusResult with resume fields. Only resumeGuid and resumeName have getters, and
 * both default to empty strings rather than null.
 */
package com.lorderel.api.data.JobData;

public class ResumeNameResult extends BaseStatusResult {

    private boolean resumeOpened;
    private boolean status;
    private String message = "";
    private String resumeGuid="";
    private String resumeName = "";

    private String resumeMsg="";

    public String getResumeGuid() {
        return resumeGuid;
    }

    public String getResumeName() {
        return resumeName;
    }
}
