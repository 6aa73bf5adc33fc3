/*
 * Request for a page of resumes similar to one identified by tNo under role tRole, sent with a
 * page number and page size.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SimilarResumePost implements Serializable {

    private int Page;
    private int PageSize;
    private int tNo;
    private int tRole;
    /**
     * The defaults ask for page 1 with 20 results, with tNo 0 and tRole 1, so a caller normally
     * still has to set tNo.
     */
    public SimilarResumePost() {
        this.Page = 1;
        this.PageSize = 20;
        this.tNo = 0;
        this.tRole = 1;
    }


    /**
     * Takes the values as given with no range checks, so a zero or negative page or page size is
     * passed through unchanged.
     */
    public SimilarResumePost(int Page, int PageSize, int tNo, int tRole) {
        this.Page = Page;
        this.PageSize = PageSize;
        this.tNo = tNo;
        this.tRole = tRole;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int gettNo() {
        return tNo;
    }

    public void settNo(int tNo) {
        this.tNo = tNo;
    }

    public int gettRole() {
        return tRole;
    }

    public void settRole(int tRole) {
        this.tRole = tRole;
    }
}
