/*
 * Models one recommendation block parsed from JSON by Gson, with each annotated field taking the
 * value of its named key. Two lists of HomeRecommendFilterData, clist and dlist, sit alongside
 * text fields and two flags. Every mapped field has a plain getter and setter with no checks or
 * copying, so callers share the list instances the object holds.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRecommendItem implements Serializable {
    /**
     * clist and dlist stay null when their keys are absent, so test them for null before
     * iterating.
     */
    @SerializedName("clist")
    private ArrayList<HomeRecommendFilterData> clist;
    @SerializedName("data")
    private String data;
    @SerializedName("dlist")
    private ArrayList<HomeRecommendFilterData> dlist;
    /**
     * These are primitive booleans, so a missing "login" or "ptag" key reads as false.
     */
    @SerializedName("login")
    private boolean login;
    @SerializedName("ptag")
    private boolean ptag;
    @SerializedName("tag")
    private String tag;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    private int totalCount;

    public ArrayList<HomeRecommendFilterData> getClist() {
        return this.clist;
    }

    public String getData() {
        return this.data;
    }

    public ArrayList<HomeRecommendFilterData> getDlist() {
        return this.dlist;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public boolean isLogin() {
        return this.login;
    }

    public boolean isPtag() {
        return this.ptag;
    }

    public void setClist(ArrayList<HomeRecommendFilterData> clist) {
        this.clist = clist;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDlist(ArrayList<HomeRecommendFilterData> dlist) {
        this.dlist = dlist;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setPtag(boolean ptag) {
        this.ptag = ptag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
