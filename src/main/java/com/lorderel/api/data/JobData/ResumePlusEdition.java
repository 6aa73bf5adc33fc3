/*
 * Models the response that lists a member's add-on resume sections, each a PlusEdition with nested
 * text blocks (PlusContent) and link items (PlusUri). It also carries a flag for whether the
 * member is still under the add-on count limit, plus the response status. Gson annotations map the
 * capitalized JSON keys onto camel-case fields. The collections start as empty lists, so when Gson
 * builds the object through the implicit no-argument constructor and a key is absent, the getters
 * return an empty list instead of null.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumePlusEdition implements Serializable {

    /**
     * The JSON key is PlusEditionList while the field and accessors say plusEdition. The field can
     * be renamed, but the annotation must keep matching the key.
     */
    @SerializedName("PlusEditionList")
    private ArrayList<PlusEdition> plusEdition = new ArrayList<>();

    /**
     * With no annotation, the JSON key is the field name itself, IsCountUnderLimit. The accessors
     * are named isCountUnderLimit and setCountUnderLimit.
     */
    private boolean IsCountUnderLimit;//是否尚在加值版限制數量內
    /**
     * This field has the same name as its type and no setter, so it is filled only by
     * deserialization, under the key ResponseInfo.
     */
    private ResponseInfo ResponseInfo;

    public ArrayList<PlusEdition> getPlusEdition() {
        return plusEdition;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo;
    }

    public boolean isCountUnderLimit() {
        return IsCountUnderLimit;
    }

    public void setCountUnderLimit(boolean countUnderLimit) {
        IsCountUnderLimit = countUnderLimit;
    }

    public void setPlusEdition(ArrayList<PlusEdition> plusEdition) {
        this.plusEdition = plusEdition;
    }

    /**
     * One add-on section: its id, edition type, title, owning resume guid, display flag and sort
     * order, the resumes it is attached to, and its content and link entries. The lists start
     * empty. The setters store the list passed in by reference, so that list is shared with the
     * caller.
     */
    public static class PlusEdition implements Serializable  {

        @SerializedName("Id")
        private String id;

        @SerializedName("EditionType")
        private String editionType;

        @SerializedName("Title")
        private String title;

        @SerializedName("ResumeGuid")
        private String resumeGuid;

        @SerializedName("IsDisplay")
        private boolean isDisplay;

        /**
         * sort is a plain int stored as received. Nothing in this class orders PlusEdition entries
         * by it.
         */
        @SerializedName("Sort")
        private int sort;

        /**
         * Resumes holds resume identifiers as strings, separate from the single resumeGuid value.
         */
        @SerializedName("Resumes")
        private ArrayList<String> resumes = new ArrayList<>();

        @SerializedName("PlusContent")
        private ArrayList<PlusContent> plusContents = new ArrayList<>();

        @SerializedName("PlusUri")
        private ArrayList<PlusUri> plusUris = new ArrayList<>();


        public String getEditionType() {
            return editionType;
        }

        public String getId() {
            return id;
        }

        public ArrayList<PlusContent> getPlusContents() {
            return plusContents;
        }

        public ArrayList<PlusUri> getPlusUris() {
            return plusUris;
        }

        public String getResumeGuid() {
            return resumeGuid;
        }

        public boolean isDisplay() {
            return isDisplay;
        }

        public ArrayList<String> getResumes() {
            return resumes;
        }

        public String getTitle() {
            return title;
        }

        public int getSort() {
            return sort;
        }

        public void setDisplay(boolean display) {
            isDisplay = display;
        }

        public void setEditionType(String editionType) {
            this.editionType = editionType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlusContents(ArrayList<PlusContent> plusContents) {
            this.plusContents = plusContents;
        }

        public void setPlusUris(ArrayList<PlusUri> plusUris) {
            this.plusUris = plusUris;
        }

        public void setResumeGuid(String resumeGuid) {
            this.resumeGuid = resumeGuid;
        }

        public void setResumes(ArrayList<String> resumes) {
            this.resumes = resumes;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A link entry of a section: link type, target URL, display text and image URL, all kept
         * as strings without validation.
         */
        public static class PlusUri implements Serializable {

            @SerializedName("Id")
            private String id;

            @SerializedName("UriType")
            private String uriType;

            @SerializedName("Url")
            private String url;

            @SerializedName("Text")
            private String text;

            @SerializedName("ImageUrl")
            private String imageUrl;


            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getText() {
                return text;
            }

            public String getUriType() {
                return uriType;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUriType(String uriType) {
                this.uriType = uriType;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A text block of a section, with a subtitle and body text, keyed by its own Id.
         */
        public static class PlusContent implements Serializable {

            @SerializedName("Id")
            private String id;

            @SerializedName("SubTitle")
            private String subTitle;

            @SerializedName("Text")
            private String text;

            public String getId() {
                return id;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getText() {
                return text;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
