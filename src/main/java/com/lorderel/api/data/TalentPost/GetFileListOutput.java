/*
 * Response model for an attachment list that Gson reads from the key "AttachFiles". Unlike the
 * other response classes here, it also has a setter, so the list can be replaced after parsing.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.AttachFiles;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetFileListOutput extends BaseOutput {


    @SerializedName("AttachFiles")
    private ArrayList<AttachFiles> arrayList;

    public ArrayList<AttachFiles> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<AttachFiles> arrayList) {
        this.arrayList = arrayList;
    }
}
