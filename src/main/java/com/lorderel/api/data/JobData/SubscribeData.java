/*
 * Holds one subscription entry with type, title, position IDs, update time and a count. These are
 * filled from JSON keys or all at once by setData, and a read flag sits beside them.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

public class SubscribeData {
    @SerializedName("Type")
    private String Type;
    @SerializedName("Title")
    private String Title;
    @SerializedName("PositionIDs")
    private String PositionIDs;
    @SerializedName("UpdateTime")
    private String UpdateTime;
    @SerializedName("TotalCount")
    private int TotalCount;
    private boolean isRead = false;

    public String getPositionIDs() {
        return PositionIDs;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public String getType() {
        return Type;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Overwrites all five data fields in one call and leaves isRead untouched, so a reused entry
     * keeps its read state.
     */
    public void setData(String type, String title, String positionIDs, String updateTime, int totalCount) {
        Type = type;
        Title = title;
        PositionIDs = positionIDs;
        UpdateTime = updateTime;
        TotalCount = totalCount;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
