/*
 * Extends BaseOutput with the VisitEmpInfo entries under "VisitEmps".
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitEmpOutput extends BaseOutput {
	
	/**
	 * Starts as an empty list, so the getter gives an empty list rather than null when the key is
	 * absent.
	 */
	@SerializedName("VisitEmps")
	private ArrayList<VisitEmpInfo> visitEmpList = new ArrayList<VisitEmpInfo>();

	public ArrayList<VisitEmpInfo> getVisitEmpList() {
		return visitEmpList;
	}

}
