/*
 * Response wrapper whose data list holds Data blocks, each with InterviewDataNew rows and counters
 * for pages, records and interviews; the class exposes getters but no setters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterviewDataList extends ResponseInfoData implements Serializable {
    private ArrayList<Data> data;
    private String msg;

    public static class Data implements Serializable {
        private ArrayList<InterviewDataNew> data_list;
        private int endinterviewcount;
        private int reservecount;
        /**
         * Typed as Object, so its runtime type depends on how the parser maps that JSON value, and
         * callers must check it before casting.
         */
        private Object reserveobj;
        private int totalpage;
        private int totalrecord;

        /**
         * Returns the stored ArrayList itself, typed as List, so edits made through it change this
         * Data.
         */
        public List<InterviewDataNew> getData_list() {
            return this.data_list;
        }

        public int getEndinterviewcount() {
            return this.endinterviewcount;
        }

        public int getReservecount() {
            return this.reservecount;
        }

        public Object getReserveobj() {
            return this.reserveobj;
        }

        public int getTotalpage() {
            return this.totalpage;
        }

        public int getTotalrecord() {
            return this.totalrecord;
        }
    }

    public ArrayList<Data> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }
}
