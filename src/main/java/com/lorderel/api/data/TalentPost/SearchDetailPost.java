/*
 * Serializable bundle of seven lookup values fixed by the constructor; only eName can change
 * later, through seteName. SearchDetailPost2.createRecordPost copies an instance through these
 * getters.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SearchDetailPost implements Serializable{

	private int tNo;
	private int rNo;
	private int eNo;
	private int tRole;
	private String tGid;
	private String SnapShot;
	private String eName;
	
	public SearchDetailPost(int tNo, int rNo, int eNo, int tRole, String tGid,
			String snapShot, String eName) {
		super();
		this.tNo = tNo;
		this.rNo = rNo;
		this.eNo = eNo;
		this.tRole = tRole;
		this.tGid = tGid;
		this.SnapShot = snapShot;
		this.eName = eName;
	}
	public String getEName() {
		return eName;
	}
	public int getENo() {
		return eNo;
	}
	
	/**
	 * Getter names do not match field names: getGuid returns tGid and getSnapShotGuid returns
	 * SnapShot.
	 */
	public String getGuid() {
		return tGid;
	}
	
	public int getRNo() {
		return rNo;
	}
	public int getRole() {
		return tRole;
	}
	
	public String getSnapShotGuid() {
		return SnapShot;
	}
	public int getTNo() {
		return tNo;
	}
	
	/**
	 * The only setter, so an instance's other six values stay as constructed.
	 */
	public void seteName(String eName) {
		this.eName = eName;
	}
	
	
	
}
