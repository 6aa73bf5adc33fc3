/*
 * Response model whose only own data is the group list that Gson fills from the "GroupLists" key,
 * next to whatever BaseOutput carries.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.GroupData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupListOutput extends BaseOutput {
  @SerializedName("GroupLists")
  private ArrayList<GroupData> groupDataList;

  ///////////////////////////////////////////////////////////////
  // Getters
  ///////////////////////////////////////////////////////////////

  public ArrayList<GroupData> getGroupDataList() {
    // Returns the stored list itself, not a copy, and it is null when the key was absent.
    return groupDataList;
  }
}
