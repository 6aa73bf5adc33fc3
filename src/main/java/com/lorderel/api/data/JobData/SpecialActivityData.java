/*
 * Describes the special-activity JSON reply as a tree that Gson fills by the @SerializedName keys.
 * The top level is a list of activities under "Result", each activity holds missions under
 * "mission", and each mission holds images under "missionImg". Every level is a top-level or
 * static class with a no-argument constructor, so field initializers run first. Any key absent
 * from the JSON therefore leaves the empty string, 0 or empty list in place. Readers walk down the
 * tree through getters alone.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpecialActivityData extends ExtensionData {

    /**
     * Starts as an empty list, so a reply without a "Result" key yields no activities rather than
     * null; an explicit JSON null would still replace it.
     */
    @SerializedName("Result")
    private ArrayList<ResultData> Result = new ArrayList<>();

    public SpecialActivityData() {
    }

    /**
     * Returns the field itself rather than a copy, so adding or removing entries changes this
     * object's list.
     */
    public ArrayList<ResultData> getResult() {
        return Result;
    }

    /**
     * One activity entry; sid has no initializer and reads 0 when its key is absent.
     */
    public static class ResultData {
        @SerializedName("sid")
        private int sid;

        @SerializedName("title")
        private String title = "";

        @SerializedName("content")
        private String content = "";

        @SerializedName("banner")
        private String banner = "";

        @SerializedName("bannerUrl")
        private String bannerUrl = "";

        /**
         * Start and end dates stay as the raw strings from the reply; no parsing or range check
         * happens here.
         */
        @SerializedName("sdate")
        private String sdate = "";

        @SerializedName("edate")
        private String edate = "";

        /**
         * Kept as the raw integer from "has_signup", 0 when absent, alongside the text held in
         * has_signup_msg.
         */
        @SerializedName("has_signup")
        private int has_signup = 0;

        @SerializedName("has_signup_msg")
        private String has_signup_msg = "";

        @SerializedName("mission")
        private ArrayList<Struct> mission = new ArrayList<>();

        public String getBanner() {
            return banner;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getContent() {
            return content;
        }

        public String getEdate() {
            return edate;
        }

        public int getHas_signup() {
            return has_signup;
        }

        public String getHas_signup_msg() {
            return has_signup_msg;
        }

        /**
         * Like getResult, this hands out the live mission list, so callers share it with this
         * entry.
         */
        public ArrayList<Struct> getMission() {
            return mission;
        }

        public String getSdate() {
            return sdate;
        }

        public int getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        /**
         * One mission inside an activity. Every int starts at 0 and every String at the empty
         * string. The keys mix styles: "user_status" maps to userStatus, while "user_clickCount"
         * keeps its underscore in the field name.
         */
        public static class Struct {
            @SerializedName("id")
            private int id;

            @SerializedName("user_status")
            private int userStatus = 0;

            @SerializedName("status")
            private int status = 0;

            @SerializedName("type")
            private int type = 0;

            @SerializedName("title")
            private String title = "";

            @SerializedName("content")
            private String content = "";

            @SerializedName("img")
            private String img = "";

            @SerializedName("url")
            private String url = "";

            @SerializedName("action")
            private String action = "";

            @SerializedName("completeStatus")
            private int completeStatus = 0;

            @SerializedName("user_clickCount")
            private int user_clickCount = 0;

            /**
             * Nested list of image entries, each with its own title, img and imgUrl strings, all
             * defaulting to empty.
             */
            @SerializedName("missionImg")
            private ArrayList<DescripImageData> missionImg = new ArrayList<>();

            public static class DescripImageData {
                @SerializedName("title")
                private String title = "";

                @SerializedName("img")
                private String img = "";

                @SerializedName("imgUrl")
                private String imgUrl = "";

                public String getImg() {
                    return img;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getTitle() {
                    return title;
                }
            }

            public String getAction() {
                return action;
            }

            public int getCompleteStatus() {
                return completeStatus;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public ArrayList<DescripImageData> getMissionImg() {
                return missionImg;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public int getUserStatus() {
                return userStatus;
            }

            public int getUser_clickCount() {
                return user_clickCount;
            }
        }
    }
}
