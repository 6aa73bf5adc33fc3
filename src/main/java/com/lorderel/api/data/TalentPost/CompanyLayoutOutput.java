/*
 * Read-only response model that adds fifteen string lists, one integer list and an int counter to
 * BaseOutput. It has no setters or constructor, so its fields receive values only through
 * reflection. Each getter returns the stored list itself, not a copy, so changing a returned list
 * changes this object.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class CompanyLayoutOutput extends BaseOutput {
    /**
     * Each list stays null when no value is supplied for it, so callers must check before
     * iterating.
     */
    private ArrayList<String> Benefit1, Benefit10, Benefit2, Benefit3, Benefit4, Benefit5, Benefit6, Benefit7, Benefit8,
            Benefit9, BenefitOther, BenefitTitle, Garden1, Garden2, Garden3;
    private ArrayList<Integer> HideItemNum;

    public ArrayList<String> getBenefit1() {
        return Benefit1;
    }

    public ArrayList<String> getBenefit10() {
        return Benefit10;
    }

    public ArrayList<String> getBenefit2() {
        return Benefit2;
    }

    public ArrayList<String> getBenefit3() {
        return Benefit3;
    }

    public ArrayList<String> getBenefit4() {
        return Benefit4;
    }

    public ArrayList<String> getBenefit5() {
        return Benefit5;
    }

    public ArrayList<String> getBenefit6() {
        return Benefit6;
    }

    public ArrayList<String> getBenefit7() {
        return Benefit7;
    }

    public ArrayList<String> getBenefit8() {
        return Benefit8;
    }

    public ArrayList<String> getBenefit9() {
        return Benefit9;
    }

    public ArrayList<String> getBenefitOther() {
        return BenefitOther;
    }

    public ArrayList<String> getBenefitTitle() {
        return BenefitTitle;
    }

    public ArrayList<String> getGarden1() {
        return Garden1;
    }

    public ArrayList<String> getGarden2() {
        return Garden2;
    }

    public ArrayList<String> getGarden3() {
        return Garden3;
    }

    public ArrayList<Integer> getHideItemNum() {
        return HideItemNum;
    }

    /**
     * Starts at 0 and keeps that value when nothing sets it, unlike the list fields, which default
     * to null.
     */
    private int iUpLoad = 0;

    public int getiUpLoad() {
        return iUpLoad;
    }
}
