/*
 * Maps a second-level area node with the same layout as FirstAreaOutput: id from "no", name from
 * "des", and the ThirdAreaOutput entries below it from "n".
 */
package com.lorderel.api.data.TalentData.search_area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecondAreaOutput implements Serializable {

    @SerializedName("no")
    private String id;
    @SerializedName("des")
    private String name;
    /**
     * Gson leaves this null when the node has no "n" key, so callers should check before looping.
     */
    @SerializedName("n")
    private List<ThirdAreaOutput> thirdAreaOutputList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ThirdAreaOutput> getThirdAreaOutputList() {
        return thirdAreaOutputList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThirdAreaOutputList(List<ThirdAreaOutput> thirdAreaOutputList) {
        this.thirdAreaOutputList = thirdAreaOutputList;
    }
}
