/*
 * Request for a paged list of visits, carrying page, page size, eRole, eNo and a view value, all
 * set in the constructor.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class VisitListPost implements Serializable {

    private int Page;
    private int PageSize;
    private int eRole;
    private int eNo;
    private int view;

    public VisitListPost(int Page, int PageSize, int eRole, int eNo, int view) {
        this.Page = Page;
        this.PageSize = PageSize;
        this.eRole = eRole;
        this.eNo = eNo;
        this.view = view;
    }

    /**
     * Page is the only field that can change after construction, so the same object can be reused
     * to ask for later pages with the other criteria unchanged.
     */
    public void setPage(int page) {
        Page = page;
    }
}
