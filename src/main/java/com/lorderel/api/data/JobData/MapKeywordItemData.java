package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * A map keyword search kept in the search history: the keyword, the place and when it was searched.
 */
public class MapKeywordItemData implements Serializable {
    private String keyword;
    private String lat;
    private String lng;
    private long time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
