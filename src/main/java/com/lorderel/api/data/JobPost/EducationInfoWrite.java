/*
 * Serializable bean for one education entry. It holds integer codes for education, system,
 * district and up, and strings for the school, major, minor, their descriptions, the start and end
 * dates, a note and a school email. Every field is plain storage with a getter and a setter, and
 * no method checks a value or relates one field to another. EducationInfo extends this class, so
 * any field added here is also carried by it.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * @info  app基本資料
 */
public class EducationInfoWrite implements Serializable {
	
	/**
	 * The int codes default to 0 when never set, so a stored 0 looks the same as a code that was
	 * left unset.
	 */
	private int education;
	private int educationSystem;
	private String school;
	private int educationDistrict;
	private int educationUp;
	private String major;
	private String minor;
	/**
	 * The descriptions are separate strings beside major and minor, and setting one does not
	 * change the other.
	 */
	private String majorDes;
	private String minorDes;
	/**
	 * Both dates are kept as plain strings. No format is parsed or checked here, so their order is
	 * whatever the caller supplies.
	 */
	private String education_edate;
	private String education_sdate;
	private String educationNote;
	private String schoolEmail;
	

	public int getEducation() {
		return education;
	}

	public int getEducationDistrict() {
		return educationDistrict;
	}

	public String getEducationNote() {
		return educationNote;
	}
	public int getEducationSystem() {
		return educationSystem;
	}

	public int getEducationUp() {
		return educationUp;
	}
	public String getEducation_edate() {
		return education_edate;
	}
	public String getEducation_sdate() {
		return education_sdate;
	}
	public String getMajor() {
		return major;
	}
	public String getMajorDes() {
		return majorDes;
	}
	public String getMinor() {
		return minor;
	}
	public String getMinorDes() {
		return minorDes;
	}
	public String getSchool() {
		return school;
	}

	public String getSchoolEmail() {
		return schoolEmail;
	}

	public void setEducation(int education) {
		this.education = education;
	}
	
	public void setEducationDistrict(int educationDistrict) {
		this.educationDistrict = educationDistrict;
	}

	public void setEducationNote(String educationNote) {
		this.educationNote = educationNote;
	}

	public void setEducationSystem(int educationSystem) {
		this.educationSystem = educationSystem;
	}

	public void setEducationUp(int educationUp) {
		this.educationUp = educationUp;
	}

	public void setEducation_edate(String education_edate) {
		this.education_edate = education_edate;
	}

	public void setEducation_sdate(String education_sdate) {
		this.education_sdate = education_sdate;
	}
	
	public void setMajor(String major) {
		this.major = major;
	}
	public void setMajorDes(String majorDes) {
		this.majorDes = majorDes;
	}
	public void setMinor(String minor) {
		this.minor = minor;
	}
	public void setMinorDes(String minorDes) {
		this.minorDes = minorDes;
	}
	public void setSchool(String school) {
		this.school = school;
	}


	public void setSchoolEmail(String schoolEmail) {
		this.schoolEmail = schoolEmail;
	}
}
