/*
 * A Gson data holder: each private field is filled from the JSON key named in its @SerializedName,
 * fields inherited from BaseOutput are read from the same JSON object, and callers then read
 * values through getters that hand back the stored references. Most values are lists of strings;
 * the rest are ints, strings or nested objects (License, ComputerSkill, SchoolCategory, and lists
 * of EmpERoles and SalaryItem). A key missing from the JSON leaves an int field at 0 and a
 * reference field at null, so readers must expect null lists. Most fields have setters, but
 * langfuzzy, langfuzzyshow, noticeDayList, salaryMenu, salaryTip and salaryHideTip do not, so
 * within this class only deserialization assigns them.
 */
package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes every nested object it holds, so License,
 * SchoolCategory, SalaryItem and any other value stored here must stay Serializable, or
 * writeObject fails with NotSerializableException.
 */
public class EmpLayoutOutput extends BaseOutput implements Serializable {



    /**
     * Gson matches JSON keys against these annotation strings, not the Java field names, so a
     * field can be renamed without changing the wire format, while editing a key string stops that
     * value from being mapped.
     */
    @SerializedName("City")
    private String city;
    @SerializedName("CityNo")
    private int cityNo;
    @SerializedName("Address")
    private String address;
    /**
     * publishDate is an int, so the JSON value must be a whole number within int range; a
     * fractional or oversized number makes Gson throw JsonSyntaxException, and an absent key
     * leaves 0.
     */
    @SerializedName("PublishDate")
    private int publishDate;
    @SerializedName("Worktime")
    private List<String> worktime;
    @SerializedName("Experience")
    private List<String> experience;
    @SerializedName("Character")
    private List<String> character;
    @SerializedName("Language0")
    private List<String> language0;
    /**
     * Under the keys LangFuzzy and LangFuzzyShow this class reads lists of strings, whereas
     * SaveEmpData writes single ints under the same keys, so one class cannot parse the other's
     * JSON for these keys.
     */
    @SerializedName("LangFuzzy")
    private List<String> langfuzzy;
    @SerializedName("LangFuzzyShow")
    private List<String> langfuzzyshow;
    @SerializedName("Language0_Des")
    private List<String> language0_Des;
    @SerializedName("Language1")
    private List<String> language1;
    @SerializedName("Language1_Des")
    private List<String> language1_Des;
    @SerializedName("Salary")
    private List<String> salary;
    @SerializedName("TrainingType")
    private List<String> trainingType;
    @SerializedName("Features")
    private List<String> features;
    @SerializedName("Vacation")
    private List<String> vacation;
    @SerializedName("Recruits")
    private List<String> recruits;
    @SerializedName("mnd")
    private List<String> mnd;
    @SerializedName("Expire")
    private List<String> expire;
    @SerializedName("ExpireDate")
    private List<String> expireDate;
    @SerializedName("JobType")
    private List<String> jobType;
    @SerializedName("BusinessTrip")
    private List<String> businessTrip;
    @SerializedName("notify1")
    private List<String> notify1;
    @SerializedName("notify2")
    private List<String> notify2;
    @SerializedName("Cars")
    private List<String> cars;
    @SerializedName("Grade")
    private List<String> grade;
    @SerializedName("GradeFlag")
    private List<String> gradeFlag;
    @SerializedName("Garden1")
    private List<String> garden1;
    @SerializedName("Garden2")
    private List<String> garden2;
    @SerializedName("Garden3")
    private List<String> garden3;
    @SerializedName("CorpStaff")
    private List<String> corpStaff;
    @SerializedName("initiative")
    private List<String> initiative;
    @SerializedName("rInitiative")
    private List<String> rInitiative;
    /**
     * The three salary amounts are ints like publishDate: whole numbers only, and 0 when the key
     * is missing, so a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("MonthSalary")
    private int monthSalary;
    @SerializedName("HourSalary")
    private int hourSalary;
    @SerializedName("DaySalary")
    private int daySalary;
    @SerializedName("BanWords")
    private String banWords;
    @SerializedName("ErrWords")
    private String errWords;
    /**
     * tCodeCertify and tCodeCompSkill each hold a single nested object rather than a list; License
     * wraps its own list under key n, so reaching its entries takes two null checks, one on this
     * field and one on that list.
     */
    @SerializedName("tCodeCertify")
    private License tCodeCertify;
    @SerializedName("tCodeCompSkill")
    private ComputerSkill tCodeCompSkill;
    /**
     * Gson builds each element as an EmpERoles from the matching JSON object, because it takes the
     * element type from this field's generic declaration.
     */
    @SerializedName("ERoles")
    private List<EmpERoles> ERoles;
    @SerializedName("DutyCount")
    private int dutyCount;
    @SerializedName("MajorCount")
    private int majorCount;
    @SerializedName("MailSubRule")
    private List<String> mailSubRule;
    /**
     * ExperienceUp is a list of strings here but a single int in SaveEmpData, the same split as
     * LangFuzzy.
     */
    @SerializedName("ExperienceUp")
    private List<String> experienceUp;
    //////////////////////年資選項/////////////////////////
    @SerializedName("SchoolTerm")
    private List<Integer> schoolTerm;

