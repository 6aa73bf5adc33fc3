/*
 * Holds one record of employer contact details and job-opening settings as a mutable bean, which
 * Gson maps to and from JSON and which Java serialization can write. Each field carries a
 * @SerializedName key, so the JSON key, not the Java field name, decides what a property is called
 * on the wire. The constructor sets the values a blank record starts with, including integer lists
 * already filled with zeros. clonedata overwrites an existing instance from another one:
 * primitives and strings are copied, while list fields end up shared between the two objects.
 * mailNotify and dutyList stay null until deserialization, a setter or clonedata assigns them.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is synchronized, and every getter hands back the stored reference. A list obtained from
 * a getter can therefore be changed by the caller, and this object sees the change.
 */
public class EmpData implements Serializable {

    /**
     * This field has no initializer and the constructor never sets it, so it is null on a freshly
     * built object. That null is what clonedata tests for when it picks its default.
     */
    @SerializedName("MailNotify")
    private List<Integer> mailNotify;
    @SerializedName("employeeNo")
    private int    employeeNo     = 0;
    @SerializedName("organNo")
    private int    organNo        = 0;
    @SerializedName("contact")
    private String contact        = "";                                                  //聯絡人
    @SerializedName("city")
    private int city           = 0;                                                  //公司城市
    @SerializedName("zip")
    private int zip            = 0;                                                  //郵遞區號
    @SerializedName("address")
    private String address        = "";                                                  //公司地址
    @SerializedName("email")
    private String email          = "";    //信箱
    @SerializedName("email2")
    private String email2         = "";
    @SerializedName("email3")
    private String email3         = "";
    @SerializedName("email4")
    private String       email4         = "";
    @SerializedName("email5")
    private String  email5         = "";
    @SerializedName("email6")
    private String email6         = "";
    @SerializedName("email7")
    private String      email7         = "";

    /**
     * recruit is one of the few ints that start nonzero: 256 here, with role and mnd starting at
     * 1. The constructor assigns the same values again, so changing a default means editing both
     * places.
     */
    @SerializedName("recruit")
    private int recruit        = 256;                                                  //招募主體
    @SerializedName("recruitOther")
    private String recruitOther   = "";                                                  //其他
    @SerializedName("position0")
    private String  position0      = "";                                                  //類別
    @SerializedName("role")
    private int role           = 1;                                                  //職務類別
    @SerializedName("persons")
    private int persons        =  0;        //招聘人數
    @SerializedName("personsMax")
    private int  personsMax     = 0;
    @SerializedName("workcity")
    private int workcity       = 0;                                         //城市
    @SerializedName("workCityAddress")
    private String  workCityAddress= "";
    @SerializedName("garden")
    private int  garden         = 0;
    @SerializedName("worktime")
    private int worktime       =0;
    @SerializedName("worktimeDes")
    private String worktimeDes    = "";                                                  //上班說明
    /**
     * The date is kept as a plain string. Nothing in this class parses, formats or checks it, so
     * whatever text the sender supplies is stored and returned unchanged.
     */
    @SerializedName("expire")
    private String expire         = "1911/1/1";                   //到期
    @SerializedName("mnd")
    private int mnd            = 1;
    @SerializedName("character")
    private int character      = 0;                                                  //特色

