/*
 * Keyword and paging query for the block list, with JSON keys fixed by @SerializedName.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockListPost implements Serializable {

    /**
     * Starts as an empty string rather than null. PageSize likewise defaults to 10.
     */
    @SerializedName("KeyWord")
    private String KeyWord = "";
    /**
     * Has no initialiser, so it is 0 until setPage is called; set it explicitly for the first
     * page.
     */
    @SerializedName("Page")
    private int Page;
    @SerializedName("PageSize")
    private int PageSize = 10;

    public String getKeyWord() {
        return KeyWord;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
