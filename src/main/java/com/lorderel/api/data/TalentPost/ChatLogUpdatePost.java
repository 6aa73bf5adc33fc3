/*
 * Carries only the talentNo, serialised under that key, for a chat log update.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class ChatLogUpdatePost {

    @SerializedName("talentNo")
    private int talentNo;

    public ChatLogUpdatePost(int talentNo) {
        this.talentNo = talentNo;
    }
}