    @SerializedName("grade")
    private int  grade          =  0;                     //經歷年限
    @SerializedName("gradeUp")
    private int gradeUp        = 0;
    @SerializedName("experience")
    private int experience     =0;                       //工作經歷
    /**
     * This field is mapped from the JSON key duty, not dutyList. It has no initializer and the
     * constructor never touches it, so it is null until Gson, setDutyList or clonedata assigns it.
     */
    @SerializedName("duty")
    private List<Integer> dutyList ;
    @SerializedName("keyinC")
    private int keyinC         = 0;                                                  //打字中文
    @SerializedName("keyinE")
    private int keyinE         =0;         //打字英文
    /**
     * The lang fields below are plain ints that default to 0. Each is copied by its own line in
     * clonedata, so a new language field also needs a line there, or clonedata leaves it
     * unchanged.
     */
    @SerializedName("lang0A0")
    private int lang0A0        = 0;
    @SerializedName("lang0B01")
    private int lang0B01       = 0;
    @SerializedName("lang0B02")
    private int lang0B02       = 0;
    @SerializedName("lang0B03")
    private int lang0B03       = 0;
    @SerializedName("lang0B04")
    private int lang0B04       = 0;
    @SerializedName("lang0A1")
    private int lang0A1        =0;
    @SerializedName("lang0B11")
    private int lang0B11       = 0;
    @SerializedName("lang0B12")
    private int lang0B12       = 0;
    @SerializedName("lang0B13")
    private int lang0B13       = 0;
    @SerializedName("lang0B14")
    private int lang0B14       = 0;
    @SerializedName("lang0A2")
    private int lang0A2        =0;
    @SerializedName("lang0B21")
    private int lang0B21       = 0;
    @SerializedName("lang0B22")
    private int lang0B22       = 0;
    @SerializedName("lang0B23")
    private int lang0B23       = 0;
    @SerializedName("lang0B24")
    private int lang0B24       = 0;
    @SerializedName("lang1A0")
    private int lang1A0        =0;
    @SerializedName("lang1B0")
    private int lang1B0        = 0;
    @SerializedName("lang1A1")
    private int lang1A1        = 0;
    @SerializedName("lang1B1")
    private int lang1B1        = 0;

    @SerializedName("matter")
    private String matter         = "";
    @SerializedName("prospect")
    private String prospect       = "";
    @SerializedName("talks")
    private String talks          = "";
    @SerializedName("additional")
    private String  additional     = "";
    @SerializedName("initiative")
    private int initiative     =0;
    @SerializedName("notify")
    private int  notify         =0;
    @SerializedName("rInitiative")
    private int rInitiative    = 0;
    @SerializedName("mConfirmed")
    private int mConfirmed     = 0;
    @SerializedName("car")
    private int car            = 0;
    @SerializedName("carLisence")
    private int carLisence     = 0;
    @SerializedName("opened")
    private int opened         = 0;                                                  //公開
    @SerializedName("dateIn")
    private String dateIn         = "";                                                  //登入日
    @SerializedName("deadline")
    private String deadline       = "";                                                  //投遞截止
    /**
     * The field name is capitalised like its JSON key, so setOnline can assign it without this.
     * because its parameter is the lowercase online. WorkLat and WorkLng follow the same pattern.
     */
    @SerializedName("Online")
    private String Online         = "";                                                  //日期
    /**
     * This value is an int, whereas dateIn, deadline and Online are strings, so it cannot carry
     * formatted date text.
     */
    @SerializedName("AutoOffPublishDate")
    private int autoOffPublishDate = 0;                                                  //自動下架
    @SerializedName("management")
    private int management     =0;                  //管理職
    @SerializedName("vacation")
    private int vacation       =0;
    @SerializedName("evection")
    private int evection       = 0;
    @SerializedName("eSkill")
    private String eSkill         = "";
    @SerializedName("eSkillText")
    private String eSkillText     = "";
    @SerializedName("eCertify")
    private String eCertify       = "";
    @SerializedName("eCertifyText")
    private String eCertifyText   = "";
    /**
     * The coordinates are strings. An empty string is the "no value" state here, and no numeric
     * conversion or range check happens in this class.
     */
    @SerializedName("WorkLat")
    private String WorkLat        = "";
    @SerializedName("WorkLng")
    private String WorkLng        = "";                                                  //經度
    @SerializedName("xPoint")
    private String xPoint         ="";
    @SerializedName("yPoint")
    private String yPoint         ="";

    @SerializedName("MailCity")
    private int mailCity       = 0;                                               //來函寄送城市
    @SerializedName("MailCityAddress")
    private String mailCityAddress= "";                                               //來函寄送地址
    @SerializedName("Mobile")
    private String mobile         = "";

    @SerializedName("interviewFile")
    private int  interviewFile = 0;                //是否需要通訊資料

