/*
 * Wraps one CompanyBaseData object in the CompanyData field, reached through a plain getter and
 * setter with no checks.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.CompanyBaseData;

public class SaveCompanyDataPost {
	
	CompanyBaseData CompanyData;

	public CompanyBaseData getCompanyData() {
		return CompanyData;
	}

	public void setCompanyData(CompanyBaseData companyData) {
		CompanyData = companyData;
	}
}
