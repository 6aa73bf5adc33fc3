/*
 * Maps one first-level category node: "no" and "des" fill id and description, and "n" holds the
 * child nodes as SecondCategoryOutput. Each level reuses these three keys, so the same shape
 * repeats down to ThirdCategoryOutput.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FirstCategoryOutput implements Serializable {

    @SerializedName("des")
    private String description;
    @SerializedName("no")
    private String id;
    /**
     * Left null by Gson when the node has no "n" key, while an empty array gives an empty list, so
     * check for null before walking the tree.
     */
    @SerializedName("n")
    private List<SecondCategoryOutput> secondCategoryOutputList;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<SecondCategoryOutput> getSecondCategoryOutputList() {
        return secondCategoryOutputList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSecondCategoryOutputList(List<SecondCategoryOutput> secondCategoryOutputList) {
        this.secondCategoryOutputList = secondCategoryOutputList;
    }
}
