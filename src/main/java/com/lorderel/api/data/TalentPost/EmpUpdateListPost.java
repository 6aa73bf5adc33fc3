/*
 * Request filter built once from a role, a keyword and a status; the Integer values may be null,
 * and no getters exist.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

/**
 * 願意接受小幫手協助新增異動 Post
 */
public class EmpUpdateListPost implements Serializable {

    public EmpUpdateListPost(Integer eRole, String KeyWord, Integer SetStatus){
        this.eRole = eRole;
        this.KeyWord = KeyWord;
        this.SetStatus = SetStatus;
    }

    private Integer eRole, SetStatus;
    private String KeyWord;
}
