/*
 * Gson-mapped model of grouped link lists with four sections: utilize, analyze, examine and
 * program. Each section pairs a title with its items, and the utilize section nests a Utilize
 * object that itself holds a search list and an others list. Every entry in any of these lists is
 * a ListItem carrying a title, content, web, image and a login flag. All mapped fields have both
 * getters and setters, so an instance can be filled by deserialization or assembled in code.
 * version is separate state that is not annotated and has its own -999 default.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/* 實用有關資料 */

public class UsefullyData extends ExtensionData {
    @SerializedName("utilizeTitle")
    private String utilizeTitle;
    @SerializedName("utilizeList")
    private Utilize utilizeList;
    @SerializedName("analyzeTitle")
    private String analyzeTitle;
    @SerializedName("analyzeList")
    private ArrayList<ListItem> analyzeList;
    @SerializedName("examineTitle")
    private String examineTitle;
    @SerializedName("examineList")
    private ArrayList<ListItem> examineList;
    @SerializedName("programTitle")
    private String programTitle;
    @SerializedName("programList")
    private ArrayList<ListItem> programList;

    /**
     * Reads -999 until setVersion assigns a value; no other method here changes it.
     */
    private int version = -999;


    public String getUtilizeTitle() {
        return utilizeTitle;
    }

    public Utilize getUtilizeList() {
        return utilizeList;
    }

    public String getAnalyzeTitle() {
        return analyzeTitle;
    }

    public ArrayList<ListItem> getAnalyzeList() {
        return analyzeList;
    }

    public String getExamineTitle() {
        return examineTitle;
    }

    public ArrayList<ListItem> getExamineList() {
        return examineList;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public ArrayList<ListItem> getProgramList() {
        return programList;
    }


    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setUtilizeTitle(String utilizeTitle) {
        this.utilizeTitle = utilizeTitle;
    }

    public void setUtilizeList(Utilize utilizeList) {
        this.utilizeList = utilizeList;
    }

    public void setAnalyzeTitle(String analyzeTitle) {
        this.analyzeTitle = analyzeTitle;
    }

    public void setAnalyzeList(ArrayList<ListItem> analyzeList) {
        this.analyzeList = analyzeList;
    }

    public void setExamineTitle(String examineTitle) {
        this.examineTitle = examineTitle;
    }

    public void setExamineList(ArrayList<ListItem> examineList) {
        this.examineList = examineList;
    }


    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public void setProgramList(ArrayList<ListItem> programList) {
        this.programList = programList;
    }

    /**
     * Non-static inner class, so every ListItem is bound to an enclosing UsefullyData instance,
     * and code outside must create one through it, as outer.new ListItem().
     */
    public class ListItem {



        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb() {
            return web;
        }


        public void setContent(String content) {
            this.content = content;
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

        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("web")
        private String web;
        @SerializedName("image")
        private String image;
        /**
         * Reads false unless set, since false is also the zero value of boolean, so an item whose
         * input lacks the "login" key reads false.
         */
        @SerializedName("login")
        private boolean login = false;

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }
    }

    /**
     * Also a non-static inner class; it groups a search title with searchUnit items and an others
     * title with othersUnit items, and both lists reuse ListItem.
     */
    public class Utilize {
        @SerializedName("searchTitle")
        private String searchTitle;

        public String getSearchTitle() {
            return searchTitle;
        }

        public ArrayList<ListItem> getSearchUnit() {
            return searchUnit;
        }

        public String getOthersTitle() {
            return othersTitle;
        }

        public ArrayList<ListItem> getOthersUnit() {
            return othersUnit;
        }


        public void setSearchTitle(String searchTitle) {
            this.searchTitle = searchTitle;
        }

        public void setSearchUnit(ArrayList<ListItem> searchUnit) {
            this.searchUnit = searchUnit;
        }

        public void setOthersTitle(String othersTitle) {
            this.othersTitle = othersTitle;
        }

        public void setOthersUnit(ArrayList<ListItem> othersUnit) {
            this.othersUnit = othersUnit;
        }

        /**
         * Both lists start null, so an instance built in code returns null from getSearchUnit and
         * getOthersUnit until the setters run.
         */
        @SerializedName("searchUnit")
        private ArrayList<ListItem> searchUnit;
        @SerializedName("othersTitle")
        private String othersTitle;
        @SerializedName("othersUnit")
        private ArrayList<ListItem> othersUnit;


    }

}
