/*
 * Response model with a resume list and TotalCnt; TotalCnt is a separate number and is not derived
 * from the list's size.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ResumesData;

import java.util.ArrayList;

public class MatchResultOutput extends BaseOutput {
  private ArrayList<ResumesData> MatchResumes;
  private int TotalCnt;

  /**
   * Exposes the MatchResumes field under the shorter name getResumes.
   */
  public ArrayList<ResumesData> getResumes() {
    return MatchResumes;
  }

  public int getTotalCnt() {
    return TotalCnt;
  }
}
