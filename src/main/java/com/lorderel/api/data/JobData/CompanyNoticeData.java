/*
 * Describes one row of a company notice list. Snake_case JSON keys map to camelCase fields, and
 * every field starts at "", false or 0, so absent keys leave defined values. The class extends
 * CompanyNoticeListData, so each instance also carries that class's inherited response fields and
 * its data list. Each declared field has a getter and a setter, and clone() uses the setters to
 * fill a fresh copy.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyNoticeData extends CompanyNoticeListData implements Serializable {
    /**
     * clone() calls this explicit no-argument constructor, so the field initializers run and every
     * field the copy does not set keeps its default.
     */
    public CompanyNoticeData() {
    }

    /**
     * Copies field by field.
     * Inherited fields are not copied.
     */
    public CompanyNoticeData clone() {
        // All eighteen declared fields are copied. They are either Strings, shared by reference,
        // which is harmless because String is immutable, or primitives, so the copy shares no
        // changeable state with this object.
        CompanyNoticeData o = new CompanyNoticeData();
        o.setDate(this.date);
        o.setStar(this.star);
        o.setReplyStatus(this.replyStatus);
        o.setJobNo(this.jobNo);
        o.setRowNum(this.rowNum);
        o.setWithout(this.without);
        o.setSid(this.sid);
        o.setMailno(this.mailno);
        o.setNotifyType(this.notifyType);
        o.setOrganName(this.organName);
        o.setOrganUrl(this.organUrl);
        o.setJobName(this.jobName);
        o.setFavorate(this.favorate);
        o.setOrganNo(this.organNo);
        o.setCorpvalid(this.corpvalid);
        o.setTimeoverdue(this.timeoverdue);
        o.setEmpvalid(this.empvalid);
        o.setTviewed(this.tviewed);
        // A field added to this class needs its own setter call above, otherwise copies keep that
        // field's default instead of the source value.
        return o;
    }

    /**
     * date, star, without, sid, mailno, favorate, corpvalid and timeoverdue have no annotation, so
     * they read JSON keys spelled exactly like the field names.
     */
    private String date = "";
    private boolean star = false;
    /**
     * replyStatus and notifyType hold the numeric codes from the response as they are; this class
     * does not interpret them.
     */
    @SerializedName("reply_status")
    private int replyStatus = 0;

    @SerializedName("job_no")
    private String jobNo = "";
    @SerializedName("row_num")
    private int rowNum = 0;
    private boolean without = false;

    private String sid = "";
    private String mailno = "";
    @SerializedName("notify_type")
    private int notifyType = 0;
    @SerializedName("organ_name")
    private String organName = "";
    @SerializedName("organ_url")
    private String organUrl = "";
    @SerializedName("job_name")
    private String jobName = "";
    /**
     * The key comes from the field name, so renaming favorate, or any other unannotated field,
     * changes which JSON key fills it.
     */
    private boolean favorate = false;
    @SerializedName("organ_no")
    private String organNo = "";
    private boolean corpvalid = false;
    private boolean timeoverdue = false;
    /**
     * empvalid and tviewed are read from JSON keys matching their field names and are settable,
     * and clone() copies them.
     */
    private boolean empvalid = false;

    private boolean tviewed = false;


    public String getDate() {
        return date;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getMailno() {
        return mailno;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getOrganName() {
        return organName;
    }

    public String getOrganNo() {
        return organNo;
    }

    public String getOrganUrl() {
        return organUrl;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public int getRowNum() {
        return rowNum;
    }

    public String getSid() {
        return sid;
    }

    public boolean isCorpvalid() {
        return corpvalid;
    }

    public boolean isEmpvalid() {
        return empvalid;
    }

    public boolean isFavorate() {
        return favorate;
    }

    public boolean isStar() {
        return star;
    }

    public boolean isTimeoverdue() {
        return timeoverdue;
    }

    public boolean isTviewed() {
        return tviewed;
    }

    public boolean isWithout() {
        return without;
    }

    public void setCorpvalid(boolean corpvalid) {
        this.corpvalid = corpvalid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmpvalid(boolean empvalid) {
        this.empvalid = empvalid;
    }

    public void setFavorate(boolean favorate) {
        this.favorate = favorate;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setOrganNo(String organNo) {
        this.organNo = organNo;
    }

    public void setOrganUrl(String organUrl) {
        this.organUrl = organUrl;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setTimeoverdue(boolean timeoverdue) {
        this.timeoverdue = timeoverdue;
    }

    public void setTviewed(boolean tviewed) {
        this.tviewed = tviewed;
    }

    public void setWithout(boolean without) {
        this.without = without;
    }
}
