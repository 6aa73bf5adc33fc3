/*
 * Gson-mapped group record with getters only. Each JSON key differs from its Java field name, so a
 * field can be renamed freely, but the key strings must match the incoming JSON.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 群組物件
 *
 */
public class GroupData implements Serializable {
    /**
     * 群組No
     */
    @SerializedName("GroupNo")
    private int no;
    /**
     * 群組狀態
     */
    @SerializedName("GroupStatus")
    private int status;
    /**
     * Bound to the key uNoCnt; as a primitive int, it reads 0 when that key is missing.
     */
    @SerializedName("uNoCnt")
    private int countOfAccount;
    /**
     * 群組名稱
     */
    @SerializedName("GroupName")
    private String name;

    /**
     * Get uNoCnt
     */
    public int getCountOfAccount() {
        return countOfAccount;
    }

    /**
     * Get GroupName
     */
    public String getName() {
        return name;
    }

    /**
     * Get GroupNo
     */
    public int getNo() {
        return no;
    }

    /**
     * Get GroupStatus
     */
    public int getStatus() {
        return status;
    }
}
