/*
 * Holds one duty entry with its number from "CodeNo", its name from "DutyName" and a list of
 * description lines from "Descript".
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DutySample implements Serializable {

    @SerializedName("CodeNo")
    private int codeNo;

    @SerializedName("DutyName") //職務名稱
    private String dutyName;

    /**
     * The field is named Description while its JSON key is "Descript". The setter stores the same
     * list it receives.
     */
    @SerializedName("Descript") //工作說明
    private List<String> Description;

    public int getCodeNo() {
        return codeNo;
    }

    public List<String> getDescription() {
        return Description;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setCodeNo(int codeNo) {
        this.codeNo = codeNo;
    }

    public void setDescription(List<String> description) {
        Description = description;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }
}
