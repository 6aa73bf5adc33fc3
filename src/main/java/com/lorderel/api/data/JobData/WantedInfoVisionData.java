/*
 * Holds one int value for each content area (home, campaign, training, usefully, famous company
 * list, top and supply) plus a long showVision. Each value has a getter and a setter and starts at
 * 0. Every field except showVision carries a @SerializedName annotation that fixes its input key.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

public class WantedInfoVisionData {

    public int getHomeVision() {
        return homeVision;
    }

    public int getCampaignVision() {return campaignVision;}

    public int getTrainingVision() {
        return trainingVision;
    }

    public int getUsefullyVision() {
        return usefullyVision;
    }

    public int getFamousCompanyListVision() {
        return famousCompanyListVision;
    }

    public int getTopVision() {
        return topVision;
    }

    public long getShowVision() {
        return showVision;
    }

    public int getSupplyVision() {
        return supplyVision;
    }

    public void setHomeVision(int homeVision) {
        this.homeVision = homeVision;
    }
    public void setCampaignVision(int campaignVision) {
        this.campaignVision = campaignVision;
    }

    public void setTrainingVision(int trainingVision) {
        this.trainingVision = trainingVision;
    }

    public void setUsefullyVision(int usefullyVision) {
        this.usefullyVision = usefullyVision;
    }

    public void setFamousCompanyListVision(int famousCompanyListVision) {
        this.famousCompanyListVision = famousCompanyListVision;
    }

    public void setTopVision(int topVision) {
        this.topVision = topVision;
    }

    public void setShowVision(long showVision) {
        this.showVision = showVision;
    }

    public void setSupplyVision(int supplyVision) {
        this.supplyVision = supplyVision;
    }

    @SerializedName("homeVision")
    private int homeVision;
    /**
     * The input key is spelled "compaignVision" while the field and its accessors say campaign;
     * the annotation must keep the input spelling for the value to map.
     */
    @SerializedName("compaignVision")
    private int campaignVision;
    @SerializedName("trainingVision")
    private int trainingVision;
    @SerializedName("usefullyVision")
    private int usefullyVision;
    @SerializedName("famousCompanyListVision")
    private int famousCompanyListVision;
    @SerializedName("topVision")
    private int topVision;
    /**
     * The only unannotated field and the only long; it is matched under its own name, and both its
     * getter and setter use long.
     */
    private long showVision;
    @SerializedName("supplyVision")
    private int supplyVision;
}
