/*
 * Response model whose DutyData list Gson reads from the JSON key "DutyLists"; the list is null if
 * the key is missing.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmpDutyOutput extends BaseOutput {
    @SerializedName("DutyLists")
    private ArrayList<DutyData> dutyList;

    public ArrayList<DutyData> getDutyList() {
        return dutyList;
    }
}