    @SerializedName("interviewFileComfirmed")
    private int interviewFileComfirmed=0;
    @SerializedName("mailKind")
    private int mailKind       = 0;
    @SerializedName("salaryType")
    private int salaryType    = 0;
    /**
     * The two salary bounds are separate doubles, so fractional JSON numbers keep their fraction.
     * Nothing in this class enforces any order between salary0 and salary1.
     */
    @SerializedName("salary0")
    private double salary0         = 0;
    @SerializedName("salary1")
    private double salary1         = 0;
    @SerializedName("salaryHide")
    private int salaryHide     = 0;
    /**
     * This list starts empty, with no zero padding, unlike featureNos and trainingSchool, which
     * the constructor fills to five entries.
     */
    @SerializedName("FeatureOthers")
    private List<String> featureOthers= new ArrayList<>();

    /**
     * This is a boxed Integer, unlike the int flags around it, so it can hold null, for example
     * after setFeatureotherschanged(null). Unboxing that null into an int at a call site throws
     * NullPointerException.
     */
    @SerializedName("FeatureOthersChanged")
    private  Integer featureotherschanged = 0;
    @SerializedName("JobType")
    private int  jobType        = 0;
    /**
     * majorList is the only list whose initializer the constructor keeps. The constructor appends
     * its six zeros to this same list instead of replacing it.
     */
    @SerializedName("major")
    private List<Integer> majorList = new ArrayList<>();
    /**
     * The constructor swaps in a new list before padding, so the list created here is discarded on
     * every construction.
     */
    @SerializedName("FeatureNos")
    private List<Integer> featureNos  = new ArrayList<>();
    @SerializedName("TrainingSchool")
    private List<Integer> trainingSchool    = new ArrayList<>();


    @SerializedName("ShowStarFirst")
    private int showStarFirst = 0;
    @SerializedName("ShowEatTest")
    private int showEatTest = 0;
    @SerializedName("EmpCloseNotify")
    private int empCloseNotify = 0;
    @SerializedName("SalaryUp")
    private int salaryUp= 0;

    /**
     * The field name and the JSON key differ (mNoticeDay). Renaming the Java field leaves the wire
     * format alone, but editing the annotation changes it.
     */
    @SerializedName("mNoticeDay")
    private int noticeDay = 0;

    /**
     * Runs after the field initializers, so where the two disagree, these assignments win. Gson
     * uses a no-arg constructor when one exists, so a JSON object that omits a key leaves that
     * property at the value set here.
     */
    public EmpData(){
        employeeNo = 0;
        organNo = 0;
        contact = "";
        city = 0;
        zip = 0;
        address = "";
        email = "";
        email2 = "";
        email3 = "";
        email4 = "";
        email5 = "";
        email6 = "";
        email7 = "";
        recruit = 256;
        recruitOther = "";
        position0 = "";
        role = 1;
        persons = 0;
        personsMax = 0;
        workcity = 0;
        workCityAddress = "";
        garden = 0;
        worktime = 0;
        worktimeDes = "";
        expire = "1911/1/1";
        mnd = 1;
        character = 0;

        grade = 0;
        gradeUp = 0;

        experience = 0;
        keyinC = 0;
        keyinE = 0;
        lang0A0 = 0;
        lang0B01 = 0;
        lang0B02 = 0;
        lang0B03 = 0;
        lang0B04 = 0;
        lang0A1 = 0;
        lang0B11 = 0;
        lang0B12 = 0;
        lang0B13 = 0;
        lang0B14 = 0;
        lang0A2 = 0;
        lang0B21 = 0;
        lang0B22 = 0;
        lang0B23 = 0;
        lang0B24 = 0;
        lang1A0 = 0;
        lang1B0 = 0;
        lang1A1 = 0;
        lang1B1 = 0;
        matter  = "";
        prospect= "";
        talks   = "";
        additional= "";
        // These two lines override their initializers of 0, so every object made through this
        // constructor starts with initiative 1 and notify 524288.
        initiative = 1;
        notify = 524288;
        rInitiative = 0;
        mConfirmed = 0;
        car = 0;
        carLisence = 0;
        opened = 0;
        dateIn = "";
        deadline = "";
        Online = "";
        autoOffPublishDate = 0;   //自動下架
        management = 0;
        vacation = 0;
        evection = 0;
        eSkill = "";
        eSkillText = "";
        eCertify = "";
        eCertifyText = "";
        WorkLat = "";
        WorkLng = "";
        xPoint = "";
        yPoint = "";

        mailCity = 0;
        mailCityAddress = "";
        mobile = "";

        interviewFile = 0;
        interviewFileComfirmed = 0;
        mailKind =0;
        salaryType = 0;
        salary0= 0;
        salary1= 0;
        salaryHide = 0;

        // featureOthers, featureNos and trainingSchool get fresh empty lists here, while majorList
        // keeps the list from its initializer. The loops below rely on each of these lists being
        // empty at this point.
        featureOthers = new ArrayList<>();
        featureotherschanged  = 0;
        jobType = 0;
        featureNos = new ArrayList<>();
        trainingSchool = new ArrayList<>();
        showStarFirst = 0;
        showEatTest = 0;
        empCloseNotify = 0;
        salaryUp = 0;
        noticeDay = 0;
        // Trace: majorList is empty from its initializer, and after six passes it holds [0, 0, 0,
        // 0, 0, 0]. A second padding pass on the same object would grow it to twelve entries.
        for(int i = 0; i < 6; i++){
            majorList.add(0);
        }

        // One loop pads both lists, leaving featureNos and trainingSchool with five zeros each.
        // When JSON does supply these keys, Gson assigns a newly built list to the field, so the
        // padding survives only for keys that are absent.
        for(int i = 0; i < 5; i++){
            featureNos.add(0);
            trainingSchool.add(0);
        }
    }

