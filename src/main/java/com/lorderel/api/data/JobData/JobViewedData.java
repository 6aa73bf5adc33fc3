package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * Viewed-company record. The capitalised fields are the JSON keys.
 */
public class JobViewedData implements Serializable {
    // JobViewedData 類別，用於表示公司查看紀錄資訊
    // 包含查看公司ID (CompanyID), 查看公司名稱 (CompanyName),
    // 查看時間 (ViewedTime), 是否有效 (Valid), 是否被選中 (Selected)

    private String CompanyID; // 查看公司ID
    private String CompanyName; // 查看公司名稱
    private String ViewedTime; // 查看時間
    /**
     * Valid is stored as a String, not a boolean, so comparisons have to use the raw text.
     */
    private String Valid; // 是否有效
    /**
     * Selected starts false and is changed only through setSelected.
     */
    private boolean Selected; // 是否被選中

    // 初始化 JobViewedData 類別的成員變數
    public JobViewedData() {
        CompanyID = ""; // 初始化查看公司ID為空字串
        CompanyName = ""; // 初始化查看公司名稱為空字串
        ViewedTime = ""; // 初始化查看時間為空字串
        Valid = ""; // 初始化是否有效為空字串
        Selected = false; // 初始化是否被選中為 false
    }

    // 返回查看公司ID
    public String getCompanyID() {
        return CompanyID;
    }

    // 返回查看公司名稱
    public String getCompanyName() {
        return CompanyName;
    }

    // 返回是否被選中
    public boolean getSelected() {
        return Selected;
    }

    // 返回是否有效
    public String getValid() {
        return Valid;
    }

    // 返回查看時間
    public String getViewedTime() {
        return ViewedTime;
    }

    // 設置查看公司ID
    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    // 設置查看公司名稱
    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    // 設置是否被選中
    public void setSelected(boolean selected) {
        Selected = selected;
    }

    // 設置是否有效
    public void setValid(String valid) {
        Valid = valid;
    }

    // 設置查看時間
    public void setViewedTime(String viewedTime) {
        ViewedTime = viewedTime;
    }
}
