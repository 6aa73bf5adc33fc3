/*
 * Holds the page, page size, keyword and process filter values for a complaint list request, all
 * set through setters.
 */
package com.lorderel.api.data.TalentPost;

public class ComplainListPost {
    /**
     * The initializer applies only to PageSize, so Page starts at 0 while PageSize starts at 20.
     */
    private int Page, PageSize = 20;

    public String getKeyWord() {
        return KeyWord;
    }

    public int getPage() {
        return Page;
    }

    public int getProcess() {
        return Process;
    }

    private String KeyWord = "";
    private int Process = 0;

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setProcess(int process) {
        Process = process;
    }
}
