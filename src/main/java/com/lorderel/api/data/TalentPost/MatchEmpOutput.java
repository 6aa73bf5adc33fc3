/*
 * Response model with one list field, MatchEmps, which its getter returns as is and which stays
 * null until filled.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MatchEmpInfo;

import java.util.ArrayList;

public class MatchEmpOutput extends BaseOutput {
  private ArrayList<MatchEmpInfo> MatchEmps;

  public ArrayList<MatchEmpInfo> getMatchEmps() {
    return MatchEmps;
  }
}