    /**
     * Overwrites this object in place instead of returning a new one. A null realjobc throws
     * NullPointerException at the first field read. Every declared field is assigned here. Strings
     * and primitives become independent, but majorList, dutyList, featureNos, featureOthers,
     * trainingSchool and a non-null mailNotify become the same list objects in both instances, so
     * adding to one instance's list changes the other.
     */
    public void clonedata(EmpData realjobc){
        employeeNo = realjobc.employeeNo;
        organNo = realjobc.organNo;
        contact = realjobc.contact;
        city = realjobc.city;
        zip = realjobc.zip;
        address = realjobc.address;
        email = realjobc.email;
        email2 = realjobc.email2;
        email3 = realjobc.email3;
        email4 = realjobc.email4;
        email5 = realjobc.email5;
        email6 = realjobc.email6;
        email7 = realjobc.email7;
        recruit = realjobc.recruit;
        recruitOther = realjobc.recruitOther;
        position0 = realjobc.position0;
        role = realjobc.role;
        persons = realjobc.persons;
        personsMax = realjobc.personsMax;
        workcity = realjobc.workcity;
        workCityAddress = realjobc.workCityAddress;
        garden = realjobc.garden;
        worktime = realjobc.worktime;
        worktimeDes = realjobc.worktimeDes;
        expire = realjobc.expire;        //到期
        mnd = realjobc.mnd;
        character = realjobc.character;//特色

        grade = realjobc.grade;
        gradeUp = realjobc.gradeUp;

        // From here on, both objects point to one majorList.
        majorList = realjobc.majorList;
        experience = realjobc.experience;
        // A null dutyList in the source is copied as null. Unlike mailNotify below, it gets no
        // fallback.
        dutyList = realjobc.dutyList;
        keyinC = realjobc.keyinC;
        keyinE = realjobc.keyinE;
        lang0A0 = realjobc.lang0A0;
        lang0B01 = realjobc.lang0B01;
        lang0B02 = realjobc.lang0B02;
        lang0B03 = realjobc.lang0B03;
        lang0B04 = realjobc.lang0B04;
        lang0A1 = realjobc.lang0A1;
        lang0B11 = realjobc.lang0B11;
        lang0B12 = realjobc.lang0B12;
        lang0B13 = realjobc.lang0B13;
        lang0B14 = realjobc.lang0B14;
        lang0A2 = realjobc.lang0A2;
        lang0B21 = realjobc.lang0B21;
        lang0B22 = realjobc.lang0B22;
        lang0B23 = realjobc.lang0B23;
        lang0B24 = realjobc.lang0B24;
        lang1A0 = realjobc.lang1A0;
        lang1B0 = realjobc.lang1B0;
        lang1A1 = realjobc.lang1A1;
        lang1B1 = realjobc.lang1B1;
        matter  = realjobc.matter;
        prospect= realjobc.prospect;
        talks   = realjobc.talks;
        additional= realjobc.additional;
        initiative = realjobc.initiative;
        notify = realjobc.notify;
        rInitiative = realjobc.rInitiative;
        mConfirmed = realjobc.mConfirmed;


        car = realjobc.car;
        carLisence = realjobc.carLisence;
        opened = realjobc.opened;
        dateIn = realjobc.dateIn;
        deadline = realjobc.deadline;
        Online = realjobc.Online;
        management = realjobc.management;
        vacation = realjobc.vacation;
        evection = realjobc.evection;
        eSkill = realjobc.eSkill;
        eSkillText = realjobc.eSkillText;
        eCertify = realjobc.eCertify;
        eCertifyText = realjobc.eCertifyText;
        WorkLat = realjobc.WorkLat;
        WorkLng = realjobc.WorkLng;
        xPoint = realjobc.xPoint;
        yPoint = realjobc.yPoint;

        mailCity = realjobc.mailCity;
        mailCityAddress = realjobc.mailCityAddress;
        mobile = realjobc.mobile;
        interviewFile = realjobc.interviewFile;
        interviewFileComfirmed = realjobc.interviewFileComfirmed;
        mailKind = realjobc.mailKind;
        salaryType = realjobc.salaryType;
        salary0 = realjobc.salary0;
        salary1 = realjobc.salary1;
        salaryHide = realjobc.salaryHide;
        featureNos = realjobc.featureNos;
        featureOthers = realjobc.featureOthers;
        featureotherschanged = realjobc.featureotherschanged;
        jobType = realjobc.jobType;
        trainingSchool = realjobc.trainingSchool;
        showStarFirst = realjobc.showStarFirst;
        showEatTest = realjobc.showEatTest;
        empCloseNotify = realjobc.empCloseNotify;
        salaryUp = realjobc.salaryUp;
        noticeDay = realjobc.noticeDay;
        autoOffPublishDate = realjobc.autoOffPublishDate;
        // 來源沒有通知設定時，預設七個 0
        if(realjobc.getMailNotify() == null) {
            // The fallback list is new, so this object alone owns it, unlike the shared reference
            // taken in the else branch.
            mailNotify = new ArrayList<>();
            for(int i = 0; i < 7; i++){
                mailNotify.add(0);
            }
        }else {
            // The source's list is shared, not copied, so later changes to either object's
            // mailNotify show in both.
            mailNotify = realjobc.mailNotify;
        }
    }

