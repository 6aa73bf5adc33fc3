/*
 * Builds the body of a schedule request that either adds an entry or deletes one. The two static
 * factories each set all five fields, so the flags always form a consistent add or delete request.
 * The JSON keys Opened, ToDel and SchNo differ from the Java field names.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipSchedulePost implements Serializable {

    @SerializedName("runDateTime")
    private String runDateTime;

    @SerializedName("Opened")
    private int enabled;

    @SerializedName("SendMail")
    private int sendMail;

    @SerializedName("ToDel")
    private int toDelete;

    @SerializedName("SchNo")
    private int deleteSchNo;

    /*新增休眠時間*/
    public static VipSchedulePost getAddPostData(String runDateTime, boolean isEnabled, boolean isSendMail) {
        VipSchedulePost post = new VipSchedulePost();
        post.runDateTime = runDateTime;
        // Enabled maps to 1 and disabled to 2, not 0. A value of 0 appears only in delete
        // requests.
        post.enabled = isEnabled ? 1 : 2;
        post.sendMail = isSendMail ? 1 : 0;
        post.toDelete = 0;
        post.deleteSchNo = 0;

        return post;
    }

    /*刪除*/
    public static VipSchedulePost getDeletePostData(int deleteSchNo) {
        VipSchedulePost post = new VipSchedulePost();
        post.toDelete = 1;
        post.deleteSchNo = deleteSchNo;
        post.runDateTime = "";
        post.enabled = 0;
        post.sendMail = 0;

        return post;
    }
}
