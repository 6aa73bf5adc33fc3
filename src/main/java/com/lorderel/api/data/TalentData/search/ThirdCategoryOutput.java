/*
 * A read-only leaf bean: with no setters, only Gson's reflection gives it values.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Third (last) level of the category tree.
 */
public class ThirdCategoryOutput implements Serializable {

    /**
     * The JSON key des fills description and no fills id; a key that is absent leaves its field
     * null.
     */
    @SerializedName("des")
    private String description;
    @SerializedName("no")
    private String id;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }
}
