/*
 * Response model with a SortEmp list and two counts, read from the keys "EmpLists", "OpenedCnt"
 * and "SetUpdateCnt". The counts are Integer, so a missing key leaves null rather than 0.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.SortEmp;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 設定是否願意接受小幫手協助新增異動 output
 */
public class EmpUpdateOutput extends BaseOutput {

    @SerializedName("EmpLists")
    private ArrayList<SortEmp> EmpLists;

    @SerializedName("OpenedCnt")
    private Integer OpenedCnt;

    @SerializedName("SetUpdateCnt")
    private Integer SetUpdateCnt;
}
