/*
 * Models an app settings response as a tree of Gson-mapped classes. The top-level result holds a
 * version string, per-platform configuration and a spec block. Each platform holds a list of
 * project configs, and each config carries a list of act entries with integer id, msg and ctrl
 * codes. The spec block holds lists of string maps and messages. Every nested type is an inner
 * class of Result that exposes only getters, so nothing here changes the tree once it is parsed.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AppSettingData implements Serializable {

    /**
     * The only top-level field. If the JSON lacks "result", getResult returns null and every
     * nested read must check for that first.
     */
    @SerializedName("result")
    private Result result;


    public Result getResult() {
        return result;
    }

    public class Result implements Serializable {

        @SerializedName("ver")
        private String ver;

        @SerializedName("AppConfig")
        private AppConfig AppConfig;

        @SerializedName("spec")
        private Spec spec;

        /**
         * Holds two separate lists under the keys "Android" and "iOS". The getter for the latter
         * is named getiOS.
         */
        public class AppConfig implements Serializable {

            @SerializedName("Android")
            private ArrayList<OsConfig> Android;

            @SerializedName("iOS")
            private ArrayList<OsConfig> iOS;

            public ArrayList<OsConfig> getAndroid() {
                return Android;
            }

            public ArrayList<OsConfig> getiOS() {
                return iOS;
            }

        }

        public class OsConfig implements Serializable {

            @SerializedName("prj")
            private String prj;

            /**
             * Each project has its own list, so one project can carry several act entries, each
             * with its own id.
             */
            @SerializedName("acts")
            private ArrayList<act> acts;

            public String getPrj() {
                return prj;
            }

            public ArrayList<act> getActs() {
                return acts;
            }

        }

        /*
            "msg":  1.彈窗"登入"  2.提醒我訂閱
            "ctrl": 狀態碼
        */
        public class act implements Serializable {

            @SerializedName("id")
            private int id;

            @SerializedName("msg")
            private int msg;

            @SerializedName("ctrl")
            private int ctrl;

            public int getId() {
                return id;
            }

            public int getMsg() {
                return msg;
            }

            public int getCtrl() {
                return ctrl;
            }
        }

        public String getVer() {
            return ver;
        }

        /**
         * The return type is the fully qualified name of the inner AppConfig class, the same type
         * the field holds.
         */
        public com.lorderel.api.data.JobData.AppSettingData.Result.AppConfig getAppConfig() {
            return AppConfig;
        }

        public Spec getSpec() {
            return spec;
        }

        /*
            "spec.msgs"         注意事項
            "spec.ctrls"        控制項目
            "spec.ids"          控制項目
        */


        public class Spec implements Serializable {

            /**
             * Gson turns each JSON object in the array into its own HashMap of string keys to
             * string values. Lookups therefore go by key, with no fixed set of fields.
             */
            @SerializedName("ctrls")
            private ArrayList<HashMap<String, String>> ctrls;

            @SerializedName("ids")
            private ArrayList<HashMap<String, String>> ids;

            @SerializedName("msgs")
            private ArrayList<Msg> msgs;

            public ArrayList<HashMap<String, String>> getCtrls() {
                return ctrls;
            }

            public ArrayList<HashMap<String, String>> getIds() {
                return ids;
            }

            public ArrayList<Msg> getMsgs() {
                return msgs;
            }
        }

        /**
         * Pairs a numeric id with text content. Msg entries are held in the msgs list of Spec.
         */
        public class Msg implements Serializable {
            @SerializedName("id")
            private int id;

            @SerializedName("content")
            private String content;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }
        }


    }

}
