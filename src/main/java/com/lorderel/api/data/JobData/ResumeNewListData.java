/*
 * Pairs a list of resume records with inherited response fields. list has no setter, so only
 * deserialization fills it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.List;

public class ResumeNewListData extends ResponseInfoData implements Serializable{
    private List<ResumeNewData> list;

    public List<ResumeNewData> getList() {
        return list;
    }
}
