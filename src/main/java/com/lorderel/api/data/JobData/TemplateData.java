/*
 * Read-only holder of template strings and a kind code; with no setters or constructor arguments,
 * values arrive through deserialization by field name, such as "change_date".
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class TemplateData implements Serializable {
    private int kind;//項目(1.面試；2.變更)
    private String agree;//新面試同意語法
    private String refuse;//新面試拒絕語法
    private String change_date;//變更面試日期語法
    private String cancel_date;//面試取消語法
    /**
     * None of the strings has an initializer, so any key missing from the source leaves its field
     * null.
     */
    private String select_date;//錄取模版

    public String getAgree() {
        return agree;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public String getChange_date() {
        return change_date;
    }

    public int getKind() {
        return kind;
    }

    public String getRefuse() {
        return refuse;
    }

    public String getSelect_date() {
        return select_date;
    }
}
