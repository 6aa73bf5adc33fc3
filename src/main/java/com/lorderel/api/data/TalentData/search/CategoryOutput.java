/*
 * Holds a parsed category response: "tCode" carries the root of a nested category tree and
 * "Version" a version string. The status and message are inherited from BaseOutput.
 */
package com.lorderel.api.data.TalentData.search;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryOutput extends BaseOutput implements Serializable {

    @SerializedName("tCode")
    private CategoryTCodeOutput categoryTCodeOutput;
    @SerializedName("Version")
    private String version;

    public CategoryTCodeOutput getCategoryTCodeOutput() {
        return categoryTCodeOutput;
    }

    /**
     * Returns 1 whatever value Gson wrote into the inherited isSuccess field, so a success check
     * on this type always sees 1.
     */
    @Override
    public int getIsSuccess() {
        return 1;
    }

    public String getVersion() {
        return version;
    }

    public void setCategoryTCodeOutput(CategoryTCodeOutput categoryTCodeOutput) {
        this.categoryTCodeOutput = categoryTCodeOutput;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
