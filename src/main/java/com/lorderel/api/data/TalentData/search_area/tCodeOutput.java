/*
 * Root of the area tree read from "tCode". Its "n" array becomes the first-level area list,
 * parallel to CategoryTCodeOutput for categories.
 */
package com.lorderel.api.data.TalentData.search_area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class tCodeOutput implements Serializable {

    @SerializedName("n")
    private List<FirstAreaOutput> firstAreaOutputList;

    public List<FirstAreaOutput> getFirstAreaOutputList() {
        return firstAreaOutputList;
    }

    public void setFirstAreaOutputList(List<FirstAreaOutput> firstAreaOutputList) {
        this.firstAreaOutputList = firstAreaOutputList;
    }
}
