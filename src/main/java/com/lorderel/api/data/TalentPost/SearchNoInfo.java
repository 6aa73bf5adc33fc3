/*
 * Serializable paged request for the listed tNos under one tRole. The constructor leaves tName
 * null and GoodMan, Pic, Memoir and Star at 0 until setFilterCondition sets all five together.
 * setPage changes only Page, so the same object can be sent again for the next page.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchNoInfo implements Serializable {
    private   int Page;
    private   int PageSize;
    private   ArrayList<Integer> tNos;
    private  int tRole;
    /*附加篩選條件*/
    private String tName;
    private int GoodMan=0;
    private int Pic=0;
    private int Memoir=0;
    private int Star=0;

    public SearchNoInfo(int Page, int PageSize, ArrayList<Integer> tNos, int tRole) {
        this.Page = Page;
        this.PageSize = PageSize;
        this.tNos = tNos;
        this.tRole = tRole;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRole() {
        return tRole;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so a caller's edits change this
     * request.
     */
    public ArrayList<Integer> gettNos() {
        return tNos;
    }
    
    /**
     * Replaces all five extra filters at once; passing null for tName clears it.
     */
    public void setFilterCondition(String tName, int goodMan,
			int pic, int memoir, int star) {
		this.tName = tName;
		GoodMan = goodMan;
		Pic = pic;
		Memoir = memoir;
		Star = star;
	}

    public void setPage(int page) {
        Page = page;
    }
}
