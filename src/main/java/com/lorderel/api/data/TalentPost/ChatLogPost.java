/*
 * Request for chat history in two modes chosen by actionType. The static methods in Companion
 * build each mode, so callers need not pass raw codes.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 聊天紀錄 送出物件
 */
public class ChatLogPost implements Serializable {

    @SerializedName("actionType")
    private int actionType;
    @SerializedName("talentNo")
    private int talentNo;
    @SerializedName("Page")
    private int page;
    @SerializedName("PageSize")
    private int pageSize;

    public ChatLogPost(int actionType, int talentNo, int page, int pageSize) {
        this.actionType = actionType;
        this.talentNo = talentNo;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Static factories grouped in a nested class, called as ChatLogPost.Companion.getList(...) or
     * ChatLogPost.Companion.getUser(...).
     */
    public static final class Companion {

        /**
         * 取得最近聊天名單
         *
         * @param nowPage  目前分頁
         * @param pageSize 分頁大小
         */
        public static ChatLogPost getList(int nowPage, int pageSize) {
            // Mode 1 sets talentNo to 0, since no particular user is targeted, and passes the
            // paging values through.
            return new ChatLogPost(1, 0, nowPage, pageSize);
        }

        /**
         * 取得跟某人的聊天資訊
         *
         * @param userNo 某人編號
         */
        public static ChatLogPost getUser(int userNo) {
            // Mode 2 sets Page and PageSize to 0, so only the user number selects what is
            // returned.
            return new ChatLogPost(2, userNo, 0, 0);
        }
    }
}
