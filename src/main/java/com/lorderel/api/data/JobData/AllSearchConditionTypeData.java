/*
 * Holds every option list the app offers for building job search filters, as Gson fills them from
 * a JSON response through the SerializedName key on each field. Most lists hold BaseMenuType menu
 * entries; three salary lists hold SalaryTypeData and the part-time list holds PartSalaryType.
 * Each plain getter hands back the stored list itself, so a caller that adds or removes items
 * changes this shared object. Two methods build new lists by joining the month and hour salary
 * lists in opposite orders, and both need those two lists to be set first.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.PartSalaryType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 應用程式所有搜尋條件資料
 */

public class AllSearchConditionTypeData extends ExtensionData implements Serializable{
    /**
     * A single text value rather than a list. Gson leaves it null when the key is absent, as it
     * does for every field here.
     */
    @SerializedName("SalaryTip")
    private String salaryTip;

    @SerializedName("arrFeature")
    private ArrayList<BaseMenuType> arrFeature;

    /**
     * Kept apart from arrFieldSortC below. The two lists are stored and returned separately and
     * are never merged.
     */
    @SerializedName("arrFieldSort")
    private ArrayList<BaseMenuType> arrFieldSort;
    //公司分類
    @SerializedName("arrFieldSortC")
    private ArrayList<BaseMenuType> arrFieldSortC;

    /**
     * The month and hour salary lists are the only two that get combined, by getArrSalaryAll and
     * getArrSalaryAllforWorking.
     */
    @SerializedName("arrSalaryMonth")
    private ArrayList<BaseMenuType> arrSalaryMonth;
    //薪水制度
    @SerializedName("arrSalaryHour")
    private ArrayList<BaseMenuType> arrSalaryHour;

    /**
     * These three lists share the SalaryTypeData element type, but each comes from its own key and
     * is returned on its own.
     */
    @SerializedName("arrSalaryItem")
    private ArrayList<SalaryTypeData> arrSalaryItem;

    @SerializedName("arrSalaryType")
    private ArrayList<SalaryTypeData> arrSalaryType;

    @SerializedName("arrSalaryTypeFastOnJob")
    private ArrayList<SalaryTypeData> arrSalaryTypeFastOnJob;

    @SerializedName("arrBenefit")
    private ArrayList<BaseMenuType> arrBenefit;

    @SerializedName("arrWorktime")
    private ArrayList<BaseMenuType> arrWorktime;

    @SerializedName("arrVacation")
    private ArrayList<BaseMenuType> arrVacation;

    @SerializedName("arrStaff")
    private ArrayList<BaseMenuType> arrStaff;

    @SerializedName("arrCapital")
    private ArrayList<BaseMenuType> arrCapital;

    @SerializedName("arrWorkFromHome")
    private ArrayList<BaseMenuType> arrWorkFromHome;

    @SerializedName("arrXJT")
    private ArrayList<BaseMenuType> arrXJT;
    @SerializedName("arrRole")
    private ArrayList<BaseMenuType> arrRole;
    @SerializedName("arrExperience")
    private ArrayList<BaseMenuType> arrExperience;
    @SerializedName("arrEducation")
    private ArrayList<BaseMenuType> arrEducation;
    @SerializedName("arrLang")
    private ArrayList<BaseMenuType> arrLang;
    @SerializedName("arrAttribute")
    private ArrayList<BaseMenuType> arrAttribute;

    @SerializedName("arrCharacter")
    private ArrayList<BaseMenuType> arrCharacter;
    /**
     * Kept as two separate keys, and nothing here combines them into one duration.
     */
    @SerializedName("arrJobExp0")
    private ArrayList<BaseMenuType> arrJobExp0; //工作經歷(年份)
    @SerializedName("arrJobExp1")
    private ArrayList<BaseMenuType> arrJobExp1; //工作經歷(月份)

    /**
     * The only list of PartSalaryType. Its element type differs from the other menus, so it cannot
     * be passed where a BaseMenuType list is expected.
     */
    @SerializedName("arrSalaryPartTimeType")
    private ArrayList<PartSalaryType> arrSalaryPartTimeType;

    //=========================================================
    // [START] GETTER
    //=========================================================

