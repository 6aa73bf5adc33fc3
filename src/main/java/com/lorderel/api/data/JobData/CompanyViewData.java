/*
 * Describes one company in a listing: its name, number, image, city, trade, capital, headcount,
 * job count and several flags. Most fields map to JSON keys with their own names, while
 * "HandpickedUrl" and "readed" are mapped through annotations. Setters exist only for collected,
 * read, selected, valid and the handpicked URL, which callers may change locally after parsing.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyViewData implements Serializable {
    private String capital;
    private String city;
    /**
     * collect_status and Collected are separate fields: collect_status has no setter, and
     * setCollected changes only Collected, so updating one never updates the other.
     */
    private boolean collect_status;
    private String date_in;
    private int job_count;
    private String organ_img;
    private String organ_name;
    private String organ_no;
    /**
     * people_count is a String while job_count is an int, so the two need different handling.
     */
    private String people_count;
    private int row_num;
    private String sid;
    private String trade;
    private boolean valid;
    private boolean job_url;

    @SerializedName("HandpickedUrl")
    private String handpickedUrl;

    @SerializedName("readed")
    private boolean isRead;

    /**
     * Select and Collected have no annotation, so under Gson's default naming they match the
     * capitalised keys "Select" and "Collected"; both default to false.
     */
    private boolean Select;

    private boolean Collected;

    public String getCapital() {
        return capital;
    }

    public String getCity() {
        return city;
    }

    public String getDate_in() {
        return date_in;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public int getJob_count() {
        return job_count;
    }

    public String getOrgan_img() {
        return organ_img;
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public String getOrgan_no() {
        return organ_no;
    }

    public String getPeople_count() {
        return people_count;
    }

    public int getRow_num() {
        return row_num;
    }

    public String getSid() {
        return sid;
    }

    public String getTrade() {
        return trade;
    }

    public boolean isCollect_status() {
        return collect_status;
    }

    public boolean isCollected() {
        return Collected;
    }

    public boolean isJob_url() {
        return job_url;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSelect() {
        return Select;
    }

    public boolean isValid() {
        return valid;
    }


    public void setCollected(boolean collected) {
        Collected = collected;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
