/*
 * Carries a verification response whose two strings come from the JSON keys PreCode and VerifyNo
 * via Gson's SerializedName mapping. It adds only getters on top of BaseOutput.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountVerifyOutput extends BaseOutput implements Serializable {
	@SerializedName("PreCode")
	private String preCode;
	@SerializedName("VerifyNo")
	private String verifyNo;

	public String getPreCode() {
		return preCode;
	}

	public String getVerifyNo() {
		return verifyNo;
	}
	
}
