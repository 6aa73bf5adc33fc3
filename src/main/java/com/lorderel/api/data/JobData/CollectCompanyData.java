/*
 * Describes one collected company as a list row: identity and logo, trade and district,
 * timestamps, counters and a set of boolean badges, all mapped from JSON keys through
 * @SerializedName. Most values can only be read after deserialization. Setters exist only for the
 * view time, the handpicked URL, the new-position and read flags, and three flags with no JSON key
 * (Collected, isRead, Select) that hold local list state.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectCompanyData extends ExtensionData implements Serializable {

    @SerializedName("CollectTime")
    private String CollectTime;

    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("CompanyName")
    private String CompanyName;

    @SerializedName("CompanyLogo")
    private String CompanyLogo;

    @SerializedName("HandpickedUrl")
    private String handpickedUrl;

    @SerializedName("ViewedTime")
    private String ViewedTime;

    @SerializedName("Trade")
    private String Trade;

    @SerializedName("District")
    private String District;

    @SerializedName("UpdateTime")
    private String UpdateTime;

    /**
     * TotalCount, UnReadCount and ListCount hold 0 unless the response supplies them; they have no
     * setters.
     */
    @SerializedName("TotalCount")
    private int TotalCount;

    @SerializedName("UnReadCount")
    private int UnReadCount;

    @SerializedName("ListCount")
    private int ListCount;

    @SerializedName("Top")
    private boolean Top;

    @SerializedName("Ltd")
    private boolean Ltd;

    @SerializedName("Science")
    private boolean Science;

    @SerializedName("Foreign")
    private boolean Foreign;

    @SerializedName("NewPosition")
    private boolean NewPosition;

    @SerializedName("Happiness")
    private boolean Happiness;

    @SerializedName("Valid")
    private boolean Valid;

    /**
     * Readed and isRead are separate fields. setReaded and isReaded touch this JSON-mapped one,
     * while setRead and isRead touch the local one, so updating one leaves the other unchanged.
     */
    @SerializedName("Readed")
    private boolean Readed;

    /**
     * Has no JSON key and stays false until setCollected runs, so it reflects state set by callers
     * rather than anything in the response.
     */
    private boolean Collected;

    private boolean isRead;

    /**
     * Selection state for the list row, false by default and changed only through setSelect.
     */
    private boolean Select;

    public String getCollectTime() {
        return CollectTime;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getDistrict() {
        return District;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public int getListCount() {
        return ListCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public String getTrade() {
        return Trade;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getViewedTime() {
        return ViewedTime;
    }

    public boolean isCollected() {
        return Collected;
    }

    public boolean isForeign() {
        return Foreign;
    }

    public boolean isHappiness() {
        return Happiness;
    }

    public boolean isLtd() {
        return Ltd;
    }

    public boolean isNewPosition() {
        return NewPosition;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isReaded() {
        return Readed;
    }

    public boolean isScience() {
        return Science;
    }

    public boolean isSelect() {
        return Select;
    }

    public boolean isTop() {
        return Top;
    }

    public boolean isValid() {
        return Valid;
    }

    public void setCollected(boolean collected) {
        Collected = collected;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public void setNewPosition(boolean newPosition) {
        NewPosition = newPosition;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setReaded(boolean readed) {
        Readed = readed;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    public void setViewedTime(String viewedTime) {
        ViewedTime = viewedTime;
    }
}
