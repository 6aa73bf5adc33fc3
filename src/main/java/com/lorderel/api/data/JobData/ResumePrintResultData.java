/*
 * Models a paged print-result response: each Data block holds total pages, total records and rows
 * of date and serial strings. Unlike ResumePrintLogData, the row class is nested inside Data. Its
 * fields have no initial values, so anything not filled reads as null or 0.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumePrintResultData extends ResponseInfoData implements Serializable {
    
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable{
        private int totalpage;
        private int totalrecord;
        private ArrayList<DataList> data_list;

        public ArrayList<DataList> getData_list() {
            return data_list;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public int getTotalrecord() {
            return totalrecord;
        }

        public static class DataList implements Serializable {
            private String date;
            private String sn;

            public String getDate() {
                return date;
            }

            public String getSn() {
                return sn;
            }
        }
    }
}
