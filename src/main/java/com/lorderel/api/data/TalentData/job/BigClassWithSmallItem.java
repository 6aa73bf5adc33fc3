/*
 * Adds to BaseEntity's no and des a list of plain BaseEntity children read from the "n" key,
 * forming the lowest level of the category tree.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BigClassWithSmallItem extends BaseEntity {

    @SerializedName("n")
    private List<BaseEntity> smallItem;

    public BigClassWithSmallItem() {

    }

    public List<BaseEntity> getSmallItem() {
        return smallItem;
    }

    public void setSmallItem(List<BaseEntity> smallItem) {
        this.smallItem = smallItem;
    }

}
