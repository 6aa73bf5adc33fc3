/*
 * Request body that wraps one integer list under the Gson key "tNos".
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeleteeChatPost {

    @SerializedName("tNos")
    ArrayList<Integer> tNos;

    /**
     * Stores the caller's list reference, so later edits to that list appear in this request.
     */
    public DeleteeChatPost(ArrayList<Integer> tNos) {
        this.tNos = tNos;
    }

    public ArrayList<Integer> gettNos() {
        return tNos;
    }

    public void settNos(ArrayList<Integer> tNos) {
        this.tNos = tNos;
    }
}
