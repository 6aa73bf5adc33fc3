/*
 * Extends BaseOutput with a count from "TotalCnt" and a list of ResumesData from "VisitResumes".
 * These are read through getTotalCount and getResumes.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitResultOutput extends BaseOutput {

	@SerializedName("TotalCnt")
	private int totleCount;
	
	@SerializedName("VisitResumes")
	private ArrayList<ResumesData> visitResumeList;

	
	public ArrayList<ResumesData> getResumes(){
		return visitResumeList;
	}
	
	public int getTotalCount(){
		return totleCount;
	}
	
}
