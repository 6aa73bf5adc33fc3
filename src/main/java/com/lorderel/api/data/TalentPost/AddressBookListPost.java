/*
 * Keyword and paging query for the address book list.
 */
package com.lorderel.api.data.TalentPost;

public class AddressBookListPost {

    private String KeyWord;
    /**
     * Defaults to page 1 with 20 entries, so callers set only what differs. KeyWord stays null
     * until set.
     */
    private int Page = 1;
    private int PageSize = 20;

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
