/*
 * Response model whose list Gson reads from the JSON key "DeleteNos"; the list is null when the
 * response lacks that key.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeleteTagResumeOutput extends BaseOutput {

    public ArrayList<String> getDeleteNos() {
        return deleteNos;
    }

    @SerializedName("DeleteNos")
    private ArrayList<String> deleteNos;
}
