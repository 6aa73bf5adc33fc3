/*
 * Adds to BaseEntity's no and des a list of BigClassWithSmallItem children, also read from the "n"
 * key, forming the middle level of the tree.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BigClassWithSubClass extends BaseEntity implements Serializable {

    /**
     * Gson picks the element type from this field's declared type, so the same "n" key yields a
     * different class at each level.
     */
    @SerializedName("n")
    private List<BigClassWithSmallItem> bigClassWithSmallItemList;

    public BigClassWithSubClass() {

    }

    public List<BigClassWithSmallItem> getBigClassWithSmallItemList() {
        return bigClassWithSmallItemList;
    }

    public void setBigClassWithSmallItemList(List<BigClassWithSmallItem> bigClassWithSmallItemList) {
        this.bigClassWithSmallItemList = bigClassWithSmallItemList;
    }
}
