/*
 * Paging request whose page size stays at 20, since no setter or constructor changes it; only Page
 * varies.
 */
package com.lorderel.api.data.TalentPost;

public class MailSamplePost {
  private int Page;
  private int PageSize = 20;

  public int getPage() {
    return Page;
  }

  public int getPageSize() {
    return PageSize;
  }

  public void setPage(int page) {
    Page = page;
  }
}