    /**
     * SchoolTerm, SummerTerm and SchoolYears are Integer lists, so each element is read as a
     * number; a JSON null element becomes a null entry, which throws NullPointerException if
     * unboxed to int.
     */
    @SerializedName("SummerTerm")
    private List<Integer> summerTerm;

    @SerializedName("SchoolYears")
    private List<Integer> schoolYears;

    /**
     * trainingSchool has the same shape as tCodeCertify: a single list of BigClassWithSubClass
     * entries under key n.
     */
    @SerializedName("TrainingSchool")
    private SchoolCategory trainingSchool;

    /**
     * Declared as ArrayList rather than List; Gson can still fill it because it builds an
     * ArrayList for list types, and the getter hands callers that concrete type.
     */
    @SerializedName("NoticeDay")
    private ArrayList<String> noticeDayList;

    /**
     * salaryMenu, salaryTip and salaryHideTip have getters but no setters, so their values come
     * only from the JSON.
     */
    @SerializedName("SalaryMenu")
    private List<SalaryItem> salaryMenu;

    @SerializedName("SalaryTip")
    private String salaryTip;


    @SerializedName("SalaryHideTip")
    private String salaryHideTip;

    /**
     * Each getter returns the field itself: a returned list is the one stored here, so adding to
     * or clearing it changes this object, and a missing key yields null rather than an empty list.
     */
    public String getAddress() {
        return address;
    }

    public String getBanWords() {
        return banWords;
    }

    public List<String> getBusinessTrip() {
        return businessTrip;
    }

    public List<String> getCars() {
        return cars;
    }

    public List<String> getCharacter() {
        return character;
    }

    public String getCity() {
        return city;
    }

    /**
     * cityNo is read as an int separately from city; nothing in this class keeps the two
     * consistent.
     */
    public int getCityNo() {
        return cityNo;
    }
    public List<String> getCorpStaff() {
        return corpStaff;
    }
    public int getDaySalary() {
        return daySalary;
    }
    public int getDutyCount() {
        return dutyCount;
    }

    public List<EmpERoles> getERoles() {
        return ERoles;
    }
    public String getErrWords() {
        return errWords;
    }

    public List<String> getExperience() {
        return experience;
    }
    public List<String> getExperienceUp() {
        return experienceUp;
    }
    public List<String> getExpire() {
        return expire;
    }

    public List<String> getExpireDate() {
        return expireDate;
    }

    public List<String> getFeatures() {
        return features;
    }
    public List<String> getGarden1() {
        return garden1;
    }
    public List<String> getGarden2() {
        return garden2;
    }
    public List<String> getGarden3() {
        return garden3;
    }
    public List<String> getGrade() {
        return grade;
    }
    public List<String> getGradeFlag() {
        return gradeFlag;
    }
    public int getHourSalary() {
        return hourSalary;
    }

    public List<String> getInitiative() {
        return initiative;
    }

    public List<String> getJobType() {
        return jobType;
    }
    public List<String> getLangfuzzy() {
        return langfuzzy;
    }

    public List<String> getLangfuzzyshow() {
        return langfuzzyshow;
    }

    public List<String> getLanguage0() {
        return language0;
    }
    public List<String> getLanguage0_Des() {
        return language0_Des;
    }
    public List<String> getLanguage1() {
        return language1;
    }
    public List<String> getLanguage1_Des() {
        return language1_Des;
    }
    public List<String> getMailSubRule() {
        return mailSubRule;
    }
    public int getMajorCount() {
        return majorCount;
    }
    public List<String> getMnd() {
        return mnd;
    }
    public int getMonthSalary() {
        return monthSalary;
    }
    public ArrayList<String> getNoticeDayList() {
        return noticeDayList;
    }
    public List<String> getNotify1() {
        return notify1;
    }

    public List<String> getNotify2() {
        return notify2;
    }

    public int getPublishDate() {
        return publishDate;
    }


    public List<String> getRecruits() {
        return recruits;
    }

    public List<String> getSalary() {
        return salary;
    }

    public String getSalaryHideTip() {
        return salaryHideTip;
    }

    public List<SalaryItem> getSalaryMenu() {
        return salaryMenu;
    }

    public String getSalaryTip() {
        return salaryTip;
    }

    public List<Integer> getSchoolTerm() {
        return schoolTerm;
    }