    public ArrayList<BaseMenuType> getArrFeature() {
        // Returns the field itself, not a copy. The same holds for every getter here except the
        // two merge methods.
        return arrFeature;
    }

    public ArrayList<BaseMenuType> getArrFieldSort() {
        return arrFieldSort;
    }
    //公司分類
    public ArrayList<BaseMenuType> getArrFieldSortCompany() {
        // The getter name ends in Company while the field and its setter use the C suffix. Both
        // refer to arrFieldSortC.
        return arrFieldSortC;
    }

    /**
     * 將月薪與時薪合併
     * @return 月薪資料，時薪資料
     */
    public ArrayList<BaseMenuType> getArrSalaryAll(){
        // A fresh list is made on each call, so adding to the result never alters arrSalaryMonth
        // or arrSalaryHour. The element objects are still shared.
        ArrayList<BaseMenuType> arrSalary = new ArrayList<>();
        // Month entries come first, then hour entries. With month [M1, M2] and hour [H1] the
        // result is [M1, M2, H1]. addAll throws NullPointerException if either list is null, for
        // example when the response lacked that key.
        arrSalary.addAll(arrSalaryMonth);
        arrSalary.addAll(arrSalaryHour);
        return arrSalary;
    }

    public ArrayList<BaseMenuType> getArrSalaryMonth() {
        return arrSalaryMonth;
    }

    //薪水制度
    public ArrayList<BaseMenuType> getArrSalaryHour() {
        return arrSalaryHour;
    }

    /**
     * Same merge as getArrSalaryAll but hour entries come first, then month entries. Callers that
     * index into it depend on this order.
     */
    public ArrayList<BaseMenuType> getArrSalaryAllforWorking(){
        // Also makes a fresh list on each call, with the same non-null requirement on both source
        // lists as getArrSalaryAll.
        ArrayList<BaseMenuType> arrSalary = new ArrayList<>();
        // With month [M1, M2] and hour [H1] this yields [H1, M1, M2]. So index 0 here is an hour
        // entry, while in getArrSalaryAll it is a month entry.
        arrSalary.addAll(arrSalaryHour);
        arrSalary.addAll(arrSalaryMonth);
        return arrSalary;
    }

    public ArrayList<SalaryTypeData> getArrSalaryType() {
        return arrSalaryType;
    }

    public ArrayList<SalaryTypeData> getArrSalaryTypeFastOnJob() {
        return arrSalaryTypeFastOnJob;
    }

    public ArrayList<SalaryTypeData> getArrSalaryItem() {
        return arrSalaryItem;
    }

    public ArrayList<BaseMenuType> getArrBenefit() {
        return arrBenefit;
    }

    public ArrayList<BaseMenuType> getArrWorktime() {
        return arrWorktime;
    }

    public ArrayList<BaseMenuType> getArrVacation() {
        return arrVacation;
    }

    public ArrayList<BaseMenuType> getArrStaff() {
        return arrStaff;
    }

    public ArrayList<BaseMenuType> getArrRole() {
        return arrRole;
    }

    public ArrayList<BaseMenuType> getArrCapital() {
        return arrCapital;
    }

    public ArrayList<BaseMenuType> getArrWorkFromHome() {
        return arrWorkFromHome;
    }

    public ArrayList<BaseMenuType> getArrXJT() {
        return arrXJT;
    }

    public ArrayList<BaseMenuType> getArrExperience() { return arrExperience;    }

    public ArrayList<BaseMenuType> getArrEducation() {
        return arrEducation;
    }

    public ArrayList<BaseMenuType> getArrLang() { return arrLang; }

    public ArrayList<BaseMenuType> getArrAttribute() { return arrAttribute; }


    public ArrayList<BaseMenuType> getArrJobExp0() {return arrJobExp0;}

    public ArrayList<BaseMenuType> getArrJobExp1() {return arrJobExp1;}

    public ArrayList<BaseMenuType> getArrCharacter() {return arrCharacter;}

    public ArrayList<PartSalaryType> getArrSalaryPartTimeType() {return arrSalaryPartTimeType;}

    //=========================================================
    // [END] GETTER
    //=========================================================

