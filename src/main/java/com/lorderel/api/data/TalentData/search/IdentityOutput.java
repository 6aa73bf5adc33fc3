/*
 * A read-only bean with no setters, so only deserialization gives it values.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One identity of the identity category list.
 */
public class IdentityOutput implements Serializable {

    /**
     * Gson fills id from the JSON key no and description from des, not from the Java field names.
     */
    @SerializedName("no")
    private String id;
    @SerializedName("des")
    private String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
