/*
 * Adds a list of feature strings, read from the JSON key FeatureLists, to BaseOutput.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeatureInfoOutput extends BaseOutput implements Serializable {


    /**
     * The field name differs in case from the key, so this annotation is what binds the two.
     */
    @SerializedName("FeatureLists")
    private ArrayList<String> featurelists;

    public ArrayList<String> getFeaturelists() {
        return featurelists;
    }
}
