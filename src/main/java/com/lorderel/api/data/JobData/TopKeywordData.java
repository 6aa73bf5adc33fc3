/*
 * Holds popular keywords grouped by "job", "company" and "parttime" under "Result", each keyword
 * with display text, an image URL and optional Param name and value pairs.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopKeywordData implements Serializable {

    public Result getResult() {
        return result;
    }

    /**
     * No initializer, so getResult returns null when the reply lacks "Result"; the three lists
     * inside likewise stay null when their keys are missing.
     */
    @SerializedName("Result")
    private Result result;

    public static class Result{
        @SerializedName("job")
        private ArrayList<TopKey> job;

        @SerializedName("company")
        private ArrayList<TopKey> company;

        @SerializedName("parttime")
        private ArrayList<TopKey> parttime;

        public ArrayList<TopKey> getParttime() {
            return parttime;
        }

        public ArrayList<TopKey> getCompany() {
            return company;
        }

        public ArrayList<TopKey> getJob() {
            return job;
        }

        public static class TopKey{
            public String getMsg() {
                return msg;
            }

            public String getImageURL() {
                return imageURL;
            }

            /**
             * The only setter in this tree, letting callers replace the image URL after parsing.
             */
            public void setImageURL(String imageURL) {
                this.imageURL = imageURL;
            }

            public ArrayList<Param> getParams() {
                return params;
            }

            @SerializedName("msg")
            private String msg = "";

            @SerializedName("imageURL")
            private String imageURL = "";

            /**
             * Explicitly null by default, so a keyword without "Param" has no list to iterate.
             */
            @SerializedName("Param")
            private ArrayList<Param> params = null;



            public static class Param{
                @SerializedName("ParamName")
                private String name;

                public String getName() {
                    return name;
                }

                @SerializedName("ParamVal")
                private String value;

                /**
                 * The only constructor takes both name and value, so Params can be built in code
                 * with the same shape Gson reads from "ParamName" and "ParamVal".
                 */
                public Param(String name, String value) {
                    this.name = name;
                    this.value = value;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
