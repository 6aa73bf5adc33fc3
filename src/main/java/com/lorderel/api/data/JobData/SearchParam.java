/*
 * Gathers the parameters of a job or company search in one serializable object: query text,
 * category, sort mode, search scope, paging, and many filter lists of integer codes. It also holds
 * preferred conditions, skills, a remote-work flag and a sex filter. Plain getters and setters
 * pass values through. The list getters return the stored list itself, so code that edits a
 * returned list changes the filters held here. The defaults request page 1 with 20 results in
 * general-search order.
 */
package com.lorderel.api.data.JobData;

import android.util.SparseBooleanArray;

import java.io.Serializable;
import java.util.ArrayList;

import dorvovia.app1111.view.Search.SearchList.SearchCondition;

public class SearchParam implements Serializable {
    /**
     * type has no initializer, so it is 0, which is neither 1 nor 2, until setType is called.
     */
    private int type; //1 : 職缺搜尋，2 : 公司搜尋
    private String nkn = ""; //公司名稱
    private String nt = ""; //關鍵字
    /**
     * Example: two category codes a and b are sent as "a-b". A single code is passed as is.
     */
    private String  jobCategory = ""; //職務分類，多個請用 '-'(減號) 串連起來
    private int status = 0; //0:一般搜尋，這是預設值; 1: 熱門，依應徵次數排序;2最新，依上架日期排序。
    /**
     * The default of 2 limits the scope to work-experience requirements.
     */
    private int searchitem = 2; //0:全部，2:工作經驗要求，3:學歷要求，4:地點要求，5:語文條件要求,7:徵才條件,現在只允許帶一個值
    private int pageSize = 20; // 每頁筆數
    /**
     * Counting starts at 1, so the first page is 1, not 0. If paging follows these two values,
     * page 3 at pageSize 20 covers results 41 to 60.
     */
    private int currentPage = 1; // 第幾頁，index 由 1 開始
    private int fieldSort = 0; // 可以不帶
    /**
     * combineWord, like nkn and nt, starts as an empty string, so these getters return "" rather
     * than null until set.
     */
    private String combineWord = "";
    // The list's filters, removed one by one from its filter sheets (codes; languages by
    // position).
    private ArrayList<Integer> empInterestData = new ArrayList<>();
    private ArrayList<Integer> relExpData = new ArrayList<>();
    private ArrayList<Integer> empTypeData = new ArrayList<>();
    /**
     * foreignLanguage1 and foreignLanguage2 are separate lists, as are empBendits1 and
     * empBenefits2. Each is read and replaced on its own.
     */
    private ArrayList<Integer> foreignLanguage1 = new ArrayList<>();
    private ArrayList<Integer> foreignLanguage2 = new ArrayList<>();
    private ArrayList<Integer> empIndustryData = new ArrayList<>();
    private ArrayList<Integer> empBendits1 = new ArrayList<>();
    private ArrayList<Integer> empBenefits2 = new ArrayList<>();
    private ArrayList<Integer> empFunctionData = new ArrayList<>();
    private ArrayList<Integer> specialCondition = new ArrayList<>();
    private ArrayList<Integer> driverLicense = new ArrayList<>();
    private ArrayList<Integer> officeTool = new ArrayList<>();
    /**
     * preferredConditionData has no initializer and stays null until set, unlike the filter lists.
     */
    private SearchCondition preferredConditionData;
    /**
     * transient makes Java serialization skip this field. SparseBooleanArray does not implement
     * Serializable, so without transient, writing this object would fail. After deserialization
     * the field is null, not an empty array, because field initializers do not run on that path,
     * so callers of getSkills must handle null.
     */
    private transient SparseBooleanArray skills = new SparseBooleanArray();
    private boolean willingToWorkInRemote = false;
    private int relSexData = 0;
    public int getType() {
        return type;
    }
    public String getNkn() {
        return nkn;
    }
    public String getNt() {
        return nt;
    }
    public String getJobCategory() {
        return jobCategory;
    }
    public int getStatus() {
        return status;
    }
    public int getSearchitem() {
        return searchitem;
    }
    public int getPageSize() {
        return pageSize;
    }
    public int getCurrentPage() {
        return currentPage;
    }
    public int getFieldSort() {
        return fieldSort;
    }
    public String getCombineWord() {
        return combineWord;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setNkn(String nkn) {
        this.nkn = nkn;
    }
    public void setNt(String nt) {
        this.nt = nt;
    }
    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setSearchitem(int searchitem) {
        this.searchitem = searchitem;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public void setCurrentPage(int currentPage) {
        // Stores any int as given. No check keeps it at 1 or above.
        this.currentPage = currentPage;
    }
    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }
    public void setCombineWord(String combineWord) {
        this.combineWord = combineWord;
    }
    public ArrayList<Integer> getEmpInterestData() {
        return empInterestData;
    }
    /**
     * Keeps the passed list by reference. Passing null makes the getter return null rather than an
     * empty list; the same holds for the other list setters.
     */
    public void setEmpInterestData(ArrayList<Integer> empInterestData) {
        this.empInterestData = empInterestData;
    }
    public ArrayList<Integer> getRelExpData() {
        return relExpData;
    }
    public void setRelExpData(ArrayList<Integer> relExpData) {
        this.relExpData = relExpData;
    }
    public ArrayList<Integer> getEmpTypeData() {
        return empTypeData;
    }
    public void setEmpTypeData(ArrayList<Integer> empTypeData) {
        this.empTypeData = empTypeData;
    }
    public ArrayList<Integer> getForeignLanguage1() {
        return foreignLanguage1;
    }
    public void setForeignLanguage1(ArrayList<Integer> foreignLanguage1) {
        this.foreignLanguage1 = foreignLanguage1;
    }
    public ArrayList<Integer> getForeignLanguage2() {
        return foreignLanguage2;
    }
    public void setForeignLanguage2(ArrayList<Integer> foreignLanguage2) {
        this.foreignLanguage2 = foreignLanguage2;
    }
    public ArrayList<Integer> getEmpIndustryData() {
        return empIndustryData;
    }
    public void setEmpIndustryData(ArrayList<Integer> empIndustryData) {
        this.empIndustryData = empIndustryData;
    }
    public ArrayList<Integer> getEmpBendits1() {
        return empBendits1;
    }
    public void setEmpBendits1(ArrayList<Integer> empBendits1) {
        this.empBendits1 = empBendits1;
    }
    public ArrayList<Integer> getEmpBenefits2() {
        return empBenefits2;
    }
    public void setEmpBenefits2(ArrayList<Integer> empBenefits2) {
        this.empBenefits2 = empBenefits2;
    }
    public ArrayList<Integer> getEmpFunctionData() {
        return empFunctionData;
    }
    public void setEmpFunctionData(ArrayList<Integer> empFunctionData) {
        this.empFunctionData = empFunctionData;
    }
    public ArrayList<Integer> getSpecialCondition() {
        return specialCondition;
    }
    public void setSpecialCondition(ArrayList<Integer> specialCondition) {
        this.specialCondition = specialCondition;
    }
    public ArrayList<Integer> getDriverLicense() {
        return driverLicense;
    }
    public void setDriverLicense(ArrayList<Integer> driverLicense) {
        this.driverLicense = driverLicense;
    }
    public ArrayList<Integer> getOfficeTool() {
        return officeTool;
    }
    public void setOfficeTool(ArrayList<Integer> officeTool) {
        this.officeTool = officeTool;
    }
    public SearchCondition getPreferredConditionData() {
        return preferredConditionData;
    }
    public void setPreferredConditionData(SearchCondition preferredConditionData) {
        this.preferredConditionData = preferredConditionData;
    }
    public SparseBooleanArray getSkills() {
        return skills;
    }
    /**
     * Replaces the transient array. A value set here is still lost when the object goes through
     * Java serialization.
     */
    public void setSkills(SparseBooleanArray skills) {
        this.skills = skills;
    }
    public int getRelSexData() {
        return relSexData;
    }
    public void setRelSexData(int relSexData) {
        this.relSexData = relSexData;
    }
    public boolean isWillingToWorkInRemote() {
        return willingToWorkInRemote;
    }
    public void setWillingToWorkInRemote(boolean willingToWorkInRemote) {
        this.willingToWorkInRemote = willingToWorkInRemote;
    }
}
