/*
 * Holds one system activity notice parsed from JSON: type, logo, title, content, time, a unique
 * ID, an extend string and a list of action entries. It is Serializable, and an isLocalRead flag
 * tracks read state on the object.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemActData implements Serializable {
    @SerializedName("Type")
    private String Type;
    @SerializedName("Logo")
    private String Logo;
    @SerializedName("Title")
    private String Title;
    @SerializedName("Content")
    private String Content;
    @SerializedName("Time")
    private String Time;
    @SerializedName("UniqeID")
    private String UniqeID;
    @SerializedName("extend")
    private String extend;
    /**
     * List of DeclarationData.action entries from the "action" key; it has no initializer, so it
     * is null rather than empty when the key is absent.
     */
    @SerializedName("action")
    private ArrayList<DeclarationData.action> actions;
    /**
     * Starts false and changes through setLocalRead among the shown methods; it has no annotation,
     * so Gson matches it by field name.
     */
    private boolean isLocalRead;

    public ArrayList<DeclarationData.action> getActions() {
        return actions;
    }

    public String getContent() {
        return Content;
    }

    public String getExtend() {
        return extend;
    }

    public String getLogo() {
        return Logo;
    }

    public String getTime() {
        return Time;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getUniqeID() {
        return UniqeID;
    }

    public boolean isLocalRead() {
        return isLocalRead;
    }

    public void setLocalRead(boolean localRead) {
        isLocalRead = localRead;
    }
}
