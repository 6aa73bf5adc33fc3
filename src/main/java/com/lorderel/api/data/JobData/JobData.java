/*
 * Represents one job posting parsed from JSON by Gson, together with per-posting flags such as
 * read, selected, collected and delivered. Annotated fields take the value of their named keys.
 * Unannotated fields are matched only by a key spelled exactly like the field, or are set through
 * setters. Initializer defaults cover absent keys: empty strings for several text fields, true for
 * the two validity flags and -1 for the view count. equals and hashCode cover the same 47 own
 * fields, so any setter call that changes a value also changes the instance's equality and hash.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.newapi.model.SearchConditionInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JobData extends ExtensionData implements Serializable {
    /**
     * The "" default makes getCollectTime return an empty string instead of null when the key is
     * absent, and deliverTime, Matter and typeName follow the same rule. An explicit JSON null
     * still replaces the default with null.
     */
    @SerializedName("CollectTime")
    private String collectTime = "";
    @SerializedName("CompanyID")
    private String companyID;
    @SerializedName("CompanyLogo")
    private String companyLogo;
    @SerializedName("CompanyName")
    private String companyName;
    /**
     * Defaults to true, so a response without "CompanyStatus" reports the company as valid;
     * isJobValid does the same for a missing "Valid" key.
     */
    @SerializedName("CompanyStatus")
    private boolean isCompanyValid = true;
    @SerializedName("CompanyTradeID")
    private String companyTradeID;
    /**
     * Unannotated fields such as this one, isDeliver, isSelected, isRead, readDate and role are
     * matched only by a JSON key spelled exactly as the field. When that key is absent they keep
     * their initializer or Java default and are changed through their setters.
     */
    private boolean isCollected = false;
    @SerializedName("DeliverTime")
    private String deliverTime = "";
    /**
     * This is a boxed Integer, so a missing "deliveType" key leaves null rather than 0, and
     * unboxing getDeliveryType() without a null check throws NullPointerException.
     */
    @SerializedName("deliveType")
    private Integer deliveryType;
    @SerializedName("District")
    private String district;
    @SerializedName("Dutys")
    private String Dutys;
    @SerializedName("IsDeliveFolder")
    private boolean isDeliverFolder;
    /**
     * Filled from the "Email" array, where each element is an Email object whose own "Email" key
     * holds the address. Left null when the key is absent.
     */
    @SerializedName("Email")
    private ArrayList<Email> emailList;
    @SerializedName("Experience")
    private String Experience;
    private boolean isDeliver = false;
    private String fastOnJobTime;
    @SerializedName("Grade")
    private String Grade;
    @SerializedName("HandpickedUrl")
    private String handpickedUrl;
    private boolean highlight;
    private boolean isComeFromSearch = false;
    private boolean isKKLab;
    private int isMultiApply;
    @SerializedName("Remind")
    private boolean isRemind;
    @SerializedName("Rinitiative")
    private int isRinitiative;
    private boolean isSelected = false;
    private boolean isShowLinkPlaceImage;
    @SerializedName("Top")
    private boolean isTop;
    /**
     * getFirstMailTime reads only index 0 of this list, while getMailtime and setMailtime expose
     * the list itself.
     */
    @SerializedName("mailtime")
    private ArrayList<String> mailtime;
    @SerializedName("Matter")
    private String Matter = "";
    private boolean isMatter = false;
    @SerializedName("Position")
    private String position;
    @SerializedName("PositionID")
    private String positionID;
    /**
     * Defaults to -1 rather than 0, so a missing "positionViews" key can be told apart from a
     * posting with zero views.
     */
    @SerializedName("positionViews")
    private int positionViews = -1;
    @SerializedName("PostTime")
    private String postTime;
    private boolean isRead = false;
    private long readDate;
    @SerializedName("RecruitFlag")
    private boolean RecruitFlag = false;
    private int role;

    @SerializedName("Salary")
    private String salary;
    private String salaryCommit;
    private List<SearchConditionInfo> searchConditionInfo;
    private int topCount;
    @SerializedName("TotalCount")
    private int totalCount = 0;
    @SerializedName("Type")
    private String typeName = "";
    @SerializedName("Valid")
    private boolean isJobValid = true;
    /**
     * Coordinates are kept as strings, and "" is the value when "Xpoint" or "Ypoint" is absent, so
     * code parsing them as numbers must handle the empty case.
     */
    @SerializedName("Xpoint")
    private String xPoint = "";
    @SerializedName("Ypoint")
    private String yPoint = "";

    /**
     * Gson uses this no-argument constructor, so the initializer defaults above apply to parsed
     * objects for every absent key.
     */
    public JobData() {
    }

    /**
     * Sets the boolean flag isMatter, while setMatter(String) below sets the Matter text from the
     * "Matter" key. The argument type decides which field changes: setMatter(true) and
     * setMatter("x") touch different fields.
     */
    public void setMatter(boolean isMatter) {
        this.isMatter = isMatter;
    }

    /**
     * Unboxes the argument, so setSelected(null) throws NullPointerException; a primitive argument
     * picks the setSelected(boolean) overload below instead.
     */
    public void setSelected(Boolean selected) {
        this.isSelected = selected.booleanValue();
    }
    public String getPosition() {
        return this.position;
    }

    public String getPositionID() {
        return this.positionID;
    }

    public void setMatter(String matter) {
        this.Matter = matter;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Sets only positionID, and every other field keeps its initializer default, such as
     * positionViews -1, isJobValid true and typeName "". Because equals compares all fields, this
     * instance is not equal to a parsed job with the same ID unless every other field also
     * matches.
     */
    public JobData(String positionID) {
        this.positionID = positionID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
        // plain JobData and vice versa, which keeps equals symmetric.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        JobData jobData = (JobData) other;
        // Compares all 47 own fields: primitives with ==, references with Objects.equals so that
        // two nulls match, and RecruitFlag through boxed Boolean equals, which gives the same
        // result as ==. Email does not override equals, so two jobs parsed separately from the
        // same JSON with a non-empty "Email" array are unequal, while jobs whose lists are both
        // null or both empty can match. Flags such as isSelected, isRead and isCollected also take
        // part, so toggling one makes a job unequal to its earlier copy.
        if (this.isTop == jobData.isTop && this.isRemind == jobData.isRemind && this.isRinitiative == jobData.isRinitiative && this.positionViews == jobData.positionViews && this.isDeliver == jobData.isDeliver && this.isSelected == jobData.isSelected && this.isRead == jobData.isRead && this.isCollected == jobData.isCollected && this.isComeFromSearch == jobData.isComeFromSearch && this.isMatter == jobData.isMatter && this.readDate == jobData.readDate && this.isJobValid == jobData.isJobValid && this.isCompanyValid == jobData.isCompanyValid && this.totalCount == jobData.totalCount && this.highlight == jobData.highlight && this.topCount == jobData.topCount && this.isKKLab == jobData.isKKLab && this.isMultiApply == jobData.isMultiApply && this.isDeliverFolder == jobData.isDeliverFolder && this.isShowLinkPlaceImage == jobData.isShowLinkPlaceImage && this.role == jobData.role && Objects.equals(this.position, jobData.position) && Objects.equals(this.positionID, jobData.positionID) && Objects.equals(this.companyID, jobData.companyID) && Objects.equals(this.companyName, jobData.companyName) && Objects.equals(this.companyLogo, jobData.companyLogo) && Objects.equals(this.companyTradeID, jobData.companyTradeID) && Objects.equals(this.district, jobData.district) && Objects.equals(this.postTime, jobData.postTime) && Objects.equals(this.typeName, jobData.typeName) && Objects.equals(this.salary, jobData.salary) && Objects.equals(this.xPoint, jobData.xPoint) && Objects.equals(this.yPoint, jobData.yPoint) && Objects.equals(this.collectTime, jobData.collectTime) && Objects.equals(this.deliverTime, jobData.deliverTime) && Objects.equals(this.Matter, jobData.Matter) && Boolean.valueOf(this.RecruitFlag).equals(Boolean.valueOf(jobData.RecruitFlag)) && Objects.equals(this.mailtime, jobData.mailtime) && Objects.equals(this.Dutys, jobData.Dutys) && Objects.equals(this.Experience, jobData.Experience) && Objects.equals(this.Grade, jobData.Grade) && Objects.equals(this.deliveryType, jobData.deliveryType) && Objects.equals(this.searchConditionInfo, jobData.searchConditionInfo) && Objects.equals(this.handpickedUrl, jobData.handpickedUrl) && Objects.equals(this.salaryCommit, jobData.salaryCommit) && Objects.equals(this.fastOnJobTime, jobData.fastOnJobTime) && Objects.equals(this.emailList, jobData.emailList)) {
            return true;
        }
        return false;
    }

    public String getCollectTime() {
        return this.collectTime;
    }

    public String getCompanyID() {
        return this.companyID;
    }

    public String getCompanyLogo() {
        return this.companyLogo;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getCompanyTradeID() {
        return this.companyTradeID;
    }

    public String getDeliverTime() {
        return this.deliverTime;
    }

    public Integer getDeliveryType() {
        return this.deliveryType;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getDutys() {
        return this.Dutys;
    }

    public ArrayList<Email> getEmailList() {
        return this.emailList;
    }

    public String getExperience() {
        return this.Experience;
    }

    public String getFastOnJobTime() {
        return this.fastOnJobTime;
    }

    /**
     * Returns the first mailtime entry, or null instead of throwing when the list is null or
     * empty. For example, ["a","b"] gives "a" and [] gives null.
     */
    public String getFirstMailTime() {
        ArrayList<String> mailtime = this.mailtime;
        if (mailtime != null && !mailtime.isEmpty()) {
            return this.mailtime.get(0);
        }
        return null;
    }

    public String getGrade() {
        return this.Grade;
    }

    public String getHandpickedUrl() {
        return this.handpickedUrl;
    }

    public int getIsMultiApply() {
        return this.isMultiApply;
    }

    public int getIsRinitiative() {
        return this.isRinitiative;
    }

    public ArrayList<String> getMailtime() {
        return this.mailtime;
    }

    public String getMatter() {
        return this.Matter;
    }

    public int getPositionViews() {
        return this.positionViews;
    }

    public String getPostTime() {
        return this.postTime;
    }

    public long getReadDate() {
        return this.readDate;
    }

    public int getRole() {
        return this.role;
    }

    public String getSalary() {
        return this.salary;
    }

    public String getSalaryCommit() {
        return this.salaryCommit;
    }

    public List<SearchConditionInfo> getSearchConditionInfo() {
        return this.searchConditionInfo;
    }

    public int getTopCount() {
        return this.topCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * getXPoint and getxPoint both return xPoint, and getYPoint and getyPoint both return yPoint;
     * the only setters are setxPoint and setyPoint.
     */
    public String getXPoint() {
        return this.xPoint;
    }

    public String getYPoint() {
        return this.yPoint;
    }

    public String getxPoint() {
        return this.xPoint;
    }

    public String getyPoint() {
        return this.yPoint;
    }

    /**
     * Hashes exactly the 47 fields that equals compares, so equal objects get equal hashes.
     * Changing any of them after using the object as a HashMap key or HashSet element leaves it
     * stored under its old hash, where lookups no longer find it; this includes flags such as
     * isSelected or isRead.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.position, this.positionID, this.companyID, this.companyName, this.companyLogo, this.companyTradeID, this.district, this.postTime, this.typeName, this.salary, this.xPoint, this.yPoint, Boolean.valueOf(this.isTop), Boolean.valueOf(this.isRemind), Integer.valueOf(this.isRinitiative), Integer.valueOf(this.positionViews), this.collectTime, this.deliverTime, Boolean.valueOf(this.isJobValid), Boolean.valueOf(this.isCompanyValid), Integer.valueOf(this.totalCount), this.Matter, Boolean.valueOf(this.RecruitFlag), this.mailtime, this.Dutys, this.Experience, this.Grade, Boolean.valueOf(this.highlight), Integer.valueOf(this.topCount), Boolean.valueOf(this.isDeliver), Boolean.valueOf(this.isSelected), Boolean.valueOf(this.isRead), Boolean.valueOf(this.isCollected), Boolean.valueOf(this.isComeFromSearch), Boolean.valueOf(this.isMatter), Long.valueOf(this.readDate), this.deliveryType, Boolean.valueOf(this.isKKLab), Integer.valueOf(this.isMultiApply), this.searchConditionInfo, Boolean.valueOf(this.isDeliverFolder), Boolean.valueOf(this.isShowLinkPlaceImage), this.handpickedUrl, this.salaryCommit, Integer.valueOf(this.role), this.fastOnJobTime, this.emailList);
    }

    public boolean isCollected() {
        return this.isCollected;
    }

    public boolean isComeFromSearch() {
        return this.isComeFromSearch;
    }

    public boolean isCompanyValid() {
        return this.isCompanyValid;
    }

    public boolean isDeliver() {
        return this.isDeliver;
    }

    public boolean isDeliverFolder() {
        return this.isDeliverFolder;
    }

    public boolean isHighlight() {
        return this.highlight;
    }

    public boolean isJobValid() {
        return this.isJobValid;
    }

    public boolean isKKLab() {
        return this.isKKLab;
    }

    public boolean isMatter() {
        return this.isMatter;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public boolean isRecruitFlag() {
        return this.RecruitFlag;
    }

    public boolean isRemind() {
        return this.isRemind;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isShowLinkPlaceImage() {
        return this.isShowLinkPlaceImage;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public void setComeFromSearch(boolean isComeFromSearch) {
        this.isComeFromSearch = isComeFromSearch;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyTradeID(String companyTradeID) {
        this.companyTradeID = companyTradeID;
    }

    public void setCompanyValid(boolean isCompanyValid) {
        this.isCompanyValid = isCompanyValid;
    }

    public void setDeliver(boolean isDeliver) {
        this.isDeliver = isDeliver;
    }

    public void setDeliverFolder(boolean isDeliverFolder) {
        this.isDeliverFolder = isDeliverFolder;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDutys(String dutys) {
        this.Dutys = dutys;
    }

    public void setEmailList(ArrayList<Email> emailList) {
        this.emailList = emailList;
    }

    public void setExperience(String experience) {
        this.Experience = experience;
    }

    public void setFastOnJobTime(String fastOnJobTime) {
        this.fastOnJobTime = fastOnJobTime;
    }

    public void setGrade(String grade) {
        this.Grade = grade;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public void setIsMultiApply(int isMultiApply) {
        this.isMultiApply = isMultiApply;
    }

    public void setIsRinitiative(int isRinitiative) {
        this.isRinitiative = isRinitiative;
    }

    public void setJobValid(boolean isJobValid) {
        this.isJobValid = isJobValid;
    }

    public void setKKLab(boolean isKKLab) {
        this.isKKLab = isKKLab;
    }

    public void setMailtime(ArrayList<String> mailtime) {
        this.mailtime = mailtime;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public void setPositionViews(int positionViews) {
        this.positionViews = positionViews;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    /**
     * Unboxes its argument like setSelected(Boolean), so null throws NullPointerException. Unlike
     * selection there is no primitive overload, so a boolean argument is autoboxed to reach this
     * method.
     */
    public void setRead(Boolean read) {
        this.isRead = read.booleanValue();
    }

    public void setReadDate(long readDate) {
        this.readDate = readDate;
    }

    public void setRecruitFlag(boolean recruitFlag) {
        this.RecruitFlag = recruitFlag;
    }

    public void setRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSalaryCommit(String salaryCommit) {
        this.salaryCommit = salaryCommit;
    }

    public void setSearchConditionInfo(List<SearchConditionInfo> searchConditionInfo) {
        this.searchConditionInfo = searchConditionInfo;
    }

    public void setShowLinkPlaceImage(boolean isShowLinkPlaceImage) {
        this.isShowLinkPlaceImage = isShowLinkPlaceImage;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setxPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    public void setyPoint(String yPoint) {
        this.yPoint = yPoint;
    }

    /**
     * Each element of the "Email" JSON array is an object whose "Email" key fills address. Email
     * has no setter and does not override equals or hashCode, so two Email objects compare by
     * identity, and that decides how emailList compares inside JobData.equals.
     */
    public static class Email implements Serializable {
        @SerializedName("Email")
        private String address;

        public String getAddress() {
            return this.address;
        }
    }
}
