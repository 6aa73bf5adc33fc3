/*
 * Models a two-level response. The top object holds one Result, which carries a status flag, three
 * message strings and a list of Data entries, each with prompt, view and behavior strings. The
 * message strings default to empty, so they can be shown without null checks when the JSON omits
 * them, while the Data list stays null in that case. Each Data entry also has a session ID and
 * name that have no JSON key and are set afterwards through their setters.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckIsPointData extends ExtensionData implements Serializable {
    /**
     * The field shares its name with the nested Result type; Java keeps variable names and type
     * names apart, so the declaration compiles and the type is CheckIsPointData.Result.
     */
    @SerializedName("Result")
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public static class Result implements Serializable {
        @SerializedName("Status")
        private boolean status;
        @SerializedName("Message")
        private String Message = "";

        @SerializedName("resumeErrorMessage")
        private String resumeErrorMessage = "";

        @SerializedName("profileTopicMessage")
        private String profileTopicMessage = "";

        @SerializedName("Data")
        private ArrayList<Data> data;

        public ArrayList<Data> getData() {
            return data;
        }

        public String getMessage() {
            return Message;
        }

        public String getProfileTopicMessage() {
            return profileTopicMessage;
        }

        public String getResumeErrorMessage() {
            return resumeErrorMessage;
        }

        public boolean getStatus() {
            return status;
        }

        public static class Data implements Serializable {
            @SerializedName("Prompt")
            private String Prompt = "";

            @SerializedName("ViewID")
            private String ViewID = "";

            @SerializedName("ViewData")
            private String ViewData = "";

            @SerializedName("Behavior")
            private String Behavior = "";

            private String sessionID;
            private String sessionName;

            public String getBehavior() {
                return Behavior;
            }

            public String getPrompt() {
                return Prompt;
            }

            public String getSessionID() {
                return sessionID;
            }

            public String getSessionName() {
                return sessionName;
            }

            public String getViewData() {
                return ViewData;
            }

            public String getViewID() {
                return ViewID;
            }

            public void setSessionID(String sessionID) {
                this.sessionID = sessionID;
            }

            public void setSessionName(String sessionName) {
                this.sessionName = sessionName;
            }
        }
    }

}
