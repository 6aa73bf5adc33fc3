/*
 * Holds one recommendation entry read by Gson: a page name, content, title, web string, two image
 * strings, a push flag, a login flag, a deadline and a time stamp. Most fields have getter and
 * setter pairs. AppPageName and login have getters only, so only deserialization or the field
 * defaults give them a value.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

public class RecommendData extends ExtensionData {
    /**
     * No setter exists for AppPageName, so it stays null unless the JSON carries the key.
     */
    @SerializedName("AppPageName")
    private String AppPageName;
    @SerializedName("content")
    private String content;
    /**
     * deadline and timeStamp are boxed Long, so they stay null when the JSON lacks the key.
     * Unboxing them, as in long d = getDeadline(), then throws NullPointerException.
     */
    @SerializedName("deadline")
    private Long deadline;
    @SerializedName("imageL")
    private String imageL;
    @SerializedName("imageS")
    private String imageS;
    /**
     * push is a boxed Boolean with the same null rule, so test it against null before using it in
     * a condition.
     */
    @SerializedName("push")
    private Boolean push;
    @SerializedName("timeStamp")
    private Long timeStamp;
    @SerializedName("title")
    private String title;
    /**
     * login is a primitive, so a missing key reads as false, unlike push, which reads as null.
     */
    @SerializedName("login")
    private boolean login;
    @SerializedName("web")
    private String web;

    public String getAppPageName() {
        return AppPageName;
    }

    public String getContent() {
        return content;
    }

    public Long getDeadline() {
        return deadline;
    }

    public String getImageL() {
        return imageL;
    }

    public String getImageS() {
        return imageS;
    }

    public Boolean getPush() {
        return push;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLogin(){
        return login;
    }

    public String getWeb() {
        return web;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public void setImageL(String imageL) {
        this.imageL = imageL;
    }

    public void setImageS(String imageS) {
        this.imageS = imageS;
    }

    public void setPush(Boolean push) {
        this.push = push;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
