/*
 * Gson request body that carries a list of company mail numbers under the JSON key deldata, along
 * with a sendmail value and a platform value. Each field is written under the key its annotation
 * names.
 */
package com.lorderel.api.data.JobPost;

import com.lorderel.api.data.JobData.CompanyMailNo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class CompanyNoticePost implements Serializable{
	
	@SerializedName("deldata")
	private ArrayList<CompanyMailNo> companyData;
	
	@SerializedName("sendmail")
	private int sendmail;
	
	/**
	 * Platform starts at 16 and has no setter, so every instance carries 16.
	 */
	@SerializedName("platform")
	private int platform = 16;
	
	public ArrayList<CompanyMailNo> getCompanyData() {
		return companyData;
	}
	/**
	 * Returns the raw int sendmail even though the name starts with "is", so callers get a number,
	 * not a boolean.
	 */
	public int isSendmail() {
		return sendmail;
	}
	public void setCompanyData(ArrayList<CompanyMailNo> companyData) {
		this.companyData = companyData;
	}
	
	public void setSendmail(int sendmail) {
		this.sendmail = sendmail;
	}

	
}
