/*
 * Read-only news item holding contents, title, link, a numeric type, aNo and online and offline
 * date strings. With no setters or constructor, the fields keep their Java defaults, null or 0,
 * unless filled reflectively.
 */
package com.lorderel.api.data.TalentData;

public class NewsData {

    public String getContents() {
        return Contents;
    }

    private String Contents;

    public String getDateOffline() {
        return DateOffline;
    }

    public String getDateOnline() {
        return DateOnline;
    }

    public String getLink() {
        return Link;
    }

    public int getNewsType() {
        return NewsType;
    }

    public String getTitle() {
        return Title;
    }

    public int getaNo() {
        return aNo;
    }

    private String DateOffline;
    private String DateOnline;
    private String Link;
    private int NewsType;
    private String Title;
    private int aNo;
}
