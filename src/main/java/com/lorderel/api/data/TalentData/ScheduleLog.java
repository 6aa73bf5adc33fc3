/*
 * Carries one schedule log row parsed by Gson, where field names differ from the JSON keys, for
 * example "SchNo" goes into no and "Datein" into setDate. There are no setters, so values come
 * only from deserialization.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScheduleLog implements Serializable {

	@SerializedName("Status")
	private int actionStatus;

	@SerializedName("SendMail")
	private String mustSendMailStatus;

	@SerializedName("SchNo")
	private int no;

	@SerializedName("uIP")
	private String operatorIP;

	@SerializedName("uName")
	private String operatorName;

	@SerializedName("runDate")
	private String runDate;

	@SerializedName("Datein")
	private String setDate;

	@SerializedName("VIPOpen")
	private String vipEnabledAction;

	/**
	 * The explicit no-argument constructor lets Gson create the object before it fills the fields.
	 */
	public ScheduleLog() {

	}

	public int getActionStatus() {
		return actionStatus;
	}

	public String getMustSendMailStatus() {
		return mustSendMailStatus;
	}

	public int getNo() {
		return no;
	}

	public String getOperatorIP() {
		return operatorIP;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getRunDate() {
		return runDate;
	}

	public String getSetDate() {
		return setDate;
	}

	public String getVipEnabledAction() {
		return vipEnabledAction;
	}

}
