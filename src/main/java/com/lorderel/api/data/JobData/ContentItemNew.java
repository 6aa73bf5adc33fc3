/*
 * Holds one content entry: a title, body text, a last-change time, an identifier string, three
 * counters and three media strings. It has no logic, so each setter stores its argument as given
 * and each getter returns the stored value. Nothing checks for null or negative counts. Unlike the
 * Serializable classes in this package, it implements no interface and extends nothing.
 */
package com.lorderel.api.data.JobData;

public class ContentItemNew {

    private String title;
    private String content;
    /**
     * A long that stays 0 until setDateChangeLast is called; nothing here converts or checks it.
     */
    private long dateChangeLast;
    private String sn;
    /**
     * The three counters are plain ints that start at 0 and take any value passed to their
     * setters, negative included.
     */
    private int viewedCount;
    private int pressCount;
    private int discussCount;
    private String image;
    private String video;
    private String web;


    public String getContent() {
        return content;
    }

    public long getDateChangeLast() {
        return dateChangeLast;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public String getImage() {
        return image;
    }

    public int getPressCount() {
        return pressCount;
    }

    public String getSn() {
        return sn;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public String getWeb() {
        return web;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateChangeLast(long dateChangeLast) {
        this.dateChangeLast = dateChangeLast;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPressCount(int pressCount) {
        this.pressCount = pressCount;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
