/*
 * Serializable filter for listing postings by role, open state, status and keyword.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

/** 刊登廣告篩選條件 **/
public class EmpPost implements Serializable{

    /** 刊登工作角色 **/
    private int eRole;

    /** 上下架 **/
    private int Opened;

    /** 線上刊登中&即將截止等 **/
    private int Status;

    /** 關鍵字搜尋 **/
    private String Keyword = "";

    /**
     * Each overload fills more fields than the last. Fields left out keep Status 0 and Keyword "",
     * but the four-argument form stores whatever keyword it receives, including null.
     */
    public EmpPost(int eRole, int Opened){
        this.eRole = eRole;
        this.Opened = Opened;
    }

    public EmpPost(int eRole, int Opened, int Status){
        this.eRole = eRole;
        this.Opened = Opened;
        this.Status = Status;
    }

    public EmpPost(int eRole, int Opened, int Status, String Keyword){
        this.eRole = eRole;
        this.Opened = Opened;
        this.Status = Status;
        this.Keyword = Keyword;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
    }
}
