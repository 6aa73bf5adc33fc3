/*
 * Recommendation list reply: a list of RecommedItem entries bound from recommendlist, plus the
 * ResponseInfo inherited from ExtensionData. Each item carries company and position identity,
 * district, salary text, several boolean flags, view and initiative counters, a URL, and a few
 * fields set in code. The list has no initializer, so getRecommendlist returns null when the key
 * is missing.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRecommedDataNew extends ExtensionData implements Serializable {


    @SerializedName("recommendlist")
    private ArrayList<RecommedItem> recommendlist;

    public ArrayList<RecommedItem> getRecommendlist() {
        return recommendlist;
    }


    /**
     * A non-static inner class, so creating one with new needs an enclosing HomeRecommedDataNew
     * instance.
     */
    public class RecommedItem implements Serializable {

        @SerializedName("CompanyLogo")
        private String CompanyLogo;

        @SerializedName("CompanyName")
        private String CompanyName;

        @SerializedName("Position")
        private String Position;

        @SerializedName("PositionID")
        private String PositionID;

        @SerializedName("CompanyID")
        private String CompanyID;

        @SerializedName("District")
        private String District;

        /**
         * The JSON key IsDeliveFolder fills isDeliverFolder; the accessors drop the is prefix from
         * the field, as isDeliverFolder and setDeliverFolder.
         */
        @SerializedName("IsDeliveFolder")
        private boolean isDeliverFolder;

        /**
         * IsKKlab maps to isKKLab, with accessors isKKLab and setKKLab.
         */
        @SerializedName("IsKKlab")
        private boolean isKKLab;

        @SerializedName("Salary")
        private String Salary;

        private String salaryCommit;

        private String fastOnJobTime;

        /**
         * Rinitiative and positionViews are ints, so missing keys read as 0.
         */
        @SerializedName("Rinitiative")
        private int Rinitiative;

        @SerializedName("RecruitFlag")
        private boolean RecruitFlag;

        @SerializedName("Top")
        private boolean Top;

        @SerializedName("Remind")
        private boolean Remind;

        @SerializedName("positionViews")
        private int positionViews;

        /**
         * HandpickedUrl binds to handpickedUrl, which is null when absent.
         */
        @SerializedName("HandpickedUrl")
        private String handpickedUrl;

        /**
         * role has no annotation and is read through getRole; it defaults to 0 until setRole
         * stores a value.
         */
        private int role;

        public void setRole(int rl) {
            role = rl;
        }


        public int getRole() {
            return role;
        }

        public boolean isRecruitFlag() {
            return RecruitFlag;
        }

        public boolean isTop() {
            return Top;
        }

        public boolean isRemind() {
            return Remind;
        }

        public String getCompanyLogo() {
            return CompanyLogo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getPosition() {
            return Position;
        }

        public String getPositionID() {
            return PositionID;
        }

        public String getCompanyID() {
            return CompanyID;
        }

        public String getDistrict() {
            return District;
        }

        public String getSalary() {
            return Salary;
        }

        public int getRinitiative() {
            return Rinitiative;
        }

        public int getPositionViews() {
            return positionViews;
        }

        public String getSalaryCommit() {
            return salaryCommit;
        }

        public String getHandpickedUrl() {
            return handpickedUrl;
        }

        public boolean isDeliverFolder() {
            return isDeliverFolder;
        }

        public boolean isKKLab() {
            return isKKLab;
        }

        public void setDeliverFolder(boolean deliverFolder) {
            isDeliverFolder = deliverFolder;
        }

        public void setRinitiative(int rinitiative) {
            Rinitiative = rinitiative;
        }

        public void setKKLab(boolean KKLab) {
            isKKLab = KKLab;
        }

        public void setSalaryCommit(String salaryCommit) {
            this.salaryCommit = salaryCommit;
        }

        public void setFastOnJobTime(String time) {
            fastOnJobTime = time;
        }

        public void setHandpickedUrl(String handpickedUrl) {
            this.handpickedUrl = handpickedUrl;
        }

        public void setRecruitFlag(boolean recruitFlag) {
            RecruitFlag = recruitFlag;
        }

        public void setTop(boolean top) {
            Top = top;
        }

        public void setRemind(boolean remind) {
            Remind = remind;
        }

        /**
         * Returns null until fastOnJobTime is set or deserialized.
         */
        public String getFastOnJobTime() {
            return fastOnJobTime;
        }

    }
}
