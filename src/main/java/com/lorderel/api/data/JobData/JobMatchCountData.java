/*
 * Wraps the "arrCount" JSON array as a list of JobMatchCountItemData, each pairing a match GUID
 * with a new-job count. The list stays null until it is set or parsed.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobMatchCountData extends ExtensionData implements Serializable {

    @SerializedName("arrCount")
    private ArrayList<JobMatchCountItemData> arrCount; // 職缺數量項目列表

    // 取得職缺數量項目列表
    public ArrayList<JobMatchCountItemData> getArrCount() {
        return arrCount;
    }

    // 設置職缺數量項目列表
    public void setArrCount(ArrayList<JobMatchCountItemData> arrCount) {
        this.arrCount = arrCount;
    }

}
