/*
 * Carries a full resume preview: six step sections, self-introduction text, file attachments, link
 * items and a self-improvement model, on top of the status fields from BaseStatusResult. Getters
 * and setters pass the objects through by reference and never copy them.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.newapi.model.SelfImprovement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResumePreviewData extends BaseStatusResult {
	/**
	 * restep1 through restep6 hold the sections in step order. The fields are protected so
	 * subclasses can read them directly.
	 */
	protected BasicInfoData restep1;
	protected EducationData restep2;
	protected JobConditionsData restep3;
	protected WorkExperienceData restep4;
	protected TalentData restep5;
	protected AutobiographyData restep6;
	protected String selfintro;
	protected ArrayList<FileAttachmentData> attachmentshow;
	/**
	 * Serialized under the key exhibitionshow but read through getLinkAttachmentItem. It has no
	 * setter, so only deserialization fills it.
	 */
	@SerializedName("exhibitionshow")
	private List<LinkAttachmentItem> exhibit;

	private SelfImprovement selfImprovement;

	public ArrayList<FileAttachmentData> getAttachmentshow() {
		return attachmentshow;
	}

	public List<LinkAttachmentItem> getLinkAttachmentItem() {
		return exhibit;
	}

	public BasicInfoData getRestep1() {
		return restep1;
	}

	public EducationData getRestep2() {
		return restep2;
	}

	public JobConditionsData getRestep3() {
		return restep3;
	}

	public WorkExperienceData getRestep4() {
		return restep4;
	}

	public TalentData getRestep5() {
		return restep5;
	}

	public AutobiographyData getRestep6() {
		return restep6;
	}

	public SelfImprovement getSelfImprovement() {
		return selfImprovement;
	}

	public String getSelfintro() {
		return selfintro;
	}

	public void setAttachmentshow(ArrayList<FileAttachmentData> attachmentshow) {
		this.attachmentshow = attachmentshow;
	}

	public void setRestep1(BasicInfoData restep1) {
		this.restep1 = restep1;
	}

	public void setRestep2(EducationData restep2) {
		this.restep2 = restep2;
	}

	public void setRestep3(JobConditionsData restep3) {
		this.restep3 = restep3;
	}

	public void setRestep4(WorkExperienceData restep4) {
		this.restep4 = restep4;
	}

	public void setRestep5(TalentData restep5) {
		this.restep5 = restep5;
	}

	public void setRestep6(AutobiographyData restep6) {
		this.restep6 = restep6;
	}

	public void setSelfImprovement(SelfImprovement selfImprovement) {
		this.selfImprovement = selfImprovement;
	}

	public void setSelfintro(String selfintro) {
		this.selfintro = selfintro;
	}
}
