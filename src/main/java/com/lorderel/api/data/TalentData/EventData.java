/*
 * Read-only holder of one event's title, link and online and offline date strings; with no setters
 * or constructor, every field stays null unless filled reflectively.
 */
package com.lorderel.api.data.TalentData;

public class EventData {

    private String DateOffline;
    private String DateOnline;
    private String Link;
    private String Title;

    public String getDateOffline() {
        return DateOffline;
    }

    public String getDateOnline() {
        return DateOnline;
    }

    public String getLink() {
        return Link;
    }

    public String getTitle() {
        return Title;
    }
}
