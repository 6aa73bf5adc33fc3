/*
 * Holds one résumé entry that Gson fills from JSON, with each annotated field taking the value
 * under its key, for example "rTag" into rTaglist. VisitResultOutput carries a list of these
 * entries. Most values can only be read through getters. Only readActive, Viewed, isSelected and
 * isSended have setters, so those four are the values a caller can change after parsing. The class
 * is Serializable, so an entry can go through Java serialization together with its tag list.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumesData implements Serializable {

	@SerializedName("Age")
	private int Age; //年齡

	@SerializedName("CanChat")
	private int CanChat; //雇主可以跟他聊天

	@SerializedName("DataDate")
	private String DataDate;

	@SerializedName("eNo")
	private int eNo;

	/**
	 * Starts as an empty string, so the getter gives "" rather than null when the "Experience" key
	 * is absent from the JSON.
	 */
	@SerializedName("Experience")
	private String Experience = ""; //工作經驗

	@SerializedName("Grade")
	private String Grade; //學歷

	@SerializedName("HasTag")
	private int HasTag; //已被標記

	@SerializedName("Major")
	private String Major; //科系

	@SerializedName("Name")
	private String Name; //人才姓名

	@SerializedName("Position0")
	private String Position0; //職務名稱

	/**
	 * Defaults to 0 when its key is absent, and setReadActive can change it later.
	 */
	@SerializedName("readActive")
	private int readActive = 0;

	@SerializedName("rNo")
	private int rNo;

	@SerializedName("SecTime")
	private int SecTime;

	@SerializedName("Sex")
	private String Sex; //性別

	@SerializedName("SnapShot")
	private String SnapShot;

	@SerializedName("tGid")
	private String tGid; //人才履歷 GID
	
	@SerializedName("tNo")
	private int tNo;

	@SerializedName("tRole")
	private int tRole;

	/**
	 * The JSON key is "rTag" while the field and its getter use rTaglist. The field stays null if
	 * the key is absent.
	 */
	@SerializedName("rTag")
	private ArrayList<String> rTaglist;
	
	@SerializedName("UploadImg")
	private String UploadImg; //照片
	
	@SerializedName("Viewed")
	private int Viewed; //已被看過
	
	@SerializedName("VisitDate")
	private String VisitDate; //瀏覽時間
	
	private boolean isSelected = false; //選擇標籤

	private boolean isSended = false; //已寄信

	public int getAge() {
		return Age;
	}

	public int getCanChat() {
		return CanChat;
	}

	public String getDataDate() {
		return DataDate;
	}

	public int getENo() {
		return eNo;
	}

	public String getExperience() {
		return Experience;
	}

	/**
	 * Returns tGid, with the leading t dropped from the getter name.
	 */
	public String getGid() {
		return tGid;
	}

	public String getGrade() {
		return Grade;
	}

	public int getHasTag() {
		return HasTag;
	}

	public String getMajor() {
		return Major;
	}

	public String getName() {
		return Name;
	}

	public String getPosition0() {
		return Position0;
	}

	public int getRNo() {
		return rNo;
	}

	public int getReadActive() {
		return readActive;
	}

	/**
	 * Returns tRole, since there is no field named role.
	 */
	public int getRole() {
		return tRole;
	}

	public int getSecTime() {
		return SecTime;
	}

	public String getSex() {
		return Sex;
	}

	public String getSnapShot() {
		return SnapShot;
	}

	public int getTNo() {
		return tNo;
	}

	public String getUploadImg() {
		return UploadImg;
	}

	public int getViewed() {
		return Viewed;
	}

	public String getVisitDate() {
		return VisitDate;
	}
	
	public ArrayList<String> getrTaglist() {
		return rTaglist;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public boolean isSended() {
		return isSended;
	}

	public void setReadActive(int readActive) {
		this.readActive = readActive;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setSended(boolean isSended) {
		this.isSended = isSended;
	}

	public void setViewed(int viewed) {
		Viewed = viewed;
	}

}
