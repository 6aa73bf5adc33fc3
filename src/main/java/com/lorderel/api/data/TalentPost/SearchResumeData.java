/*
 * Holds the criteria for a resume search as a mutable bean: a role value, several free-text or
 * list-like criteria stored as strings, and integer filters for age range, sex, grade, character,
 * disability aids, star, memoir and picture. Each field has a plain setter and getter with no
 * validation or conversion. A caller fills an instance through the setters, and whatever builds
 * the search reads the values back unchanged through the getters.
 */
package com.lorderel.api.data.TalentPost;

public class SearchResumeData {
    private int tRole;
    /**
     * All ten String criteria start as "", so an unset criterion reads back as an empty string
     * rather than null. Passing null to a setter replaces that default with null.
     */
    private String KeyWords = "";
    private String WorkCitys = "";
    private String Dutys = "";
    private String Lives = "";
    private String Majors = "";
    private String DutyX = "";
    private String DutyEx = "";
    private String DutyRes = "";
    private String TradeEx = "";
    /**
     * The int filters have no initialiser and start at 0, so an unset filter cannot be told apart
     * from one explicitly set to 0.
     */
    private int TradeAllFit;
    /**
     * AgeStart and AgeEnd are stored independently. Nothing checks that AgeStart ≤ AgeEnd or that
     * either is non-negative, so a range such as 40 to 25 is kept as given.
     */
    private int AgeStart;
    private int AgeEnd;
    private int Sex;
    /**
     * Grade and GradeUp are separate ints with no relation enforced between them.
     */
    private int Grade;
    private int GradeUp;
    private int Character;
    private int DisabledAids;
    private String DisabledType = "";
    private int Star;
    private int Memoir;
    private int Pic;

    /**
     * The accessors keep the lower-case t of tRole, as settRole and gettRole, so look them up
     * under those names.
     */
    public void settRole(int tRole) {
        this.tRole = tRole;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public void setWorkCitys(String workCitys) {
        WorkCitys = workCitys;
    }

    public void setDutys(String dutys) {
        Dutys = dutys;
    }

    public void setLives(String lives) {
        Lives = lives;
    }

    public void setMajors(String majors) {
        Majors = majors;
    }

    public void setDutyX(String dutyX) {
        DutyX = dutyX;
    }

    public void setDutyEx(String dutyEx) {
        DutyEx = dutyEx;
    }

    public void setDutyRes(String dutyRes) {
        DutyRes = dutyRes;
    }

    public void setTradeEx(String tradeEx) {
        TradeEx = tradeEx;
    }

    public void setTradeAllFit(int tradeAllFit) {
        TradeAllFit = tradeAllFit;
    }

    public void setAgeStart(int ageStart) {
        AgeStart = ageStart;
    }

    public void setAgeEnd(int ageEnd) {
        AgeEnd = ageEnd;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public void setGradeUp(int gradeUp) {
        GradeUp = gradeUp;
    }

    public void setCharacter(int character) {
        Character = character;
    }

    public void setDisabledAids(int disabledAids) {
        DisabledAids = disabledAids;
    }

    public void setDisabledType(String disabledType) {
        DisabledType = disabledType;
    }

    public void setStar(int star) {
        Star = star;
    }

    public void setMemoir(int memoir) {
        Memoir = memoir;
    }

    public void setPic(int pic) {
        Pic = pic;
    }

    public int gettRole() {
        return tRole;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public String getWorkCitys() {
        return WorkCitys;
    }

    public String getDutys() {
        return Dutys;
    }

    public String getLives() {
        return Lives;
    }

    public String getMajors() {
        return Majors;
    }

    public String getDutyX() {
        return DutyX;
    }

    public String getDutyEx() {
        return DutyEx;
    }

    public String getDutyRes() {
        return DutyRes;
    }

    public String getTradeEx() {
        return TradeEx;
    }

    public int getTradeAllFit() {
        return TradeAllFit;
    }

    public int getAgeStart() {
        return AgeStart;
    }

    public int getAgeEnd() {
        return AgeEnd;
    }

    public int getSex() {
        return Sex;
    }

    public int getGrade() {
        return Grade;
    }

    public int getGradeUp() {
        return GradeUp;
    }

    public int getCharacter() {
        return Character;
    }

    public int getDisabledAids() {
        return DisabledAids;
    }

    public String getDisabledType() {
        return DisabledType;
    }

    public int getStar() {
        return Star;
    }

    public int getMemoir() {
        return Memoir;
    }

    public int getPic() {
        return Pic;
    }
}
