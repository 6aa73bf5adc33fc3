/*
 * Request for a page of resumes, built with page, page size and eNo. The filters start at 0 or
 * null and are replaced together by setFilterCondition.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class ActiveResumePost implements Serializable {

    private int eNo;
    private int Page;
    private int PageSize;
    private String SearchTalent;
    /**
     * The filter flags keep these 0 defaults until setFilterCondition overwrites them.
     */
    private int view = 0;
    private int GoodMan = 0, Pic = 0, Memoir = 0, Star = 0;
    private int ReplyTime = 0;
    private String DateS, DateE;//日期搜尋

    public ActiveResumePost(int page, int pageSize, int eNo) {
        Page = page;
        PageSize = pageSize;
        this.eNo = eNo;
    }

    /**
     * Overwrites every filter in one call, so pass current values for any you want to keep.
     * ReplyTime is not among them and stays 0.
     */
    public void setFilterCondition(int view, String SearchTalent, int GoodMan, int Pic, int Memoir, int Star, String DateS, String DateE) {
        this.view = view;
        this.SearchTalent = SearchTalent;
        this.GoodMan = GoodMan;
        this.Pic = Pic;
        this.Memoir = Memoir;
        this.Star = Star;
        this.DateS = DateS;
        this.DateE = DateE;
    }

    /**
     * Changes only the page and leaves the filters intact, so one post can be reused for the next
     * page.
     */
    public void setPage(int page) {
        Page = page;
    }
}
