/*
 * Same shape as License: one list of BigClassWithSubClass entries under the JSON key n, held by
 * EmpLayoutOutput as trainingSchool; the getter returns the stored list itself.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchoolCategory implements Serializable {
    @SerializedName("n")
    private List<BigClassWithSubClass> bigClassWithSubClassList;

    public List<BigClassWithSubClass> getBigClassWithSubClassList() {
        return bigClassWithSubClassList;
    }

    public void setBigClassWithSubClassList(List<BigClassWithSubClass> bigClassWithSubClassList) {
        this.bigClassWithSubClassList = bigClassWithSubClassList;
    }
}
