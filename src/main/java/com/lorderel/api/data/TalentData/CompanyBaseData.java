/*
 * Holds the base set of company profile fields, which CompanyData extends with more company
 * details. It includes two integer code lists (trade and benefitCode), an alias list, numeric
 * flags and counts, and contact and location values stored as strings. Every field has a plain
 * getter and setter that store and return values as given, with no checks or copies. The lists are
 * therefore shared with callers by reference. CompanyData.cloneData is the one place that makes
 * fresh copies of trade and benefitCode.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyBaseData implements Serializable {
    /**
     * CompanyData.cloneData copies this list into a new ArrayList, so later edits to a clone's
     * trade list do not reach the source.
     */
    private ArrayList<Integer> trade;// 產業代碼
    private String tradeName;// 產業名稱
    private String tradeDes;// 產業詳細
    private String dateEstablished;// 成立年
    private String capital;// 資本額
    private int staff;// 員工人數
    private String oTel1;// 公司電話1
    private String oTel2;// 公司電話2
    private String oFax1;// 公司傳真1
    private String oFax2;// 公司傳真2
    private int garden;// 綠色企業
    private String web;// 公司網址
    private int upload;// 上傳履歷備用
    private int hide;// 公開單位資訊
    private String brief;// 公司簡介
    private String products;// 主要產品品牌
    private String benefit;// 福利制度
    /**
     * Copied into a new list by CompanyData.cloneData, the same way as trade.
     */
    private ArrayList<Integer> benefitCode;// 福利制度代碼
    /**
     * Unlike trade and benefitCode, cloneData passes this list reference on directly, so a clone
     * and its source share one alias list.
     */
    private ArrayList<String> oAlias;
    private String xPoint;// 公司地址經度
    private String yPoint;// 公司地址緯度


    public String getBenefit() {
        return benefit;
    }

    public ArrayList<Integer> getBenefitCode() {
        return benefitCode;
    }

    public String getBrief() {
        return brief;
    }

    public String getCapital() {
        return capital;
    }

    public String getDateEstablished() {
        return dateEstablished;
    }

    public int getGarden() {
        return garden;
    }

    public int getHide() {
        return hide;
    }

    public String getProducts() {
        return products;
    }

    public int getStaff() {
        return staff;
    }

    /**
     * Returns the stored list itself, so adding or removing codes through it changes this object's
     * data.
     */
    public ArrayList<Integer> getTrade() {
        return trade;
    }

    public String getTradeDes() {
        return tradeDes;
    }

    public String getTradeName() {
        return tradeName;
    }

    public int getUpload() {
        return upload;
    }

    public String getWeb() {
        return web;
    }

    /**
     * Returns the stored alias list, which may be shared with other CompanyData objects after
     * cloneData.
     */
    public ArrayList<String> getoAlias() {
        return oAlias;
    }

    public String getoFax1() {
        return oFax1;
    }

    public String getoFax2() {
        return oFax2;
    }

    public String getoTel1() {
        return oTel1;
    }

    public String getoTel2() {
        return oTel2;
    }

    public String getxPoint() {
        return xPoint;
    }

    public String getyPoint() {
        return yPoint;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setBenefitCode(ArrayList<Integer> benefitCode) {
        this.benefitCode = benefitCode;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setDateEstablished(String dateEstablished) {
        this.dateEstablished = dateEstablished;
    }

    public void setGarden(int garden) {
        this.garden = garden;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setStaff(int staff) {
        this.staff = staff;
    }

    /**
     * Stores the reference without copying; a null list is accepted here, but cloneData would then
     * throw a NullPointerException when it calls addAll on it.
     */
    public void setTrade(ArrayList<Integer> trade) {
        this.trade = trade;
    }

    public void setTradeDes(String tradeDes) {
        this.tradeDes = tradeDes;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setoAlias(ArrayList<String> oAlias) {
        this.oAlias = oAlias;
    }

    public void setoFax1(String oFax1) {
        this.oFax1 = oFax1;
    }

    public void setoFax2(String oFax2) {
        this.oFax2 = oFax2;
    }

    public void setoTel1(String oTel1) {
        this.oTel1 = oTel1;
    }

    public void setoTel2(String oTel2) {
        this.oTel2 = oTel2;
    }

    public void setxPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    public void setyPoint(String yPoint) {
        this.yPoint = yPoint;
    }

}
