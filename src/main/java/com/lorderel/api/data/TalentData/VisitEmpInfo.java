/*
 * Describes one job entry read from JSON keys "eNo", "eRole", "position0" and "workcity", along
 * with the counts "newCnt" and "total".
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VisitEmpInfo implements Serializable {
	
	@SerializedName("eNo")
	private int jobNo;
	
	@SerializedName("eRole")
	private int role;

	@SerializedName("position0")
	private String jobName;

	@SerializedName("workcity")
	private String workCity;

	@SerializedName("newCnt")
	private int newCnt;

	@SerializedName("total")
	private int total;

	public String getJobName() {
		return jobName;
	}

	public int getJobNo() {
		return jobNo;
	}

	public int getNewCnt() {
		return newCnt;
	}

	public int getRole() {
		return role;
	}

	public int getTotal() {
		return total;
	}

	public String getWorkCity() {
		return workCity;
	}

	/**
	 * newCnt and total are the only values with setters, so they can be updated after parsing
	 * while the job fields stay as they were read.
	 */
	public void setNewCnt(int newCnt) {
		this.newCnt = newCnt;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
