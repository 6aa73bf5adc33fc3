/*
 * Serializable paging request in which the constructor sets page, page size and eRole. Afterwards
 * only the page can change, so one instance can be reused across pages.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class MatchInfoPost implements Serializable {
  private int eRole;
  private int Page;
  private int PageSize;

  public MatchInfoPost(int page, int pagesize, int eRole) {
    Page = page;
    PageSize = pagesize;
    this.eRole = eRole;
  }

  public void setPage(int page) {
    Page = page;
  }
}
