/*
 * Wraps a company listing response: a "data" list of Data entries, each holding paging totals and
 * its CompanyViewData rows, plus a "msg" string. There are getters only, and values stay null or 0
 * when absent.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyViewListData extends ResponseInfoData implements Serializable {

    public static class Data implements Serializable{
        private int totalpage;
        private int totalrecord;
        private ArrayList<CompanyViewData> data_list;

        public ArrayList<CompanyViewData> getData_list() {
            return data_list;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public int getTotalrecord() {
            return totalrecord;
        }
    }

    private ArrayList<Data> data;
    private String msg;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
