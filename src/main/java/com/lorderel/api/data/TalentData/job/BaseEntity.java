/*
 * Holds a code under "no" and a description under "des", both strings. The category classes in
 * this package extend it to add child lists.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    @SerializedName("no")
    private String no;

    @SerializedName("des")
    private String des;

    public String getDes() {
        return des;
    }

    public String getNo() {
        return no;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
