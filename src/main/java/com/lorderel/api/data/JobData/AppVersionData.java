/*
 * Holds an app version check result: the newest version string, an integer update status and an
 * update URL, each with a plain getter and setter. The class is marked deprecated.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Deprecated
public class AppVersionData implements Serializable {

    @SerializedName("newVersion")
    private String newVersion;

    /**
     * Stored as a bare int, and nothing here defines what each value means.
     */
    @SerializedName("updateStatus")
    private int updateStatus;

    @SerializedName("updateUrl")
    private String updateUrl;

    //=========================================================
    // [START] GETTER
    //=========================================================
    public String getNewVerion(){

        // The getter and setter spell the name NewVerion, unlike the field newVersion and its JSON
        // key.
        return newVersion;
    }

    public int getUpdateStatus(){

        return updateStatus;
    }

    public String getUpdateUrl(){

      return updateUrl;
    };

    //=========================================================
    // [END] GETTER
    //=========================================================

    //=========================================================
    // [START] SETTER
    //=========================================================
    public void setNewVerion(String verion){

        this.newVersion = verion;
    }

    public void setUpdateStatus(int status){

        this.updateStatus = status;

    }

    public void setUpdateUrl(String updateUrl){

        this.updateUrl = updateUrl;
    }


    //=========================================================
    // [END] SETTER
    //=========================================================

}
