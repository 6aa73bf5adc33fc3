/*
 * Holds a code, a list of ResumeNewData, a single ResumeNewData result and an ErrorData message,
 * exposed through getters only. The list and the single result are separate fields that are both
 * null until filled, and neither is derived from the other.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description 履歷列表
 */

public class ResumeListData implements Serializable {

    private int code;
    private ArrayList<ResumeNewData> list;
    private ResumeNewData result;
    private ErrorData message;

    public int getCode() {
        return code;
    }

    public ArrayList<ResumeNewData> getList() {
        return list;
    }

    public ErrorData getMessage() {
        return message;
    }

    public ResumeNewData getResult() {
        return result;
    }
}
