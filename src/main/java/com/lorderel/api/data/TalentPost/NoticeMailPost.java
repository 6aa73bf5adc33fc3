/*
 * Serializable request whose four fields are fixed by the constructor, with no getters or setters;
 * rNos and tGids are single Strings, not lists.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class NoticeMailPost implements Serializable {
  private int tRole;
  private String rNos;
  private int eNo;
  private String tGids;

  public NoticeMailPost(int tRole, String rNos, int eNo, String tGids) {
    this.tRole = tRole;
    this.rNos = rNos;
    this.eNo = eNo;
    this.tGids = tGids;
  }
}
