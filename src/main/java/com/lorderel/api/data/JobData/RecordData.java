/*
 * Holds a snapshot id and a list of Deliver entries read by Gson. Each entry has a delivery time,
 * a viewed number and a view message, all exposed through getters only.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecordData{

    @SerializedName("SnapshotGuid")
    private String SnapshotGuid = "";
    /**
     * Unlike the strings here, the list has no initializer, so getDeliver returns null when
     * nothing fills it. Check for null before iterating.
     */
    @SerializedName("Deliver")
    private ArrayList<Deliver> Deliver;

    public String getSnapshotGuid() {
        return SnapshotGuid;
    }

    public class Deliver{

        @SerializedName("DeliverTime")
        private String DeliverTime = "";
        /**
         * viewed is an int, so it reads 0 when no value is set.
         */
        @SerializedName("viewed")
        private int viewed;
        @SerializedName("viewMsg")
        private String viewMsg = "";

        public String getViewMsg() {
            return viewMsg;
        }

        public int getViewed() {
            return viewed;
        }

        public String getDeliverTime() {
            return DeliverTime;
        }
    }

    public ArrayList<Deliver> getDeliver() {
        return Deliver;
    }

}
