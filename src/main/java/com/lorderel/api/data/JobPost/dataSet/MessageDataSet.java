/*
 * Tracks an interview count and an unread-message flag in the InterviewDataSet preferences file,
 * loaded at construction with defaults 0 and false. Setters change only memory; save writes both
 * values with apply, and clearAndSave resets both and saves in one step.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

public class MessageDataSet {
    private static final String INTERVIEW_NUM = "interview_times";
    private static final String IS_IM_MSG_UNREAD = "is_im_msg_unread";
    private static final String NAME = "InterviewDataSet";
    private Context context;
    private int interviewNum;
    private boolean isImMsgUnread;

    public MessageDataSet(Context context) {
        this.context = context;
        load();
    }

    private void load() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        this.interviewNum = sharedPreferences.getInt(INTERVIEW_NUM, 0);
        this.isImMsgUnread = sharedPreferences.getBoolean(IS_IM_MSG_UNREAD, false);
    }

    /**
     * Resets both fields before the single save, so one apply writes both defaults together.
     */
    public void clearAndSave() {
        this.interviewNum = 0;
        this.isImMsgUnread = false;
        save();
    }

    public int getInterviewNum() {
        return this.interviewNum;
    }

    public boolean isImMsgUnread() {
        return this.isImMsgUnread;
    }

    public void save() {
        SharedPreferences.Editor edit = this.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(INTERVIEW_NUM, this.interviewNum);
        edit.putBoolean(IS_IM_MSG_UNREAD, this.isImMsgUnread);
        edit.apply();
    }

    public void setImMsgUnread(boolean isImMsgUnread) {
        this.isImMsgUnread = isImMsgUnread;
    }

    /**
     * Any int is accepted, including negatives; nothing here increments the count, so callers
     * compute the new value.
     */
    public void setInterViewNum(int interviewNum) {
        this.interviewNum = interviewNum;
    }
}
