/*
 * Holds two Integer sort values, either of which may be null, with no getters to read them back.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

/** 排序設定 **/
public class EmpSortPost implements Serializable {

    public EmpSortPost(Integer eRole, Integer OnlyHit){
        this.eRole = eRole;
        this.OnlyHit = OnlyHit;
    }

    private Integer eRole, OnlyHit;

}
