/*
 * Holds the full detail of one job posting as Gson fills it from JSON: title and company, pay,
 * requirements, contact details, map places, benefits, duties and share text. Most scalar strings
 * start as "" so that an absent key reads back empty. The lists, the boxed numbers and several
 * strings have no initializer and stay null when their key is absent. Apart from plain accessors,
 * getFirstMailTime picks the first entry of the mailtime list, and toString joins a subset of the
 * string fields for debugging. The nested Duty type carries one entry of the DutyArray key.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BenefitInfo;
import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobDetailData extends ExtensionData implements Serializable {
    private String Position = "";//工作名稱
    private String CompanyID = "";//公司ID
    /**
     * The JSON key uNo differs from the field name, so this annotation is what binds the field.
     * Keep it if the field is renamed.
     */
    @SerializedName("uNo")
    private String companyUserID = ""; //公司編號
    private String CompanyName = "";//公司名稱
    private String District = "";//區域
    private String PositionID = "";//職務編號
    private String PostTime = "";//刊登日期
    private String Matter = "";//徵求摘要
    private String WorkAddress = "";//工作地點
    private String Worktime = "";//上班時間
    private String Vacation = "";//休假制度
    private String Evection = "";//出差外派
    private String TType = "";//工作性質
    private String Dutys = "";//工作內容
    private String Salary = "";//待遇
    private String SalaryNovice = "";//新人起薪
    private String Management = "";//擔任管理
    private String Persons = "";//需求人數
    private String Prospect = "";//公司展望
    private String Talks = "";//應徵方式
    private String Expire = "";//職務有效日
    private String DateChange = "";//異動日期
    private String Grade = "";//學歷要求
    private String Majors = "";//科系
    private String Experience = "";//經歷
    private String Lang0 = "";//語言能力
    private String Lang1 = "";//台語能力
    private String KeyinC = "";//中打能力
    private String KeyinE = "";//英打能力
    private String CarLisence = "";//駕照考試項目
    private String Car = "";//車輛需求
    private String Compskill = "";//電腦技能需求
    private String Certifys = "";//需求擅長工具
    private String Additional = "";//其他條件
    private String Contact = "";//聯絡人姓名
    private String Tel = "";//聯絡人電話
    private String Mobile = "";//聯絡人手機
    private String Fax = "";//聯絡人傳真
    private String Email = "";//聯絡人E-Mail
    private String MailAddress = "";//履歷郵寄地址
    private String ContactAddress = "";//聯絡人地址
    private String RecruitOther = "";//其他應徵方式
    /**
     * Bound to LinkPlaceArray, not LinkPlace. With no initializer the list is null when the key is
     * absent, so callers of getLinkPlace must check for null before iterating.
     */
    @SerializedName("LinkPlaceArray")
    private ArrayList<CompanyDetail.Place> LinkPlace;//Google Map
    /**
     * Xpoint and Ypoint are kept as strings exactly as received. Nothing here parses them into
     * numbers, so any conversion, and handling its failure, is left to the caller.
     */
    private String Xpoint = "";
    private String Ypoint = "";
    private String mSalaryUrl = "";
    private String VideoLink = "";
    private String CompanyLogo = "";
    private String DescribeLang = "";//語文是否得以文字敘述表達
    /**
     * Filled from JSON but also changed through setCollect, so after a local toggle it can differ
     * from what the server last sent.
     */
    private boolean IsCollect = false;// 是否收藏
    private String InterViewFileWeb = "";//求職登記網址
    /**
     * A primitive int, so an absent key reads as 0 and cannot be told apart from a real code of 0.
     */
    @SerializedName("IndustrailParkCode")
    private int IndustrailParkCode;//工業科技園區代碼
    @SerializedName("IndustrailParkName")
    private String IndustrailParkName = "";//工業科技園區名稱
    @SerializedName("mrtDisplayName")
    private  String mrtDisplayName = "";//工作地點
    /**
     * Like IndustrailParkCode, a primitive int that reads 0 when the key is absent.
     */
    @SerializedName("WFHCode")
    private int WFHCode;//遠端工作代碼
    @SerializedName("WFHName")
    private String WFHName = "";//遠端工作名稱
    @SerializedName("WFHMark")
    private String WFHMark = "";//遠端工作備註
    /**
     * Both counts are primitive ints that default to 0 when missing. Each has a setter, so local
     * code can overwrite the server values.
     */
    private int DiscussCount;//公司粉絲
    private int PositionCount;//此公司職缺數目(work/town)
    private String VideoImg = "";
    /**
     * Inside this class, an expression using the simple name Character resolves to this field and
     * hides java.lang.Character. The library class must therefore be written fully qualified here.
     */
    @SerializedName("Character")
    private String Character = "";//選才標準
    @SerializedName("Recruits")
    private String Recruits = "";//需求擅長工具
    /**
     * BenefitArray and FeatureArray hold the same element type, and both stay null when their keys
     * are absent.
     */
    private ArrayList<BenefitInfo> BenefitArray;//福利名稱
    private ArrayList<BenefitInfo> FeatureArray;
    private String salaryTip = "";
    /**
     * Primitive int, read as 0 when the key is missing, and changeable through setSalaryTipType.
     */
    private int salaryTipType;
    private String specialTipText = "";
    private String specialTipLinkText = "";//特休假系統參數連結名稱
    private String specialTipLinkUrl = "";//特休假系統參數連結
    private String specialTipHtml = "";
    private String workAbility = "";
    /**
     * Primitive int, so a missing CompanyBlock key gives 0.
     */
    @SerializedName("CompanyBlock")
    private int companyBlock;
    /**
     * A boxed Boolean, unlike companyBlock. A missing PositionBlock key leaves null, and
     * getPositionBlock returns that null, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("PositionBlock")
    private Boolean positionBlock;
    /**
     * No initializer, so this is null when HandpickedUrl is absent.
     */
    @SerializedName("HandpickedUrl")
    private String handpickedUrl;

    /**
     * Bound to the key RecruitFlag by field name and read through isRecruitFlag. No setter exists
     * for it.
     */
    private boolean RecruitFlag;

    /**
     * No initializer and no annotation, so it binds to the key benefitTip and is null when absent.
     */
    private String benefitTip;

    /**
     * Bound to IntroductionArray and uses the same element type as LinkPlace. It is null when the
     * key is absent.
     */
    @SerializedName("IntroductionArray")
    private ArrayList<CompanyDetail.Place> Introduction;


    /**
     * Stored as an int rather than a boolean, and getIsMultiApply returns it unchanged. Callers
     * must compare it against the codes noted here, and any other value passes through as is.
     */
    private int isMultiApply;//1 = 可  0 = 不可
    private ArrayList<String> brands;

    /**
     * Read by getFirstMailTime, which uses only index 0. getMailTime exposes the list itself.
     */
    private ArrayList<String> mailtime;//大於一小時不顯示刊登日期 只顯示編輯刷新 mailtime 0:最新編輯時間 1:最後刷新時間

    /**
     * NewLang0 and NewLang1 bind by field name. They are separate lists, with their own element
     * types, beside the plain strings Lang0 and Lang1.
     */
    private ArrayList<LanguageInfo> NewLang0;
    private ArrayList<DialectInfo> NewLang1;
    /**
     * Bound to DutyArray, and each element is a nested Duty. Its getter is getDutyArrayList and
     * its setter is setmDutyArrayList.
     */
    @SerializedName("DutyArray")
    private ArrayList<Duty> mDutyArrayList;

    /**
     * The three market fields have getters only and no initializers, so they are null unless the
     * response supplies them.
     */
    private ArrayList<String> marketCategory;
    private String marketPhoto;
    private String marketDescription;

    /**
     * The share fields start as "" and each has a setter, so callers can overwrite the values that
     * came from the server.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareLink = "";
    private String shareImg = "";

    /**
     * A boxed Integer bound to deliveType, so an absent key leaves null and getDeliveryType can
     * return null.
     */
    @SerializedName("deliveType")
    private Integer deliveryType;// 推薦 應徵 意願 -1:全部 1:推薦徵才 2:應徵 3:意願

    /**
     * Bound to IsDeliveFolder. It is primitive, so an absent key reads as false.
     */
    @SerializedName("IsDeliveFolder")
    private boolean isDeliverFolder;

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Returns null when mailtime is null or empty, and otherwise its first element, which may
     * itself be null. For ["a", "b"] it returns "a" and ignores the rest.
     */
    public String getFirstMailTime() {
        if (mailtime != null && !mailtime.isEmpty()) {
            return mailtime.get(0); //大於一小時不顯示刊登日期
        }

        return null;
    }

    public ArrayList<CompanyDetail.Place> getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(ArrayList<CompanyDetail.Place> introduction) {
        Introduction = introduction;
    }

    public String getBenefitTip() {
        return benefitTip;
    }

    public void setBenefitTip(String benefitTip) {
        this.benefitTip = benefitTip;
    }

    public boolean isRecruitFlag() {
        return RecruitFlag;
    }

    public ArrayList<BenefitInfo> getFeatureArray() {
        return FeatureArray;
    }

    public void setFeatureArray(ArrayList<BenefitInfo> featureArray) {
        FeatureArray = featureArray;
    }

    public String getWorkAbility() {
        return workAbility;
    }

    public void setWorkAbility(String workAbility) {
        this.workAbility = workAbility;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public ArrayList<String> getMarketCategory() {
        return marketCategory;
    }

    public String getMarketPhoto() {
        return marketPhoto;
    }

    public String getMarketDescription() {
        return marketDescription;
    }

    public String getSpecialTipHtml() {
        return specialTipHtml;
    }

    public int getSalaryTipType() {
        return salaryTipType;
    }

    public void setSalaryTipType(int salaryTipType) {
        this.salaryTipType = salaryTipType;
    }

    public int getIsMultiApply() {
        return isMultiApply;
    }

    public void setIsMultiApply(int isMultiApply) {
        this.isMultiApply = isMultiApply;
    }

    public ArrayList<String> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<String> brands) {
        this.brands = brands;
    }

    public String getSpecialTipLinkText() {
        return specialTipLinkText;
    }

    public String getSpecialTipLinkUrl() {
        return specialTipLinkUrl;
    }

    public ArrayList<Duty> getDutyArrayList() {
        return mDutyArrayList;
    }

    public void setmDutyArrayList(ArrayList<Duty> mDutyArrayList) {
        this.mDutyArrayList = mDutyArrayList;
    }

    public int getCompanyBlock() {
        return companyBlock;
    }

    public Boolean getPositionBlock() {
        return positionBlock;
    }

    /**
     * Accepts null, which restores the same no-value state that an absent key produces.
     */
    public void setPositionBlock(Boolean positionBlock) {
        this.positionBlock = positionBlock;
    }

    public void setCompanyBlock(int companyBlock) {
        this.companyBlock = companyBlock;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public String getSpecialTipText() {
        return specialTipText;
    }

    public String getSalaryUrl() {
        return mSalaryUrl;
    }

    public String getSalaryTip() {
        return salaryTip;
    }

    public String getInterViewFileWeb() {
        return InterViewFileWeb;
    }

    public String getRecruits() {
        return Recruits;
    }


    public void setCompanyID(String companyID) {
        this.CompanyID = companyID;
    }

    public String getPosition() {
        return Position;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getDistrict() {
        return District;
    }

    public String getPositionID() {
        return PositionID;
    }

    public String getPostTime() {
        return PostTime;
    }

    public String getMatter() {
        return Matter;
    }

    public String getWorkAddress() {
        return WorkAddress;
    }

    public String getWorktime() {
        return Worktime;
    }

    public String getVacation() {
        return Vacation;
    }

    public String getEvection() {
        return Evection;
    }

    public String getTType() {
        return TType;
    }

    public String getDutys() {
        return Dutys;
    }

    public String getSalary() {
        return Salary;
    }

    public String getSalaryNovice() {
        return SalaryNovice;
    }

    public String getManagement() {
        return Management;
    }

    public String getPersons() {
        return Persons;
    }

    public String getProspect() {
        return Prospect;
    }

    public String getTalks() {
        return Talks;
    }

    public String getExpire() {
        return Expire;
    }

    public String getDateChange() {
        return DateChange;
    }

    public String getGrade() {
        return Grade;
    }

    public String getMajors() {
        return Majors;
    }

    public String getExperience() {
        return Experience;
    }

    public String getLang0() {
        return Lang0;
    }

    public String getLang1() {
        return Lang1;
    }

    public String getKeyinC() {
        return KeyinC;
    }

    public String getKeyinE() {
        return KeyinE;
    }

    public String getCarLisence() {
        return CarLisence;
    }

    public String getCar() {
        return Car;
    }

    public String getCompskill() {
        return Compskill;
    }

    public String getCertifys() {
        return Certifys;
    }

    public String getAdditional() {
        return Additional;
    }

    public String getContact() {
        return Contact;
    }

    public String getTel() {
        return Tel;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getFax() {
        return Fax;
    }

    public String getEmail() {
        return Email;
    }

    public String getMailAddress() {
        return MailAddress;
    }

    public String getContactAddress() {
        return ContactAddress;
    }

    public String getRecruitOther() {
        return RecruitOther;
    }

    public String getXpoint() {
        return Xpoint;
    }

    public String getYpoint() {
        return Ypoint;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public String getDescribeLang() {
        return DescribeLang;
    }

    public void setDescribeLang(String describeLang) {
        this.DescribeLang = describeLang;
    }


    public void setPosition(String position) {
        this.Position = position;
    }


    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }


    public void setDistrict(String district) {
        this.District = district;
    }


    public void setMatter(String matter) {
        this.Matter = matter;
    }

    public void setWorkAddress(String workAddress) {
        this.WorkAddress = workAddress;
    }

    public void setWorktime(String worktime) {
        this.Worktime = worktime;
    }

    public void setVacation(String vacation) {
        this.Vacation = vacation;
    }

    public void setEvection(String evection) {
        this.Evection = evection;
    }

    public void setTType(String tType) {
        this.TType = tType;
    }

    public void setDutys(String dutys) {
        this.Dutys = dutys;
    }

    public void setSalary(String salary) {
        this.Salary = salary;
    }

    public void setSalaryNovice(String salaryNovice) {
        this.SalaryNovice = salaryNovice;
    }

    public void setManagement(String management) {
        this.Management = management;
    }

    public void setPersons(String persons) {
        this.Persons = persons;
    }

    public void setProspect(String prospect) {
        this.Prospect = prospect;
    }

    public void setTalks(String talks) {
        this.Talks = talks;
    }


    public void setPostTime(String postTime) {
        this.PostTime = postTime;
    }

    public void setPositionID(String positionID) {
        this.PositionID = positionID;
    }


    public void setExpire(String expire) {
        this.Expire = expire;
    }

    public void setDateChange(String dateChange) {
        this.DateChange = dateChange;
    }

    public void setGrade(String grade) {
        this.Grade = grade;
    }

    public void setMajors(String majors) {
        this.Majors = majors;
    }

    public void setExperience(String experience) {
        this.Experience = experience;
    }

    public void setLang0(String lang0) {
        this.Lang0 = lang0;
    }

    public void setLang1(String lang1) {
        this.Lang1 = lang1;
    }

    public void setKeyinC(String keyinC) {
        this.KeyinC = keyinC;
    }

    public void setKeyinE(String keyinE) {
        this.KeyinE = keyinE;
    }

    public void setCarLisence(String carLisence) {
        this.CarLisence = carLisence;
    }

    public void setCar(String car) {
        this.Car = car;
    }

    public void setCompskill(String compskill) {
        this.Compskill = compskill;
    }

    public void setCertifys(String certifys) {
        this.Certifys = certifys;
    }

    public void setAdditional(String additional) {
        this.Additional = additional;
    }

    public void setContact(String contact) {
        this.Contact = contact;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setFax(String fax) {
        this.Fax = fax;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setMailAddress(String mailAddress) {
        this.MailAddress = mailAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.ContactAddress = contactAddress;
    }

    public void setRecruitOther(String recruitOther) {
        this.RecruitOther = recruitOther;
    }

    public ArrayList<CompanyDetail.Place> getLinkPlace() {
        return LinkPlace;
    }

    public void setLinkPlace(ArrayList<CompanyDetail.Place> linkPlace) {
        LinkPlace = linkPlace;
    }

    public void setXpoint(String xpoint) {
        this.Xpoint = xpoint;
    }

    public void setYpoint(String ypoint) {
        this.Ypoint = ypoint;
    }

    public String getIndustrailParkName() {
        return IndustrailParkName;
    }

    public int getIndustrailParkCode() {
        return IndustrailParkCode;
    }

    public String getMrtDisplayName() {
        return mrtDisplayName;
    }

    public int getWFHCode() {
        return WFHCode;
    }

    public String getWFHName() {
        return WFHName;
    }

    public String getWFHMark() {
        return WFHMark;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public String getVideoImg() {
        return VideoImg;
    }

    public void setCollect(boolean isCollect) {
        this.IsCollect = isCollect;
    }

    public int getDiscussCount() {
        return DiscussCount;
    }

    public int getPositionCount() {
        return PositionCount;
    }

    public String getCompanyUserID() {
        return companyUserID;
    }

    public void setCompanyUserID(String companyUserID) {
        this.companyUserID = companyUserID;
    }

    public void setDiscussCount(int discussCount) {
        DiscussCount = discussCount;
    }

    public void setPositionCount(int positionCount) {
        PositionCount = positionCount;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it also change what
     * getFirstMailTime returns.
     */
    public ArrayList<String> getMailTime() {
        return mailtime;
    }

    public String getCharacter() {
        return Character;
    }

    /**
     * Replacing the list here takes effect in getFirstMailTime at once.
     */
    public void setMailTime(ArrayList<String> mailtime) {
        this.mailtime = mailtime;
    }

    public ArrayList<BenefitInfo> getBenefitArray() {
        return BenefitArray;
    }

    public void setBenefitArray(ArrayList<BenefitInfo> benefitArray) {
        BenefitArray = benefitArray;
    }

    /**
     * Builds a debug string from a subset of the string fields by plain concatenation, so null
     * values print as null. Persons, Mobile, companyUserID and most later string fields are left
     * out, as are every list, number and flag. VideoLink is appended after Ypoint with no label,
     * and super.toString() is not called. The output includes contact phone, fax and e-mail
     * values.
     */
    @Override
    public String toString() {
        return "JobDetailData [Position=" + Position + ", CompanyID=" + CompanyID + ", CompanyName=" + CompanyName + ", District=" + District + ", PositionID=" + PositionID + ", PostTime=" + PostTime + ", Matter=" + Matter + ", WorkAddress=" + WorkAddress + ", Worktime=" + Worktime + ", Vacation=" + Vacation + ", Evection=" + Evection + ", TType=" + TType + ", Dutys=" + Dutys + ", Salary=" + Salary + ", SalaryNovice=" + SalaryNovice + ", Management=" + Management + ", Prospect=" + Prospect + ", Talks=" + Talks + ", Expire=" + Expire + ", DateChange=" + DateChange + ", Grade=" + Grade + ", Majors=" + Majors + ", Experience=" + Experience + ", Lang0=" + Lang0 + ", Lang1=" + Lang1 + ", KeyinC=" + KeyinC + ", KeyinE=" + KeyinE + ", CarLisence=" + CarLisence + ", Car=" + Car + ", Compskill=" + Compskill + ", Certifys=" + Certifys + ", Additional=" + Additional + ", Contact=" + Contact + ", Tel=" + Tel + ", Fax=" + Fax + ", Email=" + Email + ", MailAddress=" + MailAddress + ", ContactAddress=" + ContactAddress + ", RecruitOther=" + RecruitOther + ", Xpoint=" + Xpoint + ", Ypoint=" + Ypoint + ", " + VideoLink + "]";
    }

    public ArrayList<LanguageInfo> getNewLang0() {
        return NewLang0;
    }

    public void setNewLang0(ArrayList<LanguageInfo> newLang0) {
        NewLang0 = newLang0;
    }

    public ArrayList<DialectInfo> getNewLang1() {
        return NewLang1;
    }

    public void setNewLang1(ArrayList<DialectInfo> newLang1) {
        NewLang1 = newLang1;
    }

    public boolean isDeliverFolder() {
        return isDeliverFolder;
    }

    public void setDeliverFolder(boolean deliverFolder) {
        isDeliverFolder = deliverFolder;
    }

    /**
     * One entry of the DutyArray list, with fields bound to DutyNo, DutyName and LinkUrl. Only
     * DutyNo has a setter. As a primitive int it reads 0 when its key is absent, while the two
     * strings stay null.
     */
    public static class Duty implements Serializable {

        @SerializedName("DutyNo")
        private int DutyNo;
        @SerializedName("DutyName")
        private String DutyName;
        @SerializedName("LinkUrl")
        private String LinkUrl;

        public int getDutyNo() {
            return DutyNo;
        }

        public String getDutyName() {
            return DutyName;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setDutyNo(int dutyNo) {
            DutyNo = dutyNo;
        }

    }
}
