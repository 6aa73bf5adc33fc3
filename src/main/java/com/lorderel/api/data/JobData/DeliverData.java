/*
 * Holds one delivery record as Gson reads it from JSON: company and position identity, view and
 * unread counters, map coordinates, a nested list of RecordData, and status flags. Most fields
 * bind to the JSON key named in their @SerializedName annotation. Every field has a getter, but
 * only a few have setters, so the rest change only through reflection such as Gson's. Instances
 * are Serializable, so they can be passed whole wherever a Serializable value is accepted.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliverData implements Serializable {

	@SerializedName("CompanyID")
	private String CompanyID;

	@SerializedName("CompanyName")
	private String CompanyName;

	@SerializedName("CompanyLogo")
	private String CompanyLogo;

	@SerializedName("TotalCount")
	private int TotalCount;

	private String DateIn;

	@SerializedName("SnapshotGuid")
	private String SnapshotGuid;

	@SerializedName("PositionID")
	private String PositionID;

	@SerializedName("Position")
	private String Position;

	@SerializedName("ViewedTime")
	private String ViewedTime;

	@SerializedName("Viewed")
	private int Viewed;
	@SerializedName("UnReadCount")
	private int UnReadCount;

	/**
	 * No initializer, so if the JSON omits Record, getRecord returns null rather than an empty
	 * list.
	 */
	@SerializedName("Record")
	private ArrayList<RecordData> Record;

	/**
	 * Starts false and stays false when the key is absent; setReaded lets code flip it locally.
	 */
	@SerializedName("Readed")
	private boolean Readed = false;

	@SerializedName("District")
	private String District;

	@SerializedName("canDel")
	private boolean canDel;

	/**
	 * The coordinates arrive as strings, so callers must parse them before using them as numbers.
	 */
	@SerializedName("Xpoint")
	private String Xpoint;
	@SerializedName("Ypoint")
	private String Ypoint;

	@SerializedName("DeliverTime")
	private String DeliverTime;
	@SerializedName("viewMsg")
	private String viewMsg;
	@SerializedName("MailID")
	private String MailID;

	@SerializedName("Valid")
	private boolean Valid;
	@SerializedName("PositionStatus")
	private boolean PositionStatus;
	@SerializedName("CompanyStatus")
	private boolean CompanyStatus;

	public String getDeliverTime() {
		return DeliverTime;
	}

	public String getViewedTime() {
		return ViewedTime;
	}

	public int getUnReadCount() {
		return UnReadCount;
	}

	public boolean getCanDel() {
		return canDel;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	public String getPositionID() {
		return PositionID;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public String getCompanyLogo() {
		return CompanyLogo;
	}

	public boolean isReaded() {
		return Readed;
	}

	public String getDistrict() {
		return District;
	}

	public String getDateIn() {
		return DateIn;
	}

	public String getPosition() {
		return Position;
	}

	public ArrayList<RecordData> getRecord() {
		return Record;
	}

	public String getXpoint() {
		return Xpoint;
	}

	public String getYpoint() {
		return Ypoint;
	}

	public String getMailID() {
		return MailID;
	}



	public boolean isPositionStatus() {
		return PositionStatus;
	}

	public boolean isCompanyStatus() {
		return CompanyStatus;
	}

	public String getSnapshotGuid() {
		return SnapshotGuid;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public int getViewed() {
		return Viewed;
	}

	public String getViewMsg() {
		return viewMsg;
	}

	public boolean isValid() {
		return Valid;
	}

	/**
	 * Only these eight setters exist, and each stores its argument unchanged with no null or
	 * format check.
	 */
	public void setCompanyID(String id) {
		CompanyID = id;
	}

	public void setPosition(String on) {
		Position = on;
	}

	public void setCompanyName(String on) {
		CompanyName = on;
	}

	public void setPositionID(String id) {
		PositionID = id;
	}

	public void setDateIn(String date) {
		DateIn = date;
	}

	public void setReaded(boolean r) {
		Readed = r;
	}

	public void setTotalCount(int count) {
		TotalCount = count;
	}

	public void setDeliverTime(String q) {
		DeliverTime = q;
	}

}
