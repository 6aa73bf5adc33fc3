/*
 * Response model with the company record from the "CompanyData" key and a string that Gson reads,
 * with no annotation, from the key named exactly InterViewFileWeb.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.CompanyData;
import com.google.gson.annotations.SerializedName;

public class LoadCompanyDataOutput extends BaseOutput {
  @SerializedName("CompanyData")
  private CompanyData companyData;
  private String InterViewFileWeb;

  public CompanyData getCompanyData() {
    return companyData;
  }

  public String getInterViewFileWeb() {
    return InterViewFileWeb;
  }
}
