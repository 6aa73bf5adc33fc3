/*
 * Gson holder for one list of BigClassWithSubClass entries read from the JSON key n;
 * EmpLayoutOutput keeps it as tCodeCertify, and an absent key leaves the list null.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class License implements Serializable {
    @SerializedName("n")
    private List<BigClassWithSubClass> bigClassWithSubClassList;

    public List<BigClassWithSubClass> getBigClassWithSubClassList() {
        return bigClassWithSubClassList;
    }

    public void setBigClassWithSubClassList(List<BigClassWithSubClass> bigClassWithSubClassList) {
        this.bigClassWithSubClassList = bigClassWithSubClassList;
    }
}
