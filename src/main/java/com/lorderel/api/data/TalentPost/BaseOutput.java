/*
 * Common base for responses: each subclass inherits the "IsSuccess" int and "Msg" string that Gson
 * fills from the JSON.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseOutput implements Serializable {

    /**
     * An int status flag. CategoryOutput overrides its getter to return 1.
     */
    @SerializedName("IsSuccess")
    protected int isSuccess;
    @SerializedName("Msg")
    protected String msg;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
