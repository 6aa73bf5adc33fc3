/*
 * Holds one company summary as Gson maps it from the JSON keys named in @SerializedName. It also
 * has four fields with no annotation (isRead, isCollected, isComeFromSearch and readDate) that
 * have setters and can be set after parsing. Most fields start as "", 0 or false, so a key absent
 * from the JSON leaves that start value instead of null. The class is Serializable, so a whole
 * instance can travel as one object.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyData extends ExtensionData implements Serializable {

    @SerializedName("CompanyID")
    private String companyId = "";

    @SerializedName("CompanyName")
    private String companyName = "";

    @SerializedName("CompanyLogo")
    private String companyLogoURL = "";

    @SerializedName("CompanyTrade")
    private String companyTrade = "";

    @SerializedName("District")
    private String district = "";

    /**
     * totalCount and positionCount come from separate keys, TotalCount and PositionCount, and
     * nothing here relates one to the other.
     */
    @SerializedName("TotalCount")
    private int totalCount = 0;

    /**
     * The Xpoint and Ypoint values arrive as strings and stay strings. The setters are spelled
     * setxPoint and setyPoint while the getters are getXPoint and getYPoint, so look for both
     * spellings when renaming.
     */
    @SerializedName("Xpoint")
    private String xPoint = "";

    @SerializedName("Ypoint")
    private String yPoint = "";

    /**
     * Ltd and the four flags after it start as false, so a missing key reads the same as an
     * explicit false.
     */
    @SerializedName("Ltd")
    private boolean Ltd = false;
    /**
     * 外商
     */
    @SerializedName("Foreign")
    private boolean foreign = false;

    /**
     * 科學園區
     */
    @SerializedName("Science")
    private boolean science = false;

    /**
     * 置頂
     */
    @SerializedName("Top")
    private boolean top = false;

    /**
     * 幸福企業
     */
    @SerializedName("Happiness")
    private boolean happiness = false;

    /**
     * Unlike the other string fields, handpickedUrl has no start value, so it is null when the
     * JSON has no HandpickedUrl key.
     */
    @SerializedName("HandpickedUrl")
    private String handpickedUrl;

    @SerializedName("PositionCount")
    private int positionCount = 0;

    /**
     * 公司是否已讀
     */
    private boolean isRead = false;

    /**
     * 是否有加入收藏?
     */
    private boolean isCollected = false;

    /**
     * 是否從搜尋結果進入
     */
    private boolean isComeFromSearch = false;

    /**
     * readDate has no key mapping and no start value. It stays 0 until setReadDate is called or
     * the JSON carries a key named readDate.
     */
    private long readDate;

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCompanyLogoURL() {
        return this.companyLogoURL;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getCompanyTrade() {
        return this.companyTrade;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public int getPositionCount() {
        return this.positionCount;
    }

    public long getReadDate() {
        return readDate;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public String getXPoint() {
        return this.xPoint;
    }

    public String getYPoint() {
        return this.yPoint;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isComeFromSearch() {
        return isComeFromSearch;
    }

    public boolean isForeign() {
        return foreign;
    }

    public boolean isHappiness() {
        return happiness;
    }

    public boolean isLtd() {
        return Ltd;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isScience() {
        return science;
    }

    public boolean isTop() {
        return top;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setComeFromSearch(boolean comeFromSearch) {
        isComeFromSearch = comeFromSearch;
    }

    /**
     * This setter and the others store their argument as is, so passing null replaces the "" start
     * value with null.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogoURL(String companyLogoURL) {
        this.companyLogoURL = companyLogoURL;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyTrade(String companyTrade) {
        this.companyTrade = companyTrade;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setForeign(boolean foreign) {
        this.foreign = foreign;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public void setHappiness(boolean happiness) {
        this.happiness = happiness;
    }

    public void setLtd(boolean ltd) {
        Ltd = ltd;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReadDate(long readDate) {
        this.readDate = readDate;
    }

    public void setScience(boolean science) {
        this.science = science;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setxPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    public void setyPoint(String yPoint) {
        this.yPoint = yPoint;
    }
}
