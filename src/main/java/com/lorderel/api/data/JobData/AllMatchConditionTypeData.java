/*
 * Holds the option lists returned for job-matching conditions. Each JSON array key maps to one
 * list of menu entries, and a salary tip string sits alongside them. Every list holds BaseMenuType
 * entries except arrSalaryType, which holds SalaryTypeData. No field has an initializer, so a key
 * missing from the reply leaves its field null. Getters return the stored list itself, so any
 * change a caller makes to it changes this object.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AllMatchConditionTypeData extends ExtensionData implements Serializable {

    @SerializedName("arrWorktype")
    private ArrayList<BaseMenuType> arrWorktype;

    @SerializedName("arrWorktime")
    private ArrayList<BaseMenuType> arrWorktime;

    /**
     * Salary types use their own data class instead of BaseMenuType.
     */
    @SerializedName("arrSalaryType")
    private ArrayList<SalaryTypeData> arrSalaryType;

    /**
     * A plain string, not a list, and null when the SalaryTip key is missing.
     */
    @SerializedName("SalaryTip")
    private String salaryTip ;

    @SerializedName("arrSpecial")
    private ArrayList<BaseMenuType> arrSpecial;

    @SerializedName("arrFeature")
    private ArrayList<BaseMenuType> arrFeature;

    @SerializedName("arrBenefit")
    private ArrayList<BaseMenuType> arrBenefit;

    @SerializedName("arrFieldSort")
    private ArrayList<BaseMenuType> arrFieldSort;

    /**
     * A separate list from arrFieldSort, read through getArrFieldSortCompany.
     */
    @SerializedName("arrFieldSortC")
    private ArrayList<BaseMenuType> arrFieldSortC;

    /**
     * arrJobExp0 and arrJobExp1 are independent lists under distinct keys, and only arrJobExp0 has
     * a setter.
     */
    @SerializedName("arrJobExp0")
    private ArrayList<BaseMenuType> arrJobExp0;

    @SerializedName("arrJobExp1")
    private ArrayList<BaseMenuType> arrJobExp1;

    @SerializedName("arrRole")
    private ArrayList<BaseMenuType> arrRole;


    @SerializedName("arrVacation")
    private ArrayList<BaseMenuType> arrVacation;

    @SerializedName("arrCar")
    private ArrayList<BaseMenuType> arrCar;

    @SerializedName("arrExperience")
    private ArrayList<BaseMenuType> arrExperience;

    @SerializedName("arrLang")
    private ArrayList<BaseMenuType> arrLang;

    @SerializedName("arrStaff")
    private ArrayList<BaseMenuType> arrStaff;

    @SerializedName("arrCorpStaff")
    private ArrayList<BaseMenuType> arrCorpStaff;

    @SerializedName("arrCapital")
    private ArrayList<BaseMenuType> arrCapital;

    @SerializedName("arrCharacter")
    private ArrayList<BaseMenuType> arrCharacter;

    @SerializedName("arrAttribute")
    private ArrayList<BaseMenuType> arrAttribute;

    @SerializedName("arrEducation")
    private ArrayList<BaseMenuType> arrEducation;

    /**
     * The last list key. Every field above it is a list except salaryTip.
     */
    @SerializedName("arrWorkFromHome")
    private ArrayList<BaseMenuType> arrWorkFromHome;

    /**
     * Getters follow alphabetical order, not field order, and return the list reference or null.
     */
    public ArrayList<BaseMenuType> getArrAttribute() {
        return arrAttribute;
    }

    public ArrayList<BaseMenuType> getArrBenefit() {
        return arrBenefit;
    }

    public ArrayList<BaseMenuType> getArrCapital() {
        return arrCapital;
    }

    public ArrayList<BaseMenuType> getArrCar() {
        return arrCar;
    }

    public ArrayList<BaseMenuType> getArrCharacter() {
        return arrCharacter;
    }

    public ArrayList<BaseMenuType> getArrCorpStaff() {
        return arrCorpStaff;
    }

    public ArrayList<BaseMenuType> getArrEducation() {
        return arrEducation;
    }

    public ArrayList<BaseMenuType> getArrExperience() {
        return arrExperience;
    }

    public ArrayList<BaseMenuType> getArrFeature() {
        return arrFeature;
    }

    public ArrayList<BaseMenuType> getArrFieldSort() {
        return arrFieldSort;
    }

    /**
     * The getter's name differs from its field: this returns arrFieldSortC.
     */
    public ArrayList<BaseMenuType> getArrFieldSortCompany() {
        return arrFieldSortC;
    }

    public ArrayList<BaseMenuType> getArrJobExp0() {
        return arrJobExp0;
    }
    public ArrayList<BaseMenuType> getArrJobExp1() {
        return arrJobExp1;
    }

    public ArrayList<BaseMenuType> getArrLang() {
        return arrLang;
    }

    public ArrayList<BaseMenuType> getArrRole() {
        return arrRole;
    }

    /**
     * The only getter whose elements are SalaryTypeData.
     */
    public ArrayList<SalaryTypeData> getArrSalaryType() {
        return arrSalaryType;
    }

    public ArrayList<BaseMenuType> getArrSpecial() {
        return arrSpecial;
    }

    public ArrayList<BaseMenuType> getArrStaff() {
        return arrStaff;
    }

    public ArrayList<BaseMenuType> getArrVacation() {
        return arrVacation;
    }

    public ArrayList<BaseMenuType> getArrWorkFromHome() {
        return arrWorkFromHome;
    }

    public ArrayList<BaseMenuType> getArrWorktime() {
        return arrWorktime;
    }

    public ArrayList<BaseMenuType> getArrWorktype() {
        return arrWorktype;
    }

    /**
     * Returns the tip string as deserialized, with no default.
     */
    public String getSalaryTip() {
        return salaryTip;
    }

    /**
     * The three setters replace the list reference for arrCar, arrJobExp0 and arrSpecial. Any
     * other field changes after deserialization only when a returned list is mutated.
     */
    public void setArrCar(ArrayList<BaseMenuType> clArrCar) {
        arrCar = clArrCar;
    }

    public void setArrJobExp0(ArrayList<BaseMenuType> clArrJobExp0) {
        arrJobExp0 = clArrJobExp0;
    }

    public void setArrSpecial(ArrayList<BaseMenuType> clArrSpecial) {
        arrSpecial = clArrSpecial;
    }
}