    //=========================================================
    // [START] SETTER
    //=========================================================

    public void setArrFeature(ArrayList<BaseMenuType> arrFeature) {
        // Setters store the given reference as is, so a later change to the caller's list shows up
        // through the matching getter.
        this.arrFeature = arrFeature;
    }

    public void setArrFieldSort(ArrayList<BaseMenuType> arrFieldSort) {
        this.arrFieldSort = arrFieldSort;
    }
    //公司分類
    public void setArrFieldSortC (ArrayList<BaseMenuType> arrFieldSortC) {
        this.arrFieldSortC = arrFieldSortC;
    }

    /**
     * Setting this or arrSalaryHour to null makes both merge methods throw on their next call.
     * Assign an empty list to clear either one instead.
     */
    public void setArrSalaryMonth(ArrayList<BaseMenuType> arrSalaryMonth) {
        this.arrSalaryMonth = arrSalaryMonth;
    }

    //薪水制度
    public void setArrSalaryHour(ArrayList<BaseMenuType> arrSalaryHour) {
        this.arrSalaryHour = arrSalaryHour;
    }

    public void setArrSalaryType(ArrayList<SalaryTypeData> arrSalaryType) {
        this.arrSalaryType = arrSalaryType;
    }

    public void setArrSalaryTypeFastOnJob(ArrayList<SalaryTypeData> arrSalaryTypeFastOnJob) {
        this.arrSalaryTypeFastOnJob = arrSalaryTypeFastOnJob;
    }

    public void setArrSalaryItem(ArrayList<SalaryTypeData> arrSalaryItem) {
        this.arrSalaryItem = arrSalaryItem;
    }

    public void setArrBenefit(ArrayList<BaseMenuType> arrBenefit) {
        this.arrBenefit = arrBenefit;
    }

    public void setArrWorktime(ArrayList<BaseMenuType> arrWorktime) {
        this.arrWorktime = arrWorktime;
    }

    public void setArrVacation(ArrayList<BaseMenuType> arrVacation) {
        this.arrVacation = arrVacation;
    }

    public void setArrStaff(ArrayList<BaseMenuType> arrStaff) {
        this.arrStaff = arrStaff;
    }

    public void setArrRole(ArrayList<BaseMenuType> arrRole) {
        this.arrRole = arrRole;
    }

    public void setArrCapital(ArrayList<BaseMenuType> arrCapital) {
        this.arrCapital = arrCapital;
    }

    public void setArrWorkFromHome(ArrayList<BaseMenuType> arrWorkFromHome) {
        this.arrWorkFromHome = arrWorkFromHome;
    }

    public void setArrXJT(ArrayList<BaseMenuType> arrXJT) {
        this.arrXJT = arrXJT;
    }

    public void setArrExperience(ArrayList<BaseMenuType> arrExperience) {
        this.arrExperience = arrExperience;
    }

    public void setArrEducation(ArrayList<BaseMenuType> arrEducation) {
        this.arrEducation = arrEducation;
    }

    public void setArrLang(ArrayList<BaseMenuType> arrLang) {
        this.arrLang = arrLang;
    }

    public void setArrAttribute(ArrayList<BaseMenuType> arrAttribute) {
        this.arrAttribute = arrAttribute;
    }

    public void setArrJobExp0(ArrayList<BaseMenuType> jobExp0) {this.arrJobExp0 = jobExp0;    }

    public void setArrJobExp1(ArrayList<BaseMenuType> jobExp1) {
        this.arrJobExp1 = jobExp1;    }

    public void setArrCharacter(ArrayList<BaseMenuType> arrCharacter) {this.arrCharacter = arrCharacter;    }

    public void setArrSalaryPartTimeType(ArrayList<PartSalaryType> arrSalaryPartTimeType) {
        this.arrSalaryPartTimeType = arrSalaryPartTimeType;
    }

    public String getSalaryTip() {
        return salaryTip;
    }

    /**
     * salaryTip's getter and setter sit inside the SETTER section rather than with the other
     * getters, but they work the same way.
     */
    public void setSalaryTip(String salaryTip) {
        this.salaryTip = salaryTip;
    }


    //=========================================================
    // [END] SETTER
    //=========================================================

}
