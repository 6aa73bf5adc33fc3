/*
 * Holds the details of one resume on top of BaseOutput: a tsTalentNo number, five lists of nested
 * records and many String fields, all read through getters. The only writes are setCanChat, which
 * stores the chat flag as 1 or 0, and replaceCorp, which changes each CorpInfo in lsCorp in place.
 * The list getters return the stored lists, so entries changed by replaceCorp are what later
 * getCorpList callers see.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class ResumeDetail extends BaseOutput {
	private int tsTalentNo;
	/**
	 * The five list fields are returned as the same objects by their getters, so changes a caller
	 * makes to a returned list show up in this object.
	 */
	private ArrayList<AddFileInfo> lsAddFile;
	private ArrayList<CorpInfo> lsCorp;
	private ArrayList<GradeInfo> lsGrade;
	private ArrayList<ProposeInfo> lsPropose;
	private ArrayList<QADataInfo> QAData;
	/**
	 * Kept as an int and returned raw by getHasTag, unlike CanChat, which is read as a boolean.
	 */
	private int HasTag;
	/**
	 * Starts at 0, so canChat() is false until a 1 is stored. Any other number, such as 2, also
	 * reads as false.
	 */
	private int CanChat=0;
	private String tsName;
	private String tsMobile;
	private String tsTelHome;
	private String tsEmail;
	private String tstimeCall;
	private String tsotherContactInfo;
	private String tsCityStr;
	private String tsSex;
	private String tsBirth;
	private String tsMarriage;
	private String tsNationality;
	private String tsMilitary;
	private String tsChMnd;
	private String tsWorkTime;
	private String tsPosition0;
	private String tsPosition0_des;
	private String tsTradeStr;
	private String tsDutyStr;
	private String tsAids;
	private String tsDisabledTypeStr;
	private String tsDisabledAids;
	private String tsAddress;
	private String tsCar;
	private String tsMyHW;
	private String tsCarLisence;
	private String tsMyBlood;
	private String KeyInC;
	private String KeyInE;
	private String WorkAbility;
	private String tsLang0Str;
	private String tsLang1Str;
	private String ExtraExp;
	private String tsMemoir;
	private String tsMemoirEn;
	private String tsSalary;
	private String tsRdss;
	private String tsVacation;
	private String tsdateChange;
	private String tsdateClose;
	private String tsdateLogLast;
	private String tsUploadImg;
	private String tsExpDuty;
	private String tsExperience;
	private String CompSkill;
	private String CertifySkill;
	/**
	 * Fields without an initializer read null until assigned.
	 */
	private String tsExpire ;
	/**
	 * These three start as empty strings, so their getters return "" rather than null unless null
	 * is assigned later.
	 */
	private String tsTraining="";
	private String tsDispatch ="";
	private String tsOnJob ="";
	private String SnapShotDate;
	private String tsSelfIntro;

	/**
	 * Only the exact value 1 counts as true; 0, negatives and other numbers all give false.
	 */
	public boolean canChat(){
		return CanChat==1;
	}

	/**
	 * Maps true to 1 and false to 0, the only two values this method can store.
	 */
	public void setCanChat(boolean canChat){
		this.CanChat=canChat?1:0;
	}

	public ArrayList<AddFileInfo> getAddFileList() {
		return lsAddFile;
	}

	public String getAddress() {
		return tsAddress;
	}

	public String getAids() {
		return tsAids;
	}

	public String getBirth() {
		return tsBirth;
	}

	public String getCar() {
		return tsCar;
	}

	/**
	 * The getter keeps the field's spelling CarLisence.
	 */
	public String getCarLisence() {
		return tsCarLisence;
	}

	public String getCertifySkill() {
		return CertifySkill;
	}

	public String getChMnd() {
		return tsChMnd;
	}

	public String getCityStr() {
		return tsCityStr;
	}

	public String getCompSkill() {
		return CompSkill;
	}

	public ArrayList<CorpInfo> getCorpList() {
		return lsCorp;
	}

	public String getDateChange() {
		return tsdateChange;
	}

	public String getDateClose() {
		return tsdateClose;
	}

	public String getDateLogLast() {
		return tsdateLogLast;
	}

	public String getDisabledAids() {
		return tsDisabledAids;
	}

	public String getDisabledTypeStr() {
		return tsDisabledTypeStr;
	}

	public String getDutyStr() {
		return tsDutyStr;
	}

	public String getEmail() {
		return tsEmail;
	}

	public String getExpDuty() {
		return tsExpDuty;
	}

	public String getExperience() {
		return tsExperience;
	}

	public String getExpire() {
		return tsExpire;
	}

	public String getExtraExp() {
		return ExtraExp;
	}

	public ArrayList<GradeInfo> getGradeList() {
		return lsGrade;
	}

	public int getHasTag() {
		return HasTag;
	}

	public String getKeyInC() {
		return KeyInC;
	}

	public String getKeyInE() {
		return KeyInE;
	}

	public String getLang0Str() {
		return tsLang0Str;
	}

	public String getLang1Str() {
		return tsLang1Str;
	}

	public String getMarriage() {
		return tsMarriage;
	}

	public String getMemoir() {
		return tsMemoir;
	}

	public String getMemoirEn() {
		return tsMemoirEn;
	}

	public String getMilitary() {
		return tsMilitary;
	}

	public String getMobile() {
		return tsMobile;
	}

	public String getMyBlood() {
		return tsMyBlood;
	}

	public String getMyHW() {
		return tsMyHW;
	}

	public String getName() {
		return tsName;
	}

	public String getNationality() {
		return tsNationality;
	}

	public String getOtherContactInfo() {
		return tsotherContactInfo;
	}

	public String getPosition0() {
		return tsPosition0;
	}

	/**
	 * Returns tsPosition0_des, the field next to tsPosition0 that getPosition0 returns.
	 */
	public String getPositionDes() {
		return tsPosition0_des;
	}

	public ArrayList<ProposeInfo> getProposeList() {
		return lsPropose;
	}

	/**
	 * Returns the QA list as it is stored, or null if it was never assigned.
	 */
	public ArrayList<QADataInfo> getQAData() {
		return QAData;
	}
	public String getRdss() {
		return tsRdss;
	}

	public String getSalary() {
		return tsSalary;
	}

	public String getSex() {
		return tsSex;
	}
	
	public String getSnapShotDate() {
		return SnapShotDate;
	}

	/**
	 * Returns tsTalentNo, which reads 0 when no value has been assigned.
	 */
	public int getTalentNo() {
		return tsTalentNo;
	}

	public String getTelHome() {
		return tsTelHome;
	}

	public String getTimeCall() {
		return tstimeCall;
	}

	public String getTradeStr() {
		return tsTradeStr;
	}
	/**
	 * Unlike most getters here, these four keep the ts prefix in their names.
	 */
	public String getTsDispatch() {
		return tsDispatch;
	}

	public String getTsOnJob() {
		return tsOnJob;
	}

	public String getTsSelfIntro() {
		return tsSelfIntro;
	}

	public String getTsTraining() {
		return tsTraining;
	}
	public String getUploadImg() {
		return tsUploadImg;
	}

	public String getVacation() {
		return tsVacation;
	}

	public String getWorkAbility() {
		return WorkAbility;
	}

	public String getWorkTime() {
		return tsWorkTime;
	}

	/**
	 * Calls replaceBrFromDescription on each CorpInfo in list order, changing the entries in
	 * place, so later getCorpList callers see the changed objects. When lsCorp is null or empty it
	 * does nothing; a null element inside the list would throw NullPointerException.
	 */
	public void replaceCorp(){
		if(lsCorp!=null&&lsCorp.size()>0){
			for(CorpInfo corpInfo:lsCorp){
				corpInfo.replaceBrFromDescription();
			}
		}
	}
	
}
