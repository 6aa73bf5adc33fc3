/*
 * Version-check payload carrying a version string, a display version name, a url, a message and a
 * Bounce flag, with the strings defaulting to "" and the flag to false.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionData implements Serializable {

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Parses version with Integer.valueOf on every call; the "" default, any non-numeric text and
     * any number outside int range all throw NumberFormatException.
     */
    public int getVersionInt(){return Integer.valueOf(version);}

    public String getVersionName() {return versionName;}

    @SerializedName("version")
    private String version = "";
    @SerializedName("versionName")
    private String versionName = "";
    @SerializedName("url")
    private String url = "";
    @SerializedName("msg")
    private String msg = "";
    @SerializedName("Bounce")
    private boolean isBounce = false;

    private int versionInt;

    public boolean isBounce() {
        return isBounce;
    }

    public void setBounce(boolean bounce) {
        isBounce = bounce;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
