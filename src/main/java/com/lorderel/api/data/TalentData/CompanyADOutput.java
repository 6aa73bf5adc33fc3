/*
 * Response holding one ADURL string, with a getter and setter.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class CompanyADOutput extends BaseOutput {

	private String ADURL;

	public String getADURL() {
		return ADURL;
	}
	
	public void setADURL(String aDURL) {
		ADURL = aDURL;
	}
}
