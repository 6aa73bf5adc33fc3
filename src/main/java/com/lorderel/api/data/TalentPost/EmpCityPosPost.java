/*
 * Serializable request body that carries a posting number, a role, position text and a work city
 * number. Gson writes position and workCityNo under the keys "Position" and "WorkCityNo".
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 資方條件Post **/
public class EmpCityPosPost implements Serializable{

    /**
     * The argument order is eNo, eRole, position, workCityNo, which differs from the field order,
     * so positional calls must follow this signature.
     */
    public EmpCityPosPost(int eNo, int eRole, String position, int workCityNo){
        this.eNo = eNo;
        this.eRole = eRole;
        this.position = position;
        this.workCityNo = workCityNo;
    }


    @SerializedName("Position")
    private String position;

    @SerializedName("WorkCityNo")
    private int workCityNo;

    /** 刊登編號 **/
    @SerializedName("eNo")
    private int eNo;

    /** 刊登工作角色 1:資方代表人、2:獵才人員(用身分進行驗證) **/
    @SerializedName("eRole")
    private int eRole;

    public String getPosition() {
        return position;
    }

    public int getWorkCityNo() {
        return workCityNo;
    }

    public int geteNo() {
        return eNo;
    }

    public int geteRole() {
        return eRole;
    }


    /**
     * Each setter replaces a single value, so one instance can be changed to another position or
     * city without being rebuilt.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public void setWorkCityNo(int workCityNo) {
        this.workCityNo = workCityNo;
    }

    public void seteNo(int eNo) {
        this.eNo = eNo;
    }

    public void seteRole(int eRole) {
        this.eRole = eRole;
    }
}
