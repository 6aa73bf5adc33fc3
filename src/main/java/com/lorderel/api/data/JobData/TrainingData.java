/*
 * Holds three lists of training entries, for banners, courses and schemes, each entry a title,
 * image and web string, plus a version number. All fields have setters, so the object can be
 * filled from JSON or built up in code.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrainingData extends ExtensionData {
    /**
     * The lists have no initializer and are null until parsed or set.
     */
    @SerializedName("bannerList")
    private ArrayList<TrainingItem> bannerList;
    @SerializedName("courseList")
    private ArrayList<TrainingItem> courseList;
    @SerializedName("schemeList")
    private ArrayList<TrainingItem> schemeList;

    private int version = -999;

    public TrainingData() {
    }

    public ArrayList<TrainingData.TrainingItem> getBannerList() {
        return bannerList;
    }

    public ArrayList<TrainingData.TrainingItem> getCourseList() {
        return courseList;
    }

    public ArrayList<TrainingData.TrainingItem> getSchemeList() {
        return schemeList;
    }

    public int getVersion() {
        return version;
    }

    public void setBannerList(ArrayList<TrainingData.TrainingItem> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCourseList(ArrayList<TrainingData.TrainingItem> courseList) {
        this.courseList = courseList;
    }

    public void setSchemeList(ArrayList<TrainingData.TrainingItem> schemeList) {
        this.schemeList = schemeList;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * An inner rather than static class, so each TrainingItem belongs to an enclosing TrainingData
     * instance; its three strings are null until set.
     */
    public class TrainingItem {
        private String title;
        private String image;
        private String web;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb() {
            return web;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeb(String web) {
            this.web = web;
        }
    }
}
