/*
 * Holds a reply with a code, a count, a message and a list of company rows, each row a nested List
 * object. Gson matches the rows' snake_case fields by name, except handpickedUrl, which takes the
 * HandpickedUrl key. handpickedUrl is the only field that can be set after parsing; the rest are
 * read through getters only.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyListData implements Serializable {

    private int code;

    private int count;

    /**
     * Inside this file, List means the nested class below rather than java.util.List, so
     * ArrayList<List> holds company rows.
     */
    private ArrayList<List> list;

    private String message;
    
    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<List> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public static class List implements Serializable {
        private String corp_id;

        private String corp_name;

        private boolean is_read;
        private String intro;
        private String people;
        private String capital;
        private int job_number;

        /**
         * category and area hold Integer codes as given in the JSON, and icon reuses
         * JobListData.Data.Icon. All three are null when their key is absent.
         */
        private ArrayList<Integer> category;
        private ArrayList<Integer> area;
        private ArrayList<JobListData.Data.Icon> icon;

        private boolean happy_corp;
        private String image_url;

        @SerializedName("HandpickedUrl")
        private String handpickedUrl;

        public ArrayList<Integer> getArea() {
            return area;
        }

        public String getCapital() {
            return capital;
        }

        public ArrayList<Integer> getCategory() {
            return category;
        }

        public String getCorp_id() {
            return corp_id;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public String getHandpickedUrl() {
            return handpickedUrl;
        }

        public ArrayList<JobListData.Data.Icon> getIcon() {
            return icon;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getIntro() {
            return intro;
        }

        public int getJob_number() {
            return job_number;
        }

        public String getPeople() {
            return people;
        }

        public boolean isHappy_corp() {
            return happy_corp;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setHandpickedUrl(String handpickedUrl) {
            this.handpickedUrl = handpickedUrl;
        }
    }
}
