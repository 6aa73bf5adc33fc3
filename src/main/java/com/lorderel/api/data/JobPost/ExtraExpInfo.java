/*
 * Serializable bean for one extra work experience: a length in months, a name and a position name.
 * All three are stored as given, with no checks.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * @info  其他工作經驗(發文)
 */
public class ExtraExpInfo implements Serializable{
	
	/**
	 * Starts at 0. Negative or zero month counts are stored without any check.
	 */
	private int expMonths;
	private String expName;
	private String expPositionName;
	
	public int getExpMonths() {
		return expMonths;
	}
	public String getExpName() {
		return expName;
	}
	public String getExpPositionName() {
		return expPositionName;
	}
	public void setExpMonths(int expMonths) {
		this.expMonths = expMonths;
	}
	public void setExpName(String expName) {
		this.expName = expName;
	}
	public void setExpPositionName(String expPositionName) {
		this.expPositionName = expPositionName;
	}


}
