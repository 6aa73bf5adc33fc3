/*
 * Carries one company key string, which starts empty rather than null; clone casts the copy made
 * by super.clone to this type.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CorpHideData extends ExtensionData implements Serializable,Cloneable {

	private String CompanyKey ="";

	public CorpHideData clone() throws CloneNotSupportedException {
		return (CorpHideData)super.clone();
	}

	public String getCompanyKey() {
		return CompanyKey;
	}

	public void setCompanyKey(String companyKey) {
		CompanyKey = companyKey;
	}
}
