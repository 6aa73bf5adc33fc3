/*
 * Forms the top of a three-level tree. Here "n" holds BigClassWithSubClass items, each of their
 * "n" lists holds BigClassWithSmallItem items, and each of those "n" lists holds BaseEntity
 * leaves.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ComputerSkill implements Serializable{

    @SerializedName("n")
    private List<BigClassWithSubClass> bigClassWithSubClassList;

    public ComputerSkill(){

    }

    public List<BigClassWithSubClass> getBigClassWithSubClassList() {
        return bigClassWithSubClassList;
    }

    public void setBigClassWithSubClassList(List<BigClassWithSubClass> bigClassWithSubClassList) {
        this.bigClassWithSubClassList = bigClassWithSubClassList;
    }
}
