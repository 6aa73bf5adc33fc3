/*
 * Holds one job entry, built from a role number, a job number and a job name. Its counts, work
 * city and selection flag are filled in later through setters. The constructor fixes the role,
 * number and name, which have no setters. total, newCnt and workcity keep their Java defaults (0,
 * 0, null) until set.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class ActiveEmp implements Serializable{
	private String position0;
	private int eRole;
	private int eNo;
	private String workcity;
	private int total;
	private int newCnt;
	/**
	 * Selection state starts unselected and changes only through setSelected.
	 */
	private boolean isSelected = false;
	
	public ActiveEmp(int role, int jobNo, String jobName){
		eRole = role;
		eNo = jobNo;
		position0 = jobName;
	}
	
	public String getJobName() {
		return position0;
	}
		
	public int getJobNo() {
		return eNo;
	}
	
	public int getNewCnt() {
		return newCnt;
	}

	public int getRole() {
		return eRole;
	}
	
	public int getTotal() {
		return total;
	}
	
	/**
	 * getWorkCity and getWorkcity both return the same workcity field.
	 */
	public String getWorkCity() {
		return workcity;
	}

	public String getWorkcity() {
		return workcity;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setNewCnt(int newcnt)
	{
		newCnt = newcnt;
	}

	public void setSelected(boolean selected)
	{
		isSelected = selected;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public void setWorkcity(String workcity)
	{
		this.workcity = workcity;
	}	
}
