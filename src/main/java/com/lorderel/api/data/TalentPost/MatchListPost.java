/*
 * Paging request whose page, size, eRole and eNo come from the constructor; the filter values read
 * 0 or null until setFilterCondition sets all five at once.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class MatchListPost implements Serializable {
  private int Page;
  private int PageSize;
  private int eRole;
  private int eNo;
  private String tName;
  /**
   * Starts at -1, and no method here changes it.
   */
  private int uDate = -1;
  private int GoodMan;
  private int Pic;
  private int Memoir;
  private int Star;

  public MatchListPost(int page, int pagesize, int eRole, int eNo) {
    this.Page = page;
    this.PageSize = pagesize;
    this.eRole = eRole;
    this.eNo = eNo;
  }

  /**
   * The memoid argument is stored in Memoir.
   */
  public void setFilterCondition(String tName, int goodMan, int pic, int memoid, int star) {
    this.tName = tName;
    this.GoodMan = goodMan;
    this.Pic = pic;
    this.Memoir = memoid;
    this.Star = star;
  }

  public void setPage(int page) {
    Page = page;
  }
}
