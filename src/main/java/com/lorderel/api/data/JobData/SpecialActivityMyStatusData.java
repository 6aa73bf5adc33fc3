/*
 * Maps a per-user activity status reply: an activity code, a tip and a list of missions, each with
 * an id and a completion flag.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpecialActivityMyStatusData extends ExtensionData {

    //活动代号
    @SerializedName("activityID")
    private String activityID = "";


    //活动提醒信息
    @SerializedName("activityTip")
    private String activityTip = "";

    /**
     * Starts empty, so a reply without "mission" yields no missions; isComplete in each entry
     * defaults to false.
     */
    @SerializedName("mission")
    private ArrayList<SpecialActivityMyStatusData.MissionData> mission = new ArrayList<>();

    public static class MissionData {
        //任务代号
        @SerializedName("id")
        private String id = "";

        //任务完成状态 true 已经完成
        @SerializedName("isComplete")
        private boolean isComplete;
    }
}
