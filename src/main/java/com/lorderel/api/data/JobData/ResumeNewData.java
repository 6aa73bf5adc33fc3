/*
 * Holds one resume's summary record: owner, title, kind, lock and visibility settings,
 * completeness and public date range, each with a getter and a setter. clone builds a detached
 * copy through the setters. Because the class extends ResumeNewListData, each item also inherits
 * that class's list field and the response fields above it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeNewData extends ResumeNewListData implements Serializable{

    private String id;
    private String user_data_id;//會員ID
    private String title;//履歷名稱
    private String meta;//履歷種類說明(JSON格式)
    private String style;
    private int resume_type;//應徵履歷(0)、公開履歷(1)、關鍵字履歷(2)
    private int type;//推薦職務-(0)、公開資訊-(1)。該參數只用於公開履歷(1)
    private String update_at;//最後更新時間
    private boolean password_lock;//是否加密
    private String password;//密碼
    private boolean open;//是否公開
    private int complete_ratio;//資料完整率(輸出:0~100，單位:%)
    private String open_start;//公開起始日
    private String open_end;//公開結束日

    /**
     * Builds a new instance and copies the fields it names one by one through their setters
     * instead of calling super.clone(), so no Cloneable check or CloneNotSupportedException is
     * involved. Any field not listed here, and all state inherited from ResumeNewListData, keeps
     * its default value in the copy. Every copied field is a String, int or boolean, so the copy
     * shares no mutable object with the original.
     */
    @Override
    public ResumeNewData clone(){
        ResumeNewData newData = new ResumeNewData();
        newData.setId(id);
        newData.setUser_data_id(user_data_id);
        newData.setTitle(title);
        newData.setComplete_ratio(complete_ratio);
        newData.setUpdate_at(update_at);
        newData.setPassword_lock(password_lock);
        newData.setPassword(password);
        newData.setOpen(open);
        newData.setOpen_start(open_start);
        newData.setOpen_end(open_end);
        newData.setStyle(style);
        newData.setMeta(meta);
        newData.setResume_type(resume_type);
        return newData;
    }

    public int getComplete_ratio() {
        return complete_ratio;
    }

    public String getId() {
        return id;
    }

    public String getMeta() {
        return meta;
    }

    public String getOpen_end() {
        return open_end;
    }

    public String getOpen_start() {
        return open_start;
    }

    public String getPassword() {
        return password;
    }

    public int getResume_type() {
        return resume_type;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    /**
     * type has a getter but no setter in this class, so outside deserialization it stays 0.
     */
    public int getType() {
        return type;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getUser_data_id() {
        return user_data_id;
    }

    /**
     * open is stored next to open_start and open_end. This class keeps all three as given and does
     * no date check.
     */
    public boolean isOpen() {
        return open;
    }

    public boolean isPassword_lock() {
        return password_lock;
    }

    public void setComplete_ratio(int complete_ratio) {
        this.complete_ratio = complete_ratio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOpen_end(String open_end) {
        this.open_end = open_end;
    }

    public void setOpen_start(String open_start) {
        this.open_start = open_start;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPassword_lock(boolean password_lock) {
        this.password_lock = password_lock;
    }

    public void setResume_type(int resume_type) {
        this.resume_type = resume_type;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUser_data_id(String user_data_id) {
        this.user_data_id = user_data_id;
    }
}
