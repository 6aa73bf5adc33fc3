/*
 * A read-only bean with no setters; only Gson's reflection fills its fields.
 */
package com.lorderel.api.data.TalentData.search_area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Third (last) level of the area tree.
 */
public class ThirdAreaOutput implements Serializable {

    /**
     * The JSON keys no and des fill id and name; a key that is absent leaves its field null.
     */
    @SerializedName("no")
    private String id;
    @SerializedName("des")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
