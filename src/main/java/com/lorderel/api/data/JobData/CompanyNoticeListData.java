/*
 * Wraps a notice list response: a "data" list of DataItem entries, each with paging totals, reply
 * counters per category and that page's CompanyNoticeData rows. The counters and totals start at
 * 0, so keys missing from a response read as zero.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyNoticeListData extends ResponseInfoData implements Serializable {
    /**
     * DataItem is a non-static inner class, so code that creates one directly must do so through
     * an enclosing CompanyNoticeListData instance.
     */
    public class DataItem implements Serializable{
        private int totalpage = 0;

        @SerializedName("reply_alltotal")
        private int replyAlltotal = 0;
        @SerializedName("reply_pendingtotal")
        private int replyPendingtotal = 0;
        @SerializedName("reply_repliedtotal")
        private int replyRepliedtotal = 0;
        @SerializedName("reply_startotal")
        private int replyStartotal = 0;
        @SerializedName("reply_enterprisetotal")
        private int replyEnterprisetotal = 0;
        private int totalrecord = 0;
        /**
         * dataList has no initializer and stays null when "data_list" is absent.
         */
        @SerializedName("data_list")
        private ArrayList<CompanyNoticeData> dataList;
        /**
         * Reads the same "user_without" key that CompanyNoticeDetailData stores in its
         * user_without field.
         */
        @SerializedName("user_without")
        private boolean isWithout;


        public ArrayList<CompanyNoticeData> getDataList() {
            return dataList;
        }

        public int getReplyAlltotal() {
            return replyAlltotal;
        }

        public int getReplyEnterprisetotal() {
            return replyEnterprisetotal;
        }
        public int getReplyPendingtotal() {
            return replyPendingtotal;
        }
        public int getReplyRepliedtotal() {
            return replyRepliedtotal;
        }
        public int getReplyStartotal() {
            return replyStartotal;
        }
        public int getTotalpage() {
            return totalpage;
        }
        public int getTotalrecord() {
            return totalrecord;
        }
        public boolean isWithout() {
            return isWithout;
        }
    }

    private ArrayList<DataItem> data;


    public ArrayList<DataItem> getData() {
        return data;
    }
}
