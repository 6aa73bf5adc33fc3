/*
 * Wraps a response whose "data" key holds a list of CompanyNoticeDetailData, on top of the fields
 * inherited from ResponseInfoData.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyNoticeDetailListData extends ResponseInfoData implements Serializable {

    private ArrayList<CompanyNoticeDetailData> data;

    public ArrayList<CompanyNoticeDetailData> getData() {
        return data;
    }
}
