/*
 * Request for a short batch of resumes similar to tNo. Field initialisers default tNo to 0, tRole
 * to 1 and PageSize to 6. It has no page number, so only the size of the single batch can be
 * chosen.
 */
package com.lorderel.api.data.TalentPost;

public class SimilarResumeSimplePost {
    private int tNo = 0;
    private int tRole = 1;
    private int PageSize = 6;


    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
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
