package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * JobReadData 類別用於表示工作閱讀資訊
 */
public class JobReadData implements Serializable {
    /**
     * The capitalised name is the serialised key.
     */
    private String PositionID; // 職位ID

    public JobReadData() {
        PositionID = ""; // 初始化職位ID為空字串
    }

    /**
     * 獲取職位ID
     *
     * @return 職位ID字串
     */
    public String getPositionID() {
        return PositionID; // 返回職位ID
    }

    /**
     * 設置職位ID
     *
     * @param PositionID 設置的職位ID字串
     */
    public void setPositionID(String PositionID) {
        this.PositionID = PositionID; // 設置職位ID
    }
}
