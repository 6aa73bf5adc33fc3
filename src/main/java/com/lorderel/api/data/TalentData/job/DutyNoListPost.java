/*
 * Wraps a list of integers that Gson writes and reads under the "DutyNo" key.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DutyNoListPost  implements Serializable {

    @SerializedName("DutyNo")
    List<Integer> dutyNoList;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up here.
     */
    public DutyNoListPost(List<Integer> dutyNoList){
        this.dutyNoList = dutyNoList;
    }

    public List<Integer> getDutyNoList() {
        return dutyNoList;
    }

    public void setDutyNoList(List<Integer> dutyNoList) {
        this.dutyNoList = dutyNoList;
    }
}
