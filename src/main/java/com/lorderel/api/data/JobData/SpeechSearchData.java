/*
 * Mutable set of speech search parameters: searchitem, page size, page number and the spoken text,
 * each changed through a plain setter with no validation.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SpeechSearchData implements Serializable {
    /**
     * Defaults are searchitem "2", 10 per page, page 1 and an empty speech string; setCurrentPage
     * stores 0 or negative values unchanged.
     */
    private String searchitem = "2";
    private int pageSize = 10;
    private int currentPage = 1;
    private String speech = "";

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchitem() {
        return searchitem;
    }

    public String getSpeech() {
        return speech;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchitem(String searchitem) {
        this.searchitem = searchitem;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }
}
