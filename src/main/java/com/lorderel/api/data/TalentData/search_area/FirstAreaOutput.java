/*
 * Maps one top-level area node in the tree under tCodeOutput: "no" becomes id, "des" becomes name,
 * and "n" holds the SecondAreaOutput children.
 */
package com.lorderel.api.data.TalentData.search_area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FirstAreaOutput implements Serializable {

    @SerializedName("no")
    private String id;
    /**
     * The category classes map "des" to a field called description, while here the same key fills
     * name.
     */
    @SerializedName("des")
    private String name;
    /**
     * Null if the JSON node omits "n", so check before iterating.
     */
    @SerializedName("n")
    private List<SecondAreaOutput> secondAreaOutputList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SecondAreaOutput> getSecondAreaOutputList() {
        return secondAreaOutputList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondAreaOutputList(List<SecondAreaOutput> secondAreaOutputList) {
        this.secondAreaOutputList = secondAreaOutputList;
    }
}
