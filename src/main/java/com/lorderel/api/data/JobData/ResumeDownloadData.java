/*
 * Extends ResponseInfoData with a msg string and a list of Data pages. Each page holds a total
 * page count, a total record count and a list of strings. data and data_list have no initializer,
 * so their getters return null until filled.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeDownloadData extends ResponseInfoData implements Serializable {

    private String msg;
    private ArrayList<Data> data;
    public ArrayList<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }


    /**
     * Static nested class, so it can be created without a ResumeDownloadData instance, unlike the
     * inner classes in the other types here.
     */
    public static class Data implements Serializable{
        private int totalpage;
        private int totalrecord;
        private ArrayList<String> data_list;

        public ArrayList<String> getData_list() {
            return data_list;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public int getTotalrecord() {
            return totalrecord;
        }
    }



}