    public List<Integer> getSchoolYears() {
        return schoolYears;
    }

    public List<Integer> getSummerTerm() {
        return summerTerm;
    }

    public SchoolCategory getTrainingSchool() {
        return trainingSchool;
    }

    public List<String> getTrainingType() {
        return trainingType;
    }

    public List<String> getVacation() {
        return vacation;
    }

    public List<String> getWorktime() {
        return worktime;
    }

    public List<String> getrInitiative() {
        return rInitiative;
    }

    public License gettCodeCertify() {
        return tCodeCertify;
    }

    public ComputerSkill gettCodeCompSkill() {
        return tCodeCompSkill;
    }

    /**
     * Setters store the argument as given, with no copy and no null check; passing null clears the
     * value, and a list passed in stays shared with the caller.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBanWords(String banWords) {
        this.banWords = banWords;
    }

    public void setBusinessTrip(List<String> businessTrip) {
        this.businessTrip = businessTrip;
    }

    public void setCars(List<String> cars) {
        this.cars = cars;
    }

    public void setCharacter(List<String> character) {
        this.character = character;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityNo(int cityNo) {
        this.cityNo = cityNo;
    }

    public void setCorpStaff(List<String> corpStaff) {
        this.corpStaff = corpStaff;
    }

    public void setDaySalary(int daySalary) {
        this.daySalary = daySalary;
    }

    public void setDutyCount(int dutyCount) {
        this.dutyCount = dutyCount;
    }

    public void setERoles(List<EmpERoles> ERoles) {
        this.ERoles = ERoles;
    }

    public void setErrWords(String errWords) {
        this.errWords = errWords;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public void setExperienceUp(List<String> experienceUp) {
        this.experienceUp = experienceUp;
    }

    public void setExpire(List<String> expire) {
        this.expire = expire;
    }

    public void setExpireDate(List<String> expireDate) {
        this.expireDate = expireDate;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setGarden1(List<String> garden1) {
        this.garden1 = garden1;
    }

    public void setGarden2(List<String> garden2) {
        this.garden2 = garden2;
    }

    public void setGarden3(List<String> garden3) {
        this.garden3 = garden3;
    }

    public void setGrade(List<String> grade) {
        this.grade = grade;
    }

    public void setGradeFlag(List<String> gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    public void setHourSalary(int hourSalary) {
        this.hourSalary = hourSalary;
    }

    public void setInitiative(List<String> initiative) {
        this.initiative = initiative;
    }

    public void setJobType(List<String> jobType) {
        this.jobType = jobType;
    }

    public void setLanguage0(List<String> language0) {
        this.language0 = language0;
    }

    public void setLanguage0_Des(List<String> language0_Des) {
        this.language0_Des = language0_Des;
    }

    public void setLanguage1(List<String> language1) {
        this.language1 = language1;
    }

    public void setLanguage1_Des(List<String> language1_Des) {
        this.language1_Des = language1_Des;
    }

    public void setMailSubRule(List<String> mailSubRule) {
        this.mailSubRule = mailSubRule;
    }

    public void setMajorCount(int majorCount) {
        this.majorCount = majorCount;
    }

    public void setMnd(List<String> mnd) {
        this.mnd = mnd;
    }

    public void setMonthSalary(int monthSalary) {
        this.monthSalary = monthSalary;
    }

    public void setNotify1(List<String> notify1) {
        this.notify1 = notify1;
    }

    public void setNotify2(List<String> notify2) {
        this.notify2 = notify2;
    }

    public void setPublishDate(int publishDate) {
        this.publishDate = publishDate;
    }

    public void setRecruits(List<String> recruits) {
        this.recruits = recruits;
    }

    public void setSalary(List<String> salary) {
        this.salary = salary;
    }

    public void setSchoolTerm(List<Integer> schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public void setSchoolYears(List<Integer> schoolYears) {
        this.schoolYears = schoolYears;
    }

    public void setSummerTerm(List<Integer> summerTerm) {
        this.summerTerm = summerTerm;
    }

    public void setTrainingSchool(SchoolCategory trainingSchool) {
        this.trainingSchool = trainingSchool;
    }

    public void setTrainingType(List<String> trainingType) {
        this.trainingType = trainingType;
    }

    public void setVacation(List<String> vacation) {
        this.vacation = vacation;
    }

    public void setWorktime(List<String> worktime) {
        this.worktime = worktime;
    }

    public void setrInitiative(List<String> rInitiative) {
        this.rInitiative = rInitiative;
    }

    public void settCodeCertify(License tCodeCertify) {
        this.tCodeCertify = tCodeCertify;
    }

    public void settCodeCompSkill(ComputerSkill tCodeCompSkill) {
        this.tCodeCompSkill = tCodeCompSkill;
    }
}
