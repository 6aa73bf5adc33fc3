/*
 * Extends BaseOutput with three lists that Gson maps from the JSON keys PartTime, WorkStudy and
 * CharAge, read through getters only.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.CharAgeData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchLayoutOutput extends BaseOutput {
	/**
	 * The plural field names differ from the keys; the annotations keep the keys fixed if a field
	 * is renamed.
	 */
	@SerializedName("PartTime") private ArrayList<String> partTimes;
	@SerializedName("WorkStudy") private ArrayList<String> workStudys;
	@SerializedName("CharAge") private ArrayList<CharAgeData> charAgeDatas;
	
	
	public ArrayList<CharAgeData> getCharAgeDatas() {
		return charAgeDatas;
	}
	public ArrayList<String> getPartTimes() {
		return partTimes;
	}
	public ArrayList<String> getWorkStudys() {
		return workStudys;
	}
	
}
