/*
 * Maps a second-level category node: "no" and "des" fill id and description, and "n" holds the
 * third-level nodes. It uses the same three-key shape as FirstCategoryOutput one level up.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecondCategoryOutput implements Serializable {

    @SerializedName("des")
    private String description;
    @SerializedName("no")
    private String id;
    /**
     * Null when the JSON node has no "n" key, and an empty list when the array is empty.
     */
    @SerializedName("n")
    private List<ThirdCategoryOutput> thirdCategoryOutputList;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<ThirdCategoryOutput> getThirdCategoryOutputList() {
        return thirdCategoryOutputList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThirdCategoryOutputList(List<ThirdCategoryOutput> thirdCategoryOutputList) {
        this.thirdCategoryOutputList = thirdCategoryOutputList;
    }
}
