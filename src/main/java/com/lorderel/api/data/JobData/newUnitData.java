/*
 * Wraps a list of newUnitItem entries, mapped from the input key "list" into jobSupplyMain and
 * exposed through getList and setList. It also keeps a local version that reads -999 until
 * setVersion runs.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class newUnitData extends ExtensionData implements Serializable {
    private int version = -999;

    public ArrayList<newUnitItem> getList() {
        return jobSupplyMain;
    }

    @SerializedName("list")
    private ArrayList<newUnitItem> jobSupplyMain;



    public void setList(ArrayList<newUnitItem> jobSupplyMain) {
        this.jobSupplyMain = jobSupplyMain;
    }

    public void setVersion(int version) {
        this.version = version;
    }
    public int getVersion() {
        return version;
    }
}