    public String getAdditional() {
        return additional;
    }

    public String getAddress() {
        return address;
    }

    public int getAutoOffPublishDate() {
        return autoOffPublishDate;
    }

    public int getCar() {
        return car;
    }

    public int getCarLisence() {
        return carLisence;
    }

    public int getCharacter() {
        return character;
    }

    public int getCity() {
        return city;
    }

    public String getContact() {
        return contact;
    }

    public String getDateIn() {
        return dateIn;
    }

    public String getDeadline() {
        return deadline;
    }

    /**
     * This can return null, because dutyList starts null and clonedata may copy a null across.
     * Callers must check before iterating.
     */
    public List<Integer> getDutyList() {
        return dutyList;
    }

    public String getEmail() {
        return email;
    }

    public String getEmail2() {
        return email2;
    }

    public String getEmail3() {
        return email3;
    }

    public String getEmail4() {
        return email4;
    }

    public String getEmail5() {
        return email5;
    }

    public String getEmail6() {
        return email6;
    }

    public String getEmail7() {
        return email7;
    }

    public int getEmpCloseNotify() {
        return empCloseNotify;
    }

    public int getEmployeeNo() {
        return employeeNo;
    }

    public int getEvection() {
        return evection;
    }

    public int getExperience() {
        return experience;
    }

    public String getExpire() {
        return expire;
    }

    /**
     * Returns the live list. On a constructed object it holds five zeros, unless a setter,
     * clonedata or Gson has replaced it.
     */
    public List<Integer> getFeatureNos() {
        return featureNos;
    }

    public List<String> getFeatureOthers() {
        return featureOthers;
    }

    /**
     * This can return null. Callers that assign the result to an int unbox it and would throw on
     * null.
     */
    public Integer getFeatureotherschanged() {
        return featureotherschanged;
    }

    public int getGarden() {
        return garden;
    }

    public int getGrade() {
        return grade;
    }

