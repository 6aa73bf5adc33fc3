/*
 * Top of the area response: "tCode" holds the tree root and "Version" a version string. It does
 * not extend BaseOutput, so it carries no IsSuccess or Msg.
 */
package com.lorderel.api.data.TalentData.search_area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class tCodeCityOutput implements Serializable {

    /**
     * The field shares the name of its type, tCodeOutput, while the accessors use the TCode
     * spelling.
     */
    @SerializedName("tCode")
    private tCodeOutput tCodeOutput;
    @SerializedName("Version")
    private String version;

    public tCodeOutput getTCode() {
        return tCodeOutput;
    }

    public String getVersion() {
        return version;
    }

    public void setTCode(tCodeOutput tCode) {
        tCodeOutput = tCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
