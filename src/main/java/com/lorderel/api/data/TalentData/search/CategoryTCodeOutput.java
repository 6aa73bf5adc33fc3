/*
 * Wraps the JSON object under "tCode" in a category response. Its "n" array becomes the
 * first-level category list, and each level below nests further through the same "n" key.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryTCodeOutput {

    @SerializedName("n")
    private List<FirstCategoryOutput> firstCategoryOutputList;

    public List<FirstCategoryOutput> getFirstCategoryOutputList() {
        return firstCategoryOutputList;
    }

    public void setFirstCategoryOutputList(List<FirstCategoryOutput> firstCategoryOutputList) {
        this.firstCategoryOutputList = firstCategoryOutputList;
    }
}