    public int getGradeUp() {
        return gradeUp;
    }

    public int getInitiative() {
        return initiative;
    }

    public int getInterviewFile() {
        return interviewFile;
    }

    public int getInterviewFileComfirmed() {
        return interviewFileComfirmed;
    }

    public int getJobType() {
        return jobType;
    }

    public int getKeyinC() {
        return keyinC;
    }

    public int getKeyinE() {
        return keyinE;
    }

    public int getLang0A0() {
        return lang0A0;
    }

    public int getLang0A1() {
        return lang0A1;
    }

    public int getLang0A2() {
        return lang0A2;
    }

    public int getLang0B01() {
        return lang0B01;
    }

    public int getLang0B02() {
        return lang0B02;
    }

    public int getLang0B03() {
        return lang0B03;
    }

    public int getLang0B04() {
        return lang0B04;
    }

    public int getLang0B11() {
        return lang0B11;
    }

    public int getLang0B12() {
        return lang0B12;
    }

    public int getLang0B13() {
        return lang0B13;
    }

    public int getLang0B14() {
        return lang0B14;
    }

    public int getLang0B21() {
        return lang0B21;
    }

    public int getLang0B22() {
        return lang0B22;
    }

    public int getLang0B23() {
        return lang0B23;
    }

    public int getLang0B24() {
        return lang0B24;
    }

    public int getLang1A0() {
        return lang1A0;
    }

    public int getLang1A1() {
        return lang1A1;
    }

    public int getLang1B0() {
        return lang1B0;
    }

    public int getLang1B1() {
        return lang1B1;
    }

    public int getMailCity() {
        return mailCity;
    }

    public String getMailCityAddress() {
        return mailCityAddress;
    }

    public int getMailKind() {
        return mailKind;
    }

    /**
     * Returns null on a freshly constructed object until something assigns a list. clonedata uses
     * exactly that null to choose its seven-zero default.
     */
    public List<Integer> getMailNotify() {
        return mailNotify;
    }

    /**
     * Returns the live list, not a copy. Writing to it changes this object and, after clonedata,
     * any object that shares the list.
     */
    public List<Integer> getMajorList() {
        return majorList;
    }

    public int getManagement() {
        return management;
    }

    public String getMatter() {
        return matter;
    }

