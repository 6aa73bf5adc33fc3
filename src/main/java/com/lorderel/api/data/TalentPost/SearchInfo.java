/*
 * Serializable search request made of paging values, a role, text filters and int filter codes.
 * The short constructor passes to the full one with six extra strings set to "" and four ints set
 * to 0. Five more filter fields are left to setFilterCondition, and setPage and two other setters
 * let a built request be changed and sent again.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SearchInfo implements Serializable {
    private int Page;
    private int PageSize;
    private int tRole;
    private String KeyWords;
    private String WorkCitys;
    private String Dutys;
    private int Grade;
    private int GradeUp;
    /**
     * The two ages are stored as given; nothing checks that AgeStart is at most AgeEnd.
     */
    private int AgeStart;
    private int AgeEnd;
    private int Sex;
    private String Lives;
    private String Majors;
    private String DutyX;
    private String DutyEx;
    private String DutyRes;
    private String TradeEx;
    private int Character;
    private int PartTime;
    private int WorkStudy;
    /*附加篩選條件*/
    private String tName;
    /**
     * Neither constructor sets these, so GoodMan, Pic, Memoir and Star read 0 and tName reads null
     * until setFilterCondition runs.
     */
    private int GoodMan;
    private int Pic;
    private int Memoir;
    private int Star;
    /**
     * No method here changes it, so every instance carries -1.
     */
    private int uDate = -1;

    /**
     * Set only through the full constructor, where it comes right after Character.
     */
    private int TradeAllFit;

    public SearchInfo(int Page, int PageSize, int tRole, String KeyWords, String WorkCitys, String Dutys, int Grade, int GradeUp, int AgeStart, int AgeEnd, int Sex) {
        // For example, new SearchInfo(1, 20, r, kw, c, d, g, gu, 20, 30, s) leaves Lives, Majors,
        // DutyX, DutyEx, DutyRes and TradeEx as "" and Character, TradeAllFit, PartTime and
        // WorkStudy as 0.
        this(Page, PageSize, tRole, KeyWords, WorkCitys, Dutys, Grade, GradeUp, AgeStart, AgeEnd, Sex, "", "", "", "", "", "", 0, 0, 0, 0);
    }

    /**
     * The signature ends with Character, TradeAllFit, PartTime, WorkStudy, which differs from the
     * field declaration order, so positional callers must follow the parameter list and not the
     * fields.
     */
    public SearchInfo(int Page, int PageSize, int tRole, String KeyWords, String WorkCitys, String Dutys, int Grade, int GradeUp, int AgeStart, int AgeEnd, int Sex, String Lives, String Majors, String DutyX, String DutyEx, String DutyRes, String TradeEx, int Character, int TradeAllFit, int PartTime, int WorkStudy) {
        this.Page = Page;
        this.PageSize = PageSize;
        this.tRole = tRole;
        this.KeyWords = KeyWords;
        this.WorkCitys = WorkCitys;
        this.Dutys = Dutys;
        this.Grade = Grade;
        this.GradeUp = GradeUp;
        this.AgeStart = AgeStart;
        this.AgeEnd = AgeEnd;
        this.Sex = Sex;
        this.Lives = Lives;
        this.Majors = Majors;
        this.DutyX = DutyX;
        this.DutyEx = DutyEx;
        this.DutyRes = DutyRes;
        this.TradeEx = TradeEx;
        this.Character = Character;
        this.TradeAllFit = TradeAllFit;
        this.PartTime = PartTime;
        this.WorkStudy = WorkStudy;
    }

    public int getAgeEnd() {
        return AgeEnd;
    }

    public int getAgeStart() {
        return AgeStart;
    }

    public int getCharacter() {
        return Character;
    }

    public String getDutyEx() {
        return DutyEx;
    }

    public String getDutyRes() {
        return DutyRes;
    }

    public String getDutyX() {
        return DutyX;
    }

    public String getDutys() {
        return Dutys;
    }

    public int getGrade() {
        return Grade;
    }

    public int getGradeUp() {
        return GradeUp;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public String getLives() {
        return Lives;
    }

    public String getMajors() {
        return Majors;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getPartTime() {
        return PartTime;
    }

    /**
     * getRole and gettRole both return tRole.
     */
    public int getRole() {
        return tRole;
    }

    public int getSex() {
        return Sex;
    }

    public int getTradeAllFit() {
        return TradeAllFit;
    }

    public String getTradeEx() {
        return TradeEx;
    }

    public String getWorkCitys() {
        return WorkCitys;
    }

    public int getWorkStudy() {
        return WorkStudy;
    }

    public int gettRole() {
        return tRole;
    }

    /**
     * Replaces all five extra filters in one call, so a caller changing one of them must pass the
     * current values of the other four.
     */
    public void setFilterCondition(String tName, int goodMan,
                                   int pic, int memoir, int star) {
        this.tName = tName;
        GoodMan = goodMan;
        Pic = pic;
        Memoir = memoir;
        Star = star;
    }

    /**
     * Changes only Page, so the same request can be sent again for another page with every filter
     * kept.
     */
    public void setPage(int page) {
        Page = page;
    }

    /**
     * PartTime and WorkStudy can be changed after construction; the other filter fields cannot.
     */
    public void setPartTime(int partTime) {
        PartTime = partTime;
    }

    public void setWorkStudy(int workStudy) {
        WorkStudy = workStudy;
    }
}
