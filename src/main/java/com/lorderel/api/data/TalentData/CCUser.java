/*
 * Pairs a CC name with a CC mail string; both are given at construction and can be replaced later.
 */
package com.lorderel.api.data.TalentData;

public class CCUser {

	private String CCName;
	private String CCMail;

	public CCUser(String CCName, String CCMail) {
		this.CCName = CCName;
		this.CCMail = CCMail;
	}

	public String getCCMail() {
		return CCMail;
	}

	public String getCCName() {
		return CCName;
	}

	public void setCCMail(String cCMail) {
		CCMail = cCMail;
	}

	public void setCCName(String cCName) {
		CCName = cCName;
	}

}
