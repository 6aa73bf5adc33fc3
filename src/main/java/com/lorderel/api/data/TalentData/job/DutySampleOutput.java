/*
 * Wraps the list of DutySample entries under the "DutySample" key. The list is null if the key is
 * absent, and the getter returns the stored list itself.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DutySampleOutput implements Serializable {

    @SerializedName("DutySample")
    private List<DutySample> dutySampleList;

    public List<DutySample> getDutySampleList() {
        return dutySampleList;
    }

    public void setDutySampleList(List<DutySample> dutySampleList) {
        this.dutySampleList = dutySampleList;
    }
}
