/*
 * Request body for a batch action on postings. Gson maps each field to an explicit JSON key, and
 * the fields are set only through the constructor.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmpBatchPost implements Serializable{

    /**
     * 1:上線，2:修改，3:關閉，4:刪除，目前僅上線
     */
    @SerializedName("Action")
    private Integer Action;

    @SerializedName("EmpNos")
    private String EmpNos;

    /**
     * Action = 1，null 預設兩個月到期 (ex: 2017/01/01)
     */
    @SerializedName("DateDeadline")
    private String DateDeadline;

    /**
     * Action = 1，null 預設當天上線 (ex: 2016/01/01)
     */
    @SerializedName("DateOnline")
    private String DateOnline;

    /**
     *  若今天日期與 DateOnline 差距一個月以內(不含一個月)，則需呼叫者回傳sendConfimed = 1，否則，無法上線
     */
    @SerializedName("sendConfimed")
    private Integer sendConfimed;

    /**
     * The int action is boxed into Integer Action. dateOnline comes before dateDeadline in the
     * argument list, although the body assigns them in the other order. Nulls passed for the dates
     * or sendConfimed leave those fields null, and by default Gson omits null fields from its
     * output.
     */
    public EmpBatchPost(int aciton, String empNos, String dateOnline, String dateDeadline, Integer sendConfimed){
        this.Action = aciton;
        this.EmpNos = empNos;
        this.DateDeadline = dateDeadline;
        this.DateOnline = dateOnline;
        this.sendConfimed = sendConfimed;
    }
}