    public int getMnd() {
        return mnd;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNoticeDay() {
        return noticeDay;
    }

    public int getNotify() {
        return notify;
    }

    /**
     * Returns the capitalised Online field, which is empty until set.
     */
    public String getOnline() {
        return Online;
    }

    public int getOpened() {
        return opened;
    }

    public int getOrganNo() {
        return organNo;
    }

    public int getPersons() {
        return persons;
    }

    public int getPersonsMax() {
        return personsMax;
    }

    public String getPosition0() {
        return position0;
    }

    public String getProspect() {
        return prospect;
    }

    public int getRecruit() {
        return recruit;
    }

    public String getRecruitOther() {
        return recruitOther;
    }

    public int getRole() {
        return role;
    }

    /**
     * The lower salary value as a double. With salaryType, salary1 and salaryHide left at their
     * defaults, every salary field on a new object reads 0.
     */
    public double getSalary0() {
        return salary0;
    }

    public double getSalary1() {
        return salary1;
    }

    public int getSalaryHide() {
        return salaryHide;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public int getSalaryUp() {
        return salaryUp;
    }

    public int getShowEatTest() {
        return showEatTest;
    }

    public int getShowStarFirst() {
        return showStarFirst;
    }

    public String getTalks() {
        return talks;
    }

    public List<Integer> getTrainingSchool() {
        return trainingSchool;
    }

    public int getVacation() {
        return vacation;
    }

    public String getWorkCityAddress() {
        return workCityAddress;
    }

    public String getWorkLat() {
        return WorkLat;
    }

    public String getWorkLng() {
        return WorkLng;
    }

    public int getWorkcity() {
        return workcity;
    }

    public int getWorktime() {
        return worktime;
    }

    public String getWorktimeDes() {
        return worktimeDes;
    }

    public int getZip() {
        return zip;
    }

    public String geteCertify() {
        return eCertify;
    }

    public String geteCertifyText() {
        return eCertifyText;
    }

    public String geteSkill() {
        return eSkill;
    }

    public String geteSkillText() {
        return eSkillText;
    }

    public int getmConfirmed() {
        return mConfirmed;
    }

    public int getrInitiative() {
        return rInitiative;
    }

    public String getxPoint() {
        return xPoint;
    }

    public String getyPoint() {
        return yPoint;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutoOffPublishDate(int autoOffPublishDate) {
        this.autoOffPublishDate = autoOffPublishDate;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public void setCarLisence(int carLisence) {
        this.carLisence = carLisence;
    }

    public void setCharacter(int character) {
        this.character = character;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * The list is stored as given, including null. There is no copy, so later changes by the
     * caller show up here.
     */
    public void setDutyList(List<Integer> dutyList) {
        this.dutyList = dutyList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public void setEmail3(String email3) {
        this.email3 = email3;
    }

    public void setEmail4(String email4) {
        this.email4 = email4;
    }

    public void setEmail5(String email5) {
        this.email5 = email5;
    }

    public void setEmail6(String email6) {
        this.email6 = email6;
    }

    public void setEmail7(String email7) {
        this.email7 = email7;
    }

    public void setEmpCloseNotify(int empCloseNotify) {
        this.empCloseNotify = empCloseNotify;
    }

    public void setEmployeeNo(int employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setEvection(int evection) {
        this.evection = evection;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    /**
     * Replaces the five-zero padded list with the caller's list as is. No length check applies,
     * and the caller's list is not copied.
     */
    public void setFeatureNos(List<Integer> featureNos) {
        this.featureNos = featureNos;
    }

    public void setFeatureOthers(List<String> featureOthers) {
        this.featureOthers = featureOthers;
    }

    /**
     * Accepts null, which makes getFeatureotherschanged return null from then on.
     */
    public void setFeatureotherschanged(Integer featureotherschanged) {
        this.featureotherschanged = featureotherschanged;
    }

    public void setGarden(int garden) {
        this.garden = garden;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeUp(int gradeUp) {
        this.gradeUp = gradeUp;
    }

    public void setInitiative(int initiative) {
        this.initiative = initiative;
    }

    public void setInterviewFile(int interviewFile) {
        this.interviewFile = interviewFile;
    }

    public void setInterviewFileComfirmed(int interviewFileComfirmed) {
        this.interviewFileComfirmed = interviewFileComfirmed;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setKeyinC(int keyinC) {
        this.keyinC = keyinC;
    }

    public void setKeyinE(int keyinE) {
        this.keyinE = keyinE;
    }

    public void setLang0A0(int lang0A0) {
        this.lang0A0 = lang0A0;
    }

    public void setLang0A1(int lang0A1) {
        this.lang0A1 = lang0A1;
    }

    public void setLang0A2(int lang0A2) {
        this.lang0A2 = lang0A2;
    }

    public void setLang0B01(int lang0B01) {
        this.lang0B01 = lang0B01;
    }

    public void setLang0B02(int lang0B02) {
        this.lang0B02 = lang0B02;
    }

    public void setLang0B03(int lang0B03) {
        this.lang0B03 = lang0B03;
    }

    public void setLang0B04(int lang0B04) {
        this.lang0B04 = lang0B04;
    }

    public void setLang0B11(int lang0B11) {
        this.lang0B11 = lang0B11;
    }

    public void setLang0B12(int lang0B12) {
        this.lang0B12 = lang0B12;
    }

    public void setLang0B13(int lang0B13) {
        this.lang0B13 = lang0B13;
    }

    public void setLang0B14(int lang0B14) {
        this.lang0B14 = lang0B14;
    }

    public void setLang0B21(int lang0B21) {
        this.lang0B21 = lang0B21;
    }

    public void setLang0B22(int lang0B22) {
        this.lang0B22 = lang0B22;
    }

    public void setLang0B23(int lang0B23) {
        this.lang0B23 = lang0B23;
    }

    public void setLang0B24(int lang0B24) {
        this.lang0B24 = lang0B24;
    }

    public void setLang1A0(int lang1A0) {
        this.lang1A0 = lang1A0;
    }

    public void setLang1A1(int lang1A1) {
        this.lang1A1 = lang1A1;
    }

    public void setLang1B0(int lang1B0) {
        this.lang1B0 = lang1B0;
    }

    public void setLang1B1(int lang1B1) {
        this.lang1B1 = lang1B1;
    }

    public void setMailCity(int mailCity) {
        this.mailCity = mailCity;
    }

    public void setMailCityAddress(String mailCityAddress) {
        this.mailCityAddress = mailCityAddress;
    }

    public void setMailKind(int mailKind) {
        this.mailKind = mailKind;
    }

    /**
     * Stores the reference as is. Passing null here makes a later clonedata that copies from this
     * object fall back to seven zeros.
     */
    public void setMailNotify(List<Integer> mailNotify) {
        this.mailNotify = mailNotify;
    }

    /**
     * Replaces the six-entry list from the constructor entirely. Any size rule the padding implied
     * is not enforced.
     */
    public void setMajorList(List<Integer> majorList) {
        this.majorList = majorList;
    }

    public void setManagement(int management) {
        this.management = management;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public void setMnd(int mnd) {
        this.mnd = mnd;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNoticeDay(int noticeDay) {
        this.noticeDay = noticeDay;
    }

    /**
     * Overrides the 524288 that the constructor put in notify.
     */
    public void setNotify(int notify) {
        this.notify = notify;
    }

    /**
     * A bare assignment is enough here, because the parameter name differs in case from the Online
     * field.
     */
    public void setOnline(String online) {
        Online = online;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setOrganNo(int organNo) {
        this.organNo = organNo;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public void setPersonsMax(int personsMax) {
        this.personsMax = personsMax;
    }

    public void setPosition0(String position0) {
        this.position0 = position0;
    }

    public void setProspect(String prospect) {
        this.prospect = prospect;
    }

    public void setRecruit(int recruit) {
        this.recruit = recruit;
    }

    public void setRecruitOther(String recruitOther) {
        this.recruitOther = recruitOther;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Stored without rounding or range checks. Negative values and NaN pass through unchanged.
     */
    public void setSalary0(double salary0) {
        this.salary0 = salary0;
    }

    public void setSalary1(double salary1) {
        this.salary1 = salary1;
    }

    public void setSalaryHide(int salaryHide) {
        this.salaryHide = salaryHide;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public void setSalaryUp(int salaryUp) {
        this.salaryUp = salaryUp;
    }

    public void setShowEatTest(int showEatTest) {
        this.showEatTest = showEatTest;
    }

    public void setShowStarFirst(int showStarFirst) {
        this.showStarFirst = showStarFirst;
    }

    public void setTalks(String talks) {
        this.talks = talks;
    }

    /**
     * Stores the caller's list in place of the five-zero default. No copy is made and no length
     * check applies.
     */
    public void setTrainingSchool(List<Integer> trainingSchool) {
        this.trainingSchool = trainingSchool;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public void setWorkCityAddress(String workCityAddress) {
        this.workCityAddress = workCityAddress;
    }

    /**
     * The coordinate is stored as text. Nothing converts it to a number or keeps it in step with
     * xPoint.
     */
    public void setWorkLat(String workLat) {
        WorkLat = workLat;
    }

    public void setWorkLng(String workLng) {
        WorkLng = workLng;
    }

    public void setWorkcity(int workcity) {
        this.workcity = workcity;
    }

    public void setWorktime(int worktime) {
        this.worktime = worktime;
    }

    public void setWorktimeDes(String worktimeDes) {
        this.worktimeDes = worktimeDes;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    public void seteCertify(String eCertify) {
        this.eCertify = eCertify;
    }

    public void seteCertifyText(String eCertifyText) {
        this.eCertifyText = eCertifyText;
    }

    public void seteSkill(String eSkill) {
        this.eSkill = eSkill;
    }

    public void seteSkillText(String eSkillText) {
        this.eSkillText = eSkillText;
    }

    public void setmConfirmed(int mConfirmed) {
        this.mConfirmed = mConfirmed;
    }

    public void setrInitiative(int rInitiative) {
        this.rInitiative = rInitiative;
    }

    public void setxPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    /**
     * xPoint and yPoint are strings separate from WorkLat and WorkLng. Setting one pair does not
     * update the other.
     */
    public void setyPoint(String yPoint) {
        this.yPoint = yPoint;
    }
}
