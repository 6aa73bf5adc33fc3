/*
 * Holds one chat log entry whose fields are filled from JSON keys by Gson SerializedName
 * annotations, with Java names that differ from the keys. Only readFlag and the selection flag can
 * be changed after parsing; the other fields are read-only. ChatLogOutput.setupFormChatLogData
 * reads the first entry's talent, employee, recruit, snapshot and chat-permission values to fill
 * its own fields.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatLogData implements Serializable {
	
    /**
     * JSON key aNo; this field has no getter.
     */
    @SerializedName("aNo")
	private int no;
    @SerializedName("uNo")
	private int userNo;
    @SerializedName("tName")
	private String talentName;
    @SerializedName("tImage")
	private String talentImageUrl;
    @SerializedName("FilePath")
    private String filePath;
    @SerializedName("DateIn")
	private String dateIn;
    @SerializedName("DuringTime")
	private int duringTime;
    @SerializedName("empName")
	private String empName;
    @SerializedName("tGid")
    private String talentGiud;
    @SerializedName("SnapShot")
    private String snapShotGuid;
    @SerializedName("rNo")
    private int recruitNo;

	/**
	 * An int from the CanChat key; ChatLogOutput turns it into a boolean, where only the value 1
	 * means chat is allowed.
	 */
	@SerializedName("CanChat")
	private int canChatInt;
	@SerializedName("MsgType")
	private int msgType;
	@SerializedName("MsgLog")
	private String msgLog;
	@SerializedName("Readflag")
	private int readFlag;
	@SerializedName("FileName")
	private String fileName;

	/**
	 * Read by ChatLogOutput.setupFormChatLogData to fill its talentNo.
	 */
	public int getTalentNo() {
		return talentNo;
	}

	/**
	 * Comes from the JSON key talentNo, which differs from the uNo key that feeds userNo.
	 */
	@SerializedName("talentNo")
	private int talentNo;

    @SerializedName("eNo")
	private int empNo;

	@SerializedName("organNo")
	private int organNo;

	@SerializedName("NoReadCnt")
	private int noReadCnt;

	@SerializedName("groupDay")
	private int groupDay;

	@SerializedName("WhoTalk")
	private int whoTalk;

	@SerializedName("StartTalk")
	private String startTalkTime;

	@SerializedName("EndTalk")
	private String endTalkTime;

	/**
	 * Selection state that starts false and changes only through setSelected.
	 */
	private boolean isSelected = false;    
   
	public int getCanChatInt() {
		return canChatInt;
	}

	public String getDateIn() {
		return dateIn;
	}

	public int getDuringTime() {
		return duringTime;
	}

	public String getEmpName() {
		return empName;
	}

	public int getEmpNo() {
		return empNo;
	}

	public String getMsgLog() {
		return msgLog;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getNoReadCnt() {
		return noReadCnt;
	}

	public int getReadFlag() {
		return readFlag;
	}

	public int getRecruitNo() {
		return recruitNo;
	}

	public String getSnapShotGuid() {
		return snapShotGuid;
	}

    public String getTalentGiud() {
		return talentGiud;
	}

	public String getTalentImageUrl() {
		return talentImageUrl;
	}

	public String getTalentName() {
		return talentName;
	}

	public int getWhoTalk() {
		return whoTalk;
	}

	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Lets the read flag change after parsing, for example once the entry has been shown.
	 */
	public void setReadFlag(int readflag)
	{
		readFlag = readflag;
	}

	public void setSelected(boolean selected)
	{
		isSelected = selected;
	}
   
}
