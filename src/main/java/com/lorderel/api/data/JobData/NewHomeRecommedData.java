/*
 * Gson-mapped list of recommended items plus a long version number, over ExtensionData. It exposes
 * getters only. Each RecommedItem carries title, salary, data, company name and logo, type, web,
 * code and tag strings, a total count, and a ptag flag.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewHomeRecommedData extends ExtensionData implements Serializable {

    /**
     * Stored as a long, so version values beyond the int range come through intact.
     */
    @SerializedName("ver")
    private long ver;

    @SerializedName("recommendlist")
    private ArrayList<RecommedItem> recommendlist;

    /**
     * Returns the stored list itself, which is null if "recommendlist" was absent.
     */
    public ArrayList<RecommedItem> getRecommendlist() {
        return recommendlist;
    }


    public long getVer() {
        return ver;
    }


    /**
     * An inner, non-static class, so each item holds a hidden reference to its enclosing
     * NewHomeRecommedData. Java serialization of an item therefore writes that outer object as
     * well.
     */
    public class RecommedItem implements Serializable {

        /**
         * The fields have package-private access, so code in this package can read them without
         * the getters.
         */
        @SerializedName("title")
        String title;

        @SerializedName("salary")
        String salary;

        @SerializedName("data")
        String data;

        @SerializedName("CompanyName")
        String CompanyName;

        @SerializedName("type")
        String type;

        @SerializedName("web")
        String web;

        @SerializedName("codeno")
        String codeno;


        /**
         * The keys "CompanyName", "TotalCount" and "CompanyLogo" are capitalized while the others
         * are lower case; Gson matches keys case-sensitively.
         */
        @SerializedName("TotalCount")
        int TotalCount;

        @SerializedName("CompanyLogo")
        String CompanyLogo;

        @SerializedName("ptag")
        boolean ptag;

        @SerializedName("tag")
        String tag;


        public String getCodeno() {
            return this.codeno;
        }

        public String getCompanyLogo() {
            return this.CompanyLogo;
        }

        public String getCompanyName() {
            return CompanyName;
        }


        public String getData() {
            return data;
        }

        public String getSalary() {
            return salary;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public String getType() {
            return type;
        }

        public String getWeb() {
            return web;
        }

        /**
         * Reads false when "ptag" is missing, since that is the primitive default.
         */
        public boolean isPtag() {
            return ptag;
        }

    }

}
