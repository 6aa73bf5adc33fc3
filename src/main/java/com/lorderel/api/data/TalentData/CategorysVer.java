/*
 * Holds thirteen version strings for category lists, each initialised to "". Most getters pass
 * their field through TextUtils.isEmpty and return "" when it is null or empty, so callers get a
 * non-null string even after a setter stored null. The getters for Garden_Ver, GradeEmployee_Ver
 * and GradeUp_Ver return their fields as they are, so they can return null. Setter names keep the
 * underscore field form, while most getter names drop it.
 */
package com.lorderel.api.data.TalentData;

import android.text.TextUtils;

import java.io.Serializable;

public class CategorysVer implements Serializable {
	private String Grade_Ver = "";
	private String Sex_Ver = "";
	private String MailType_Ver = "";
	private String ExpYearO_Ver = "";
	private String ExpUp_Ver = "";
	private String Character1_Ver = "";
	private String Character2_Ver = "";
	private String DisabledType_Ver = "";
	private String DisabledLevel_Ver = "";
	private String InterViewMailKind_Ver = "";
	private String Garden_Ver = "";
	private String GradeEmployee_Ver = "";
	private String GradeUp_Ver = "";

	public String getCharacter1Ver() {
		// TextUtils.isEmpty is true for both null and "", so after setCharacter1_Ver(null) this
		// returns "" rather than null.
		return TextUtils.isEmpty(Character1_Ver) ? "" : Character1_Ver;
	}

	public String getCharacter2Ver() {
		return TextUtils.isEmpty(Character2_Ver) ? "" : Character2_Ver;
	}

	public String getExpUpVer() {
		return TextUtils.isEmpty(ExpUp_Ver) ? "" : ExpUp_Ver;
	}

	public String getExpYearOVer() {
		return TextUtils.isEmpty(ExpYearO_Ver) ? "" : ExpYearO_Ver;
	}

	/**
	 * No empty check here: after setGarden_Ver(null) this returns null, unlike getGradeVer.
	 */
	public String getGarden_Ver() {
		return Garden_Ver;
	}

	public String getGradeEmployee_Ver() {
		return GradeEmployee_Ver;
	}

	public String getGradeUp_Ver() {
		return GradeUp_Ver;
	}

	public String getGradeVer() {
		return TextUtils.isEmpty(Grade_Ver) ? "" : Grade_Ver;
	}

	/**
	 * Reads InterViewMailKind_Ver; its setter is setInterViewMailKind_Ver.
	 */
	public String getInviteTypeVer() {
		return TextUtils.isEmpty(InterViewMailKind_Ver) ? "" : InterViewMailKind_Ver;
	}

	public String getMailTypeVer() {
		return TextUtils.isEmpty(MailType_Ver) ? "" : MailType_Ver;
	}

	public String getSexVer() {
		return TextUtils.isEmpty(Sex_Ver) ? "" : Sex_Ver;
	}

	public void setCharacter1_Ver(String character1_Ver) {
		Character1_Ver = character1_Ver;
	}

	public void setCharacter2_Ver(String character2_Ver) {
		Character2_Ver = character2_Ver;
	}

	public void setExpUp_Ver(String expUp_Ver) {
		ExpUp_Ver = expUp_Ver;
	}

	public void setExpYearO_Ver(String expYearO_Ver) {
		ExpYearO_Ver = expYearO_Ver;
	}

	public void setGarden_Ver(String garden_Ver) {
		Garden_Ver = garden_Ver;
	}

	public void setGradeEmployee_Ver(String gradeEmployee_Ver) {
		GradeEmployee_Ver = gradeEmployee_Ver;
	}

	public void setGradeUp_Ver(String gradeUp_Ver) {
		GradeUp_Ver = gradeUp_Ver;
	}

	public void setGrade_Ver(String grade_Ver) {
		Grade_Ver = grade_Ver;
	}

	public void setInterViewMailKind_Ver(String interViewMailKind_Ver) {
		InterViewMailKind_Ver = interViewMailKind_Ver;
	}

	public void setMailType_Ver(String mailType_Ver) {
		MailType_Ver = mailType_Ver;
	}

	public void setSex_Ver(String sex_Ver) {
		Sex_Ver = sex_Ver;
	}

}
