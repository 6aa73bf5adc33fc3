/*
 * Holds a list of CustomResumeData with no setter; the getter returns that list itself, or null if
 * it was never filled.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomResumeGetResponse extends ExtensionData implements Serializable{

	private ArrayList<CustomResumeData> CustomResumeList;

	public ArrayList<CustomResumeData> getCustomResumeList() {
		return CustomResumeList;
	}
}
