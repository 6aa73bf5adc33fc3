/*
 * Holds a company count and a list of CompanyData objects read from the CompanyCount and
 * CompanyList keys. Nothing keeps Count equal to the list's size.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 該關鍵字下隱藏了幾間公司
 */
public class CompanyKeywordHideData implements Serializable {
    
    @SerializedName("CompanyCount")
    public int Count;
    
    @SerializedName("CompanyList")
    public ArrayList<CompanyData> dataArrayList;

    public int getCount() {
        return Count;
    }

    public ArrayList<CompanyData> getDataArrayList() {
        return dataArrayList;
    }
}
