/*
 * Extends the education record with six String fields whose names end in N: district, education,
 * system, up, major and minor. The integer codes and raw strings they sit beside live in
 * EducationInfoWrite and are read through its inherited getters. This class adds only plain
 * storage, and nothing here ties a string to its code. All six start as null.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * @info  app基本資料
 */
public class EducationInfo extends EducationInfoWrite implements Serializable{
	

	private String educationDistrictN;
	private String educationN;
	private String educationSystemN;
	private String educationUpN;
	private String majorN;
	private String minorN;

	public String getEducationDistrictN() {
		return educationDistrictN;
	}
	public String getEducationN() {
		return educationN;
	}
	public String getEducationSystemN() {
		return educationSystemN;
	}
	public String getEducationUpN() {
		return educationUpN;
	}
	public String getMajorN() {
		return majorN;
	}
	public String getMinorN() {
		return minorN;
	}
	public void setEducationDistrictN(String educationDistrictN) {
		this.educationDistrictN = educationDistrictN;
	}
	public void setEducationN(String educationN) {
		this.educationN = educationN;
	}
	public void setEducationSystemN(String educationSystemN) {
		this.educationSystemN = educationSystemN;
	}
	public void setEducationUpN(String educationUpN) {
		this.educationUpN = educationUpN;
	}
	public void setMajorN(String majorN) {
		this.majorN = majorN;
	}
	public void setMinorN(String minorN) {
		this.minorN = minorN;
	}

	

}
