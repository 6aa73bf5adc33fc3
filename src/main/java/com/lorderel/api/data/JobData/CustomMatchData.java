/*
 * Holds a set of match criteria as Gson reads and writes them: a name, coded criteria, salary and
 * experience bounds, counts and flags. SerializedName pins each field to a JSON key, except the
 * last three fields. Many coded criteria have a companion field ending in N, and the two are
 * stored separately, so writing one never updates the other. No method here validates input or
 * relates one field to another, so any ordering or consistency between values is left to callers.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMatchData extends ExtensionData implements Serializable {

	/**
	 * The field name is all lower-case but its JSON key is matchName. getMatchName and
	 * getMatchname both read this field and both setters write it, so the last write wins.
	 */
	@SerializedName("matchName")
	private String matchname;
	/**
	 * Each pinned key keeps the JSON name fixed, so renaming a field here does not change which
	 * key it reads or writes.
	 */
	@SerializedName("jobtype")
	private int jobtype;
	@SerializedName("jobtypeN")
	private String jobtypeN;
	@SerializedName("city")
	private String city;
	@SerializedName("cityN")
	private String cityN;
	@SerializedName("trade")
	private String trade;
	@SerializedName("tradeN")
	private String tradeN;
	/**
	 * Both salary bounds are Strings, not numbers; nothing here parses them or checks that salary0
	 * does not exceed salary1.
	 */
	@SerializedName("salary0")
	private String salary0;
	@SerializedName("salary1")
	private String salary1;
	@SerializedName("role")
	private String role;
	@SerializedName("roleN")
	private String roleN;
	@SerializedName("management")
	private String management;
	@SerializedName("managementN")
	private String managementN;
	/**
	 * Exp0 and Exp1 are ints under capitalised keys, unlike the lower-case keys around them; they
	 * default to 0 and no check orders the pair.
	 */
	@SerializedName("Exp0")
	private int Exp0;
	@SerializedName("Exp1")
	private int Exp1;
	@SerializedName("experience")
	private String experience;
	@SerializedName("experienceN")
	private String experienceN;
	/**
	 * worktime, like jobtype and car, is an int while its N companion is a String, so the two
	 * forms of one criterion differ in type.
	 */
	@SerializedName("worktime")
	private int worktime;
	@SerializedName("worktimeN")
	private String worktimeN;
	@SerializedName("duty")
	private String duty;
	@SerializedName("dutyN")
	private String dutyN;
	@SerializedName("education")
	private String education;
	@SerializedName("educationN")
	private String educationN;
	@SerializedName("compskill")
	private String compskill;
	@SerializedName("compskillN")
	private String compskillN;
	@SerializedName("lang")
	private String lang;
	@SerializedName("langN")
	private String langN;
	@SerializedName("special")
	private String special;
	@SerializedName("specialN")
	private String specialN;
	@SerializedName("majors")
	private String majors;
	@SerializedName("majorsN")
	private String majorsN;
	@SerializedName("certification")
	private String certification;
	@SerializedName("certificationN")
	private String certificationN;
	@SerializedName("avoidtrade")
	private String avoidtrade;
	@SerializedName("avoidtradeN")
	private String avoidtradeN;
	/**
	 * avoidemp, avoidcorp and keyword have no N companion, so only the single value is kept.
	 */
	@SerializedName("avoidemp")
	private String avoidemp;
	@SerializedName("car")
	private int car;
	@SerializedName("carN")
	private String carN;
	/**
	 * This field maps to the JSON key upload, not to its own name; its companion workFromHomeN
	 * further down has no annotation.
	 */
	@SerializedName("upload")
	private String workFromHome;
	@SerializedName("efeature")
	private String efeature;
	@SerializedName("efeatureN")
	private String efeatureN;
	@SerializedName("keyword")
	private String keyword;
	/**
	 * staff and showField are ints with no companion, and like every int here they read 0 when
	 * never set.
	 */
	@SerializedName("staff")
	private int staff;
	@SerializedName("showField")
	private int showField;
	@SerializedName("salaryType")
	private String salaryType;
	@SerializedName("salaryTypeN")
	private String salaryTypeN;
	@SerializedName("attribute")
	private String attribute;
	@SerializedName("attributeN")
	private String attributeN;
	@SerializedName("character")
	private String character;
	@SerializedName("characterN")
	private String characterN;
	@SerializedName("vacation")
	private String vacation;
	@SerializedName("vacationN")
	private String vacationN;
	@SerializedName("avoidcorp")
	private String avoidcorp;

	/**
	 * This field and the two below have no SerializedName, so Gson takes their keys from the field
	 * names through its naming policy instead of a pinned key; renaming them can change the JSON
	 * they match.
	 */
	private String workFromHomeN;

	private String resumeGuid;

	/**
	 * The underscore is kept in the accessor names getSalary_filter and setSalary_filter.
	 */
	private int salary_filter;

	/**
	 * Getters return the stored value as it is, so a String never set or missing from the JSON
	 * comes back as null.
	 */
	public String getAttribute() {
		return attribute;
	}

	public String getAttributeN() {
		return attributeN;
	}

	public String getAvoidcorp() {
		return avoidcorp;
	}

	public String getAvoidemp() {
		return avoidemp;
	}

	public String getAvoidtrade() {
		return avoidtrade;
	}

	public String getAvoidtradeN() {
		return avoidtradeN;
	}

	public int getCar() {
		return car;
	}

	public String getCarN() {
		return carN;
	}

	public String getCertification() {
		return certification;
	}

	public String getCertificationN() {
		return certificationN;
	}

	public String getCharacter() {
		return character;
	}

	public String getCharacterN() {
		return characterN;
	}

	public String getCity() {
		return city;
	}

	public String getCityN() {
		return cityN;
	}

	public String getCompskill() {
		return compskill;
	}

	public String getCompskillN() {
		return compskillN;
	}

	public String getDuty() {
		return duty;
	}

	public String getDutyN() {
		return dutyN;
	}

	public String getEducation() {
		return education;
	}

	public String getEducationN() {
		return educationN;
	}

	public String getEfeature() {
		return efeature;
	}

	public String getEfeatureN() {
		return efeatureN;
	}

	public int getExp0() {
		return Exp0;
	}

	public int getExp1() {
		return Exp1;
	}

	public String getExperience() {
		return experience;
	}

	public String getExperienceN() {
		return experienceN;
	}

	public int getJobtype() {
		return jobtype;
	}

	public String getJobtypeN() {
		return jobtypeN;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLang() {
		return lang;
	}

	public String getLangN() {
		return langN;
	}

	public String getMajors() {
		return majors;
	}

	public String getMajorsN() {
		return majorsN;
	}

	public String getManagement() {
		return management;
	}

	public String getManagementN() {
		return managementN;
	}

	/**
	 * Reads the same field as getMatchname, so the two spellings always return the same value.
	 */
	public String getMatchName() {
		return matchname;
	}

	public String getMatchname() {
		return matchname;
	}

	public String getResumeGuid() {
		return resumeGuid;
	}

	public String getRole() {
		return role;
	}

	public String getRoleN() {
		return roleN;
	}

	public String getSalary0() {
		return salary0;
	}

	public String getSalary1() {
		return salary1;
	}

	public String getSalaryType() {
		return salaryType;
	}

	public String getSalaryTypeN() {
		return salaryTypeN;
	}

	public int getSalary_filter() {
		return salary_filter;
	}

	public int getShowField() {
		return showField;
	}

	public String getSpecial() {
		return special;
	}

	public String getSpecialN() {
		return specialN;
	}

	public int getStaff() {
		return staff;
	}

	public String getTrade() {
		return trade;
	}

	public String getTradeN() {
		return tradeN;
	}

	public String getVacation() {
		return vacation;
	}

	public String getVacationN() {
		return vacationN;
	}

	public String getWorkFromHome() {
		return workFromHome;
	}

	public String getWorkFromHomeN() {
		return workFromHomeN;
	}

	public int getWorktime() {
		return worktime;
	}

	public String getWorktimeN() {
		return worktimeN;
	}

	/**
	 * Each setter stores its argument without trimming, null checks or range checks, and changes
	 * no other field, not even the N companion.
	 */
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public void setAttributeN(String attributeN) {
		this.attributeN = attributeN;
	}

	public void setAvoidcorp(String avoidcorp) {
		this.avoidcorp = avoidcorp;
	}

	public void setAvoidemp(String avoidemp) {
		this.avoidemp = avoidemp;
	}

	public void setAvoidtrade(String avoidtrade) {
		this.avoidtrade = avoidtrade;
	}

	public void setAvoidtradeN(String avoidtradeN) {
		this.avoidtradeN = avoidtradeN;
	}

	public void setCar(int car) {
		this.car = car;
	}

	public void setCarN(String carN) {
		this.carN = carN;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}

	public void setCertificationN(String certificationN) {
		this.certificationN = certificationN;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

	public void setCharacterN(String characterN) {
		this.characterN = characterN;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityN(String cityN) {
		this.cityN = cityN;
	}

	public void setCompskill(String compskill) {
		this.compskill = compskill;
	}

	public void setCompskillN(String compskillN) {
		this.compskillN = compskillN;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public void setDutyN(String dutyN) {
		this.dutyN = dutyN;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setEducationN(String educationN) {
		this.educationN = educationN;
	}

	public void setEfeature(String efeature) {
		this.efeature = efeature;
	}

	public void setEfeatureN(String efeatureN) {
		this.efeatureN = efeatureN;
	}

	/**
	 * Assigns the capitalised field directly; the lower-case parameter does not shadow it, so no
	 * this is needed.
	 */
	public void setExp0(int exp0) {
		Exp0 = exp0;
	}

	public void setExp1(int exp1) {
		Exp1 = exp1;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setExperienceN(String experienceN) {
		this.experienceN = experienceN;
	}

	public void setJobtype(int jobtype) {
		this.jobtype = jobtype;
	}

	public void setJobtypeN(String jobtypeN) {
		this.jobtypeN = jobtypeN;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setLangN(String langN) {
		this.langN = langN;
	}

	public void setMajors(String majors) {
		this.majors = majors;
	}

	public void setMajorsN(String majorsN) {
		this.majorsN = majorsN;
	}

	public void setManagement(String management) {
		this.management = management;
	}

	public void setManagementN(String managementN) {
		this.managementN = managementN;
	}

	/**
	 * Writes the same field as setMatchname, so either spelling replaces the earlier value.
	 */
	public void setMatchName(String matchname) {
		this.matchname = matchname;
	}

	public void setMatchname(String matchname) {
		this.matchname = matchname;
	}

	public void setResumeGuid(String resumeGuid) {
		this.resumeGuid = resumeGuid;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setRoleN(String roleN) {
		this.roleN = roleN;
	}

	public void setSalary0(String salary0) {
		this.salary0 = salary0;
	}

	public void setSalary1(String salary1) {
		this.salary1 = salary1;
	}

	public void setSalaryType(String salaryType) {
		this.salaryType = salaryType;
	}

	public void setSalaryTypeN(String salaryTypeN) {
		this.salaryTypeN = salaryTypeN;
	}

	/**
	 * Any int is accepted here, negative included.
	 */
	public void setSalary_filter(int salary_filter) {
		this.salary_filter = salary_filter;
	}

	public void setShowField(int showField) {
		this.showField = showField;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public void setSpecialN(String specialN) {
		this.specialN = specialN;
	}

	public void setStaff(int staff) {
		this.staff = staff;
	}

	public void setTrade(String trade) {
		this.trade = trade;
	}

	public void setTradeN(String tradeN) {
		this.tradeN = tradeN;
	}

	public void setVacation(String vacation) {
		this.vacation = vacation;
	}

	public void setVacationN(String vacationN) {
		this.vacationN = vacationN;
	}

	/**
	 * Sets the value serialized under upload and leaves workFromHomeN as it was.
	 */
	public void setWorkFromHome(String workFromHome) {
		this.workFromHome = workFromHome;
	}

	public void setWorkFromHomeN(String workFromHomeN) {
		this.workFromHomeN = workFromHomeN;
	}

	public void setWorktime(int worktime) {
		this.worktime = worktime;
	}

	public void setWorktimeN(String worktimeN) {
		this.worktimeN = worktimeN;
	}
}
