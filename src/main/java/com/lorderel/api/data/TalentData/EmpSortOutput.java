/*
 * Gson-mapped output that adds a list of SortEmp entries and a hit count to BaseOutput.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmpSortOutput extends BaseOutput {


    @SerializedName("EmpLists")
    private ArrayList<SortEmp> EmpLists;
    /**
     * A boxed Integer, so it stays null when the JSON has no HitCnt key.
     */
    @SerializedName("HitCnt")
    private Integer HitCnt;

    public ArrayList<SortEmp> getEmpLists() {
        return EmpLists;
    }

}
