/*
 * Wraps a paged list of job application records. Besides what it inherits from ResponseInfoData,
 * it carries a message string and a list of Data entries. Each Data entry holds total page and
 * record counts plus the records it lists.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyRecordListData extends ResponseInfoData implements Serializable {

    //訊息
    private String msg;

    /**
     * Declared as a list of Data, each holding its own counts and record list. It may be null if
     * the response carried none.
     */
    private ArrayList<Data> data;

    //=========================================================
    // [START] GETTER
    //=========================================================
    public ArrayList<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
    //=========================================================
    // [END] GETTER
    //=========================================================

    public static class Data implements Serializable {

        //總頁數
        private int totalpage;
        //總筆數
        private int totalrecord;
        /**
         * The records are ApplyRecordData, and each one's readed flag starts false.
         */
        private ArrayList<ApplyRecordData> data_list;

        //=========================================================
        // [START] GETTER
        //=========================================================
        public ArrayList<ApplyRecordData> getData_list() {
            return data_list;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public int getTotalrecord() {
            return totalrecord;
        }
        //=========================================================
        // [END] GETTER
        //=========================================================
    }
}
