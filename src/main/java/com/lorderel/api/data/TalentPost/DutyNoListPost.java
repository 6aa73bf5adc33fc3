/*
 * Serializable request body whose integer list Gson writes under the JSON key "DutyNo", not under
 * the field name.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DutyNoListPost implements Serializable {

    @SerializedName("DutyNo")
    List<Integer> dutyNoList;

    /**
     * Keeps the given list reference as it is, and a null list stays null.
     */
    public DutyNoListPost(List<Integer> dutyNoList) {
        this.dutyNoList = dutyNoList;
    }

    public List<Integer> getDutyNoList() {
        return dutyNoList;
    }

    public void setDutyNoList(List<Integer> dutyNoList) {
        this.dutyNoList = dutyNoList;
    }
}
