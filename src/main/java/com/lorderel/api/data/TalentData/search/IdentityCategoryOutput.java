/*
 * Maps a response whose "Category" array is read into IdentityOutput items, alongside a "Version"
 * string. It does not extend BaseOutput, so no IsSuccess or Msg is parsed here.
 */
package com.lorderel.api.data.TalentData.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IdentityCategoryOutput implements Serializable {

    /**
     * The JSON key is "Category" even though the Java field is named for identities.
     */
    @SerializedName("Category")
    private List<IdentityOutput> identityOutputList;
    @SerializedName("Version")
    private String version;

    public List<IdentityOutput> getIdentityOutputList() {
        return identityOutputList;
    }

    public String getVersion() {
        return version;
    }

    public void setIdentityOutputList(List<IdentityOutput> identityOutputList) {
        this.identityOutputList = identityOutputList;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
