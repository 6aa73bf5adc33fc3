/*
 * Holds a speech-query reply that Gson fills by key; each SupportedApi entry names an API and
 * lists its Param name and value pairs.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SpeechData implements Serializable{

    @SerializedName("Type")
    private int type;

    @SerializedName("Message")
    private String message = "";

    /**
     * Typed as Object because the shape of "ResultList" is not fixed here; Gson builds generic
     * maps, lists, strings or numbers from it, and it is null when the key is absent.
     */
    @SerializedName("ResultList")
    private Object resultList;

    /**
     * Unlike message, keys and supportedApis have no initializer, so both are null rather than
     * empty when their keys are missing.
     */
    @SerializedName("Key")
    private ArrayList<String> keys;

    @SerializedName("supportedApi")
    private ArrayList<SupportedApi> supportedApis;

    public int getType() {
        return type;
    }

    public String getMessage(){
        return message;
    }

    public Object getResultList() {
        return resultList;
    }

    public ArrayList<String> getKeys() {
        return keys;
    }

    public ArrayList<SupportedApi> getSupportedApis() {
        return supportedApis;
    }

    public static class SupportedApi{
        @SerializedName("apiName")
        private String name = "";

        @SerializedName("Param")
        private ArrayList<Param> params;

        public String getName() {
            return name;
        }

        public ArrayList<Param> getParams() {
            return params;
        }
    }

    public static class Param{
        @SerializedName("ParamName")
        private String name = "";

        @SerializedName("ParamVal")
        private String value = "";

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
