package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of a talent option type (code and name).
 */
public class TypeCategory implements Serializable {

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
