/*
 * Serializable body that Gson writes with the keys nowStatus, EmpNo, Position0, EmpChkMail and
 * EmpData, the last holding the nested SaveEmpData object. It is built in one constructor call,
 * and setters can change any field afterwards.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this object throws NotSerializableException unless the SaveEmpData
 * instance it holds is also Serializable.
 */
public class SaveEmpPostData implements Serializable {
    @SerializedName("nowStatus") private int nowStatus;
    /**
     * Java fields are lower camel case while the annotated keys start with a capital letter;
     * renaming a field keeps the JSON the same, but editing an annotation value changes the key
     * sent.
     */
    @SerializedName("EmpNo") private int empNo;
    @SerializedName("Position0") private String position0;
    @SerializedName("EmpChkMail") private int empChkMail;
    @SerializedName("EmpData") private SaveEmpData empData;

    /**
     * Stores every argument as given; a null empData or position0 is kept as null.
     */
    public SaveEmpPostData(int nowStatus, int empNo, String position0, int empChkMail, SaveEmpData empData) {
        this.nowStatus = nowStatus;
        this.empNo = empNo;
        this.position0 = position0;
        this.empChkMail = empChkMail;
        this.empData = empData;
    }

    public int getEmpChkMail() {
        return empChkMail;
    }

    public SaveEmpData getEmpData() {
        return empData;
    }

    public int getEmpNo() {
        return empNo;
    }

    public int getNowStatus() {
        return nowStatus;
    }

    public String getPosition0() {
        return position0;
    }

    public void setEmpChkMail(int empChkMail) {
        this.empChkMail = empChkMail;
    }

    public void setEmpData(SaveEmpData empData) {
        this.empData = empData;
    }

    public void setEmpNo(int empNo) {
        this.empNo = empNo;
    }

    public void setNowStatus(int nowStatus) {
        this.nowStatus = nowStatus;
    }

    public void setPosition0(String position0) {
        this.position0 = position0;
    }
}
