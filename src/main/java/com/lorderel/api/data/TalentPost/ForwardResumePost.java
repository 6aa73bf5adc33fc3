/*
 * Request for forwarding resumes. It has the same rNos, tNos, tRoles, tGids and tKind fields as
 * ForwardLayoutPost, plus a recipient name and email, a posting number, a resume type and a
 * message, each with a getter and setter.
 */
package com.lorderel.api.data.TalentPost;

public class ForwardResumePost {
    /**
     * Unlike in ForwardLayoutPost, these strings start null, so any setter that is skipped leaves
     * its field null.
     */
    private String rNos, tNos, tRoles,  ToName, ToEmail, tGids;
    private int tKind, EmpNo, ResumeType;
    /**
     * Only the message has a default, the empty string, so an omitted message reads back as "".
     */
    private String ForwardMsg = "";

    public int getEmpNo() {
        return EmpNo;
    }

    public String getForwardMsg() {
        return ForwardMsg;
    }

    public int getResumeType() {
        return ResumeType;
    }

    public String getToEmail() {
        return ToEmail;
    }

    public String getToName() {
        return ToName;
    }

    public String getrNos() {
        return rNos;
    }

    public String gettGids() {
        return tGids;
    }

    public int gettKind() {
        return tKind;
    }

    public String gettNos() {
        return tNos;
    }

    public String gettRoles() {
        return tRoles;
    }

    public void setEmpNo(int empNo) {
        EmpNo = empNo;
    }

    public void setForwardMsg(String forwardMsg) {
        ForwardMsg = forwardMsg;
    }

    public void setResumeType(int resumeType) {
        ResumeType = resumeType;
    }

    public void setToEmail(String toEmail) {
        ToEmail = toEmail;
    }

    public void setToName(String toName) {
        ToName = toName;
    }

    public void setrNos(String rNos) {
        this.rNos = rNos;
    }

    public void settGids(String tGids) {
        this.tGids = tGids;
    }

    public void settKind(int tKind) {
        this.tKind = tKind;
    }

    public void settNos(String tNos) {
        this.tNos = tNos;
    }

    public void settRoles(String tRoles) {
        this.tRoles = tRoles;
    }
}
