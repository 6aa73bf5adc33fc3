/*
 * Gson-mapped hot-key entry with a name, a type string and a list of ExtData items. clone makes a
 * shallow copy, so the clone shares the ext list and its items with the original.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalHotKeyData implements Serializable, Cloneable {

    @SerializedName("keyName")
    private String keyName;

    @SerializedName("type")
    private String type;

    @SerializedName("ext")
    private ArrayList<ExtData> ext;

    /**
     * Object.clone copies the fields one by one. Since the class implements Cloneable, the catch
     * branch is not reached there, and it is turned into an AssertionError.
     */
    @Override
    public PersonalHotKeyData clone() throws CloneNotSupportedException {
        try {
            return (PersonalHotKeyData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }


    /**
     * An inner, non-static class, so each instance keeps a reference to its enclosing
     * PersonalHotKeyData. Its four strings have getters only.
     */
    public class ExtData implements Serializable {
        @SerializedName("parameter")
        private String parameter;

        @SerializedName("url")
        private String url;

        @SerializedName("keyID")
        private String keyID;

        @SerializedName("data")
        private String data;

        public String getData() {
            return data;
        }

        public String getKeyID() {
            return keyID;
        }

        public String getParameter() {
            return parameter;
        }

        public String getUrl() {
            return url;
        }

    }


    public String getKeyName() {
        return keyName;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list, which is also shared with any clone of this object.
     */
    public ArrayList<ExtData> getExt() {
        return ext;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
