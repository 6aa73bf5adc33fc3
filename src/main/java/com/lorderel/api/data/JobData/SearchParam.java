package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SearchParam implements Serializable {
    /**
     * Only 1 and 2 are named; the default of 0 matches neither.
     */
    private int type; //1 : 職缺搜尋，2 : 公司搜尋
    private String nkn = ""; //公司名稱
    private String nt = ""; //關鍵字
    /**
     * Several categories are joined with '-', e.g. "A-B-C".
     */
    private String  jobCategory = ""; //職務分類，多個請用 '-'(減號) 串連起來
    private int status = 0; //0:一般搜尋，這是預設值; 1: 熱門，依應徵次數排序;2最新，依上架日期排序。
    /**
     * Only a single value is allowed, so several items cannot be combined.
     */
    private int searchitem = 2; //0:全部，2:工作經驗要求，3:學歷要求，4:地點要求，5:語文條件要求,7:徵才條件,現在只允許帶一個值
    private int pageSize = 20; // 每頁筆數
    /**
     * Starts at 1, so the first page is 1 and not 0.
     */
    private int currentPage = 1; // 第幾頁，index 由 1 開始
    private int fieldSort = 0; // 可以不帶
    private String combineWord = "";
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
        this.currentPage = currentPage;
    }
    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }
    public void setCombineWord(String combineWord) {
        this.combineWord = combineWord;
    }
}
