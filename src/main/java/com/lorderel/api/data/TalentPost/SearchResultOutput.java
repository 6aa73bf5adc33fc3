/*
 * Extends BaseOutput with a ResumesData list and a TotalCnt int, read only through the getters.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ResumesData;

import java.util.ArrayList;

public class SearchResultOutput extends BaseOutput
{
	private ArrayList<ResumesData> Resumes;
	private int TotalCnt;
	
	public ArrayList<ResumesData> getResumes() {
		return Resumes;
	}
	public int getTotalCnt() {
		return TotalCnt;
	}
}
