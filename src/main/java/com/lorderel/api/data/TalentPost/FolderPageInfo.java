/*
 * Paging and filter values for a folder listing. The constructor sets page, page size and tag
 * number, and setFilterCondition sets the five filter fields together.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class FolderPageInfo implements Serializable {

    public FolderPageInfo(int Page, int PageSize, int tagNo) {
        this.Page = Page;
        this.tagNo = tagNo;
        this.PageSize = PageSize;
    }

    private int Page, tagNo, PageSize;
    private String DateS, DateE, SearchTalent;
    private int view, GoodMan;

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTagNo() {
        return tagNo;
    }

    /**
     * Until this runs, view and GoodMan are 0 and the three strings are null.
     */
    public void setFilterCondition(int view, String SearchTalent, int GoodMan, String DateS, String DateE) {
        this.view = view;
        this.SearchTalent = SearchTalent;
        this.GoodMan = GoodMan;
        this.DateS = DateS;
        this.DateE = DateE;
    }

    /**
     * Changes only the page, so new FolderPageInfo(1, 20, 5) followed by setPage(2) asks for page
     * 2 with the same size, tag and filters.
     */
    public void setPage(int page) {
        this.Page = page;
    }
}
