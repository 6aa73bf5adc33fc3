/*
 * Holds the option lists for editing a resume, grouped under the existing section comments: job
 * conditions, personal details with education and language skills, and company data. Unlike the
 * match-condition holder, its fields carry no serialized-name annotations and it has no setters.
 * Nothing in the class renames a key or assigns a field, so any list not filled in from outside
 * stays null. Every list holds BaseMenuType entries except arrCorpSalaryType, which holds
 * SalaryTypeData.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;

import java.io.Serializable;
import java.util.ArrayList;

public class AllResumeMenuTypeData extends ExtensionData implements Serializable {

    //個人求職條件
    private ArrayList<BaseMenuType> arrWorktype;
    private ArrayList<BaseMenuType> arrWorktime;
    /**
     * Salary options come in three separate lists, all, monthly and hourly, apart from the
     * salary-type list.
     */
    private ArrayList<BaseMenuType> arrSalaryAll;
    private ArrayList<BaseMenuType> arrSalaryMonth;
    private ArrayList<BaseMenuType> arrSalaryHour;
    /**
     * Here salary types are BaseMenuType entries. arrCorpSalaryType and the match-condition class
     * use SalaryTypeData for them instead.
     */
    private ArrayList<BaseMenuType> arrSalaryType;
    private ArrayList<BaseMenuType> arrCar;
    private ArrayList<BaseMenuType> arrCarLisence;
    private ArrayList<BaseMenuType> arrVacation;
    private ArrayList<BaseMenuType> arrExperience;
    private ArrayList<BaseMenuType> arrHireToOnboard;
    private ArrayList<BaseMenuType> arrRole;

    //個人基本資料
    private ArrayList<BaseMenuType> arrCharacter;
    private ArrayList<BaseMenuType> arrMyBlood;
    private ArrayList<BaseMenuType> arrMnd;
    private ArrayList<BaseMenuType> arrAborigine;
    private ArrayList<BaseMenuType> arrDisabledType;
    private ArrayList<BaseMenuType> arrDisabledAids;
    private ArrayList<BaseMenuType> arrMarriage;
    private ArrayList<BaseMenuType> arrMilitary;

    /**
     * Education, language, dialect and typing-skill lists stay under the personal section.
     * arrLangLevel and arrDialectLevel are separate lists from arrLang and arrDialect.
     */
    private ArrayList<BaseMenuType> arrEducation;
    private ArrayList<BaseMenuType> arrEducationSystem;
    private ArrayList<BaseMenuType> arrEducationDistrict;
    private ArrayList<BaseMenuType> arrEducationUp;
    private ArrayList<BaseMenuType> arrPractice;
    private ArrayList<BaseMenuType> arrLang;
    private ArrayList<BaseMenuType> arrLangLevel;
    private ArrayList<BaseMenuType> arrDialect;
    private ArrayList<BaseMenuType> arrDialectLevel;
    private ArrayList<BaseMenuType> arrKeyinC;
    private ArrayList<BaseMenuType> arrKeyinE;
    private ArrayList<BaseMenuType> arrKeyMethod;

    //公司資料
    private ArrayList<BaseMenuType> arrCorp_staff;
    private ArrayList<BaseMenuType> arrCorp_scale;
    private ArrayList<BaseMenuType> arrCorp_role;
    private ArrayList<SalaryTypeData> arrCorpSalaryType;

    /**
     * Getters are alphabetical rather than grouped like the fields. Each returns the stored list
     * itself, so changes a caller makes to it show up here.
     */
    public ArrayList<BaseMenuType> getArrAborigine() {
        return arrAborigine;
    }

    public ArrayList<BaseMenuType> getArrCar() {
        return arrCar;
    }

    public ArrayList<BaseMenuType> getArrCarLisence() {
        return arrCarLisence;
    }

    public ArrayList<BaseMenuType> getArrCharacter() {
        return arrCharacter;
    }

    /**
     * The only getter that returns SalaryTypeData entries.
     */
    public ArrayList<SalaryTypeData> getArrCorpSalaryType() {
        return arrCorpSalaryType;
    }

    public ArrayList<BaseMenuType> getArrCorp_role() {
        return arrCorp_role;
    }

    public ArrayList<BaseMenuType> getArrCorp_scale() {
        return arrCorp_scale;
    }

    public ArrayList<BaseMenuType> getArrCorp_staff() {
        return arrCorp_staff;
    }

    public ArrayList<BaseMenuType> getArrDialect() {
        return arrDialect;
    }

    public ArrayList<BaseMenuType> getArrDialectLevel() {
        return arrDialectLevel;
    }

    public ArrayList<BaseMenuType> getArrDisabledAids() {
        return arrDisabledAids;
    }

    public ArrayList<BaseMenuType> getArrDisabledType() {
        return arrDisabledType;
    }

    public ArrayList<BaseMenuType> getArrEducation() {
        return arrEducation;
    }

    public ArrayList<BaseMenuType> getArrEducationDistrict() {
        return arrEducationDistrict;
    }

    public ArrayList<BaseMenuType> getArrEducationSystem() {
        return arrEducationSystem;
    }

    public ArrayList<BaseMenuType> getArrEducationUp() {
        return arrEducationUp;
    }

    public ArrayList<BaseMenuType> getArrExperience() {
        return arrExperience;
    }
    /**
     * Each list has exactly one getter except arrMyBlood, which has two.
     */
    public ArrayList<BaseMenuType> getArrHireToOnboard() {
        return arrHireToOnboard;
    }

    public ArrayList<BaseMenuType> getArrKeyMethod() {
        return arrKeyMethod;
    }

    public ArrayList<BaseMenuType> getArrKeyinC() {
        return arrKeyinC;
    }

    public ArrayList<BaseMenuType> getArrKeyinE() {
        return arrKeyinE;
    }

    public ArrayList<BaseMenuType> getArrLang() {
        return arrLang;
    }

    public ArrayList<BaseMenuType> getArrLangLevel() {
        return arrLangLevel;
    }

    public ArrayList<BaseMenuType> getArrMarriage() {
        return arrMarriage;
    }

    public ArrayList<BaseMenuType> getArrMilitary() {
        return arrMilitary;
    }

    public ArrayList<BaseMenuType> getArrMnd() {
        return arrMnd;
    }

    public ArrayList<BaseMenuType> getArrMyBlood() {
        return arrMyBlood;
    }

    public ArrayList<BaseMenuType> getArrPractice() {
        return arrPractice;
    }

    public ArrayList<BaseMenuType> getArrRole() {
        return arrRole;
    }

    /**
     * arrSalaryAll, arrSalaryHour and arrSalaryMonth come back as three independent lists.
     */
    public ArrayList<BaseMenuType> getArrSalaryAll() {
        return arrSalaryAll;
    }

    public ArrayList<BaseMenuType> getArrSalaryHour() {
        return arrSalaryHour;
    }

    public ArrayList<BaseMenuType> getArrSalaryMonth() {
        return arrSalaryMonth;
    }

    public ArrayList<BaseMenuType> getArrSalaryType() {
        return arrSalaryType;
    }

    public ArrayList<BaseMenuType> getArrVacation() {
        return arrVacation;
    }

    public ArrayList<BaseMenuType> getArrWorktime() {
        return arrWorktime;
    }

    public ArrayList<BaseMenuType> getArrWorktype() {
        return arrWorktype;
    }

    /**
     * Returns the same list as getArrMyBlood, since both names read one field.
     */
    public ArrayList<BaseMenuType> getParrMyBlood() {
        return arrMyBlood;
    }
}
