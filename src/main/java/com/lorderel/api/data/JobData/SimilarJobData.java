/*
 * Describes one similar job shown next to a listing: company, job, area, rank, salary text and
 * type, plus apply-state flags and a handpicked link. Only the flags, the multi-apply value and
 * the link have setters; the rest are filled by deserialization.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimilarJobData implements Serializable {

    private String area;
    private String corp_id;
    private String corp_image;
    private String corp_name;
    private String job_id;
    private String job_name;
    private int rank;
    private String salary;
    private String type;
    /**
     * isDeliver has no SerializedName and starts false. It is separate from isDeliverFolder, which
     * is read from the JSON key IsDeliveFolder.
     */
    private boolean isDeliver = false;
    @SerializedName("IsDeliveFolder")
    private boolean isDeliverFolder;//判斷是否已投遞過
    /**
     * isMultiApply is an int, not a boolean, so callers compare it with a value rather than test
     * it directly.
     */
    private int isMultiApply;
    @SerializedName("HandpickedUrl")
    private String handpickedUrl;

    public String getArea() {
        return area;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public String getCorp_image() {
        return corp_image;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public int getIsMultiApply() {
        return isMultiApply;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getJob_name() {
        return job_name;
    }

    public int getRank() {
        return rank;
    }

    public String getSalary() {
        return salary;
    }

    public String getType() {
        return type;
    }

    public boolean isDeliver() {
        return isDeliver;
    }

    public boolean isDeliverFolder() {
        return isDeliverFolder;
    }

    public void setDeliver(boolean deliver) {
        isDeliver = deliver;
    }

    public void setDeliverFolder(boolean deliverFolder) {
        isDeliverFolder = deliverFolder;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public void setIsMultiApply(int isMultiApply) {
        this.isMultiApply = isMultiApply;
    }

    /**
     * A salary range with numeric min and max as doubles and a method string. It has getters only.
     */
    public static class SalaryRange implements Serializable{
        private double max;
        private String method;
        private double min;

        public double getMax() {
            return max;
        }

        public String getMethod() {
            return method;
        }

        public double getMin() {
            return min;
        }
    }
}
