/*
 * Gson-mapped response listing trade names grouped into blocks. The top-level data list holds Data
 * entries, and each entry describes one block by its code and name, its paging totals and a
 * block_max value. Each entry also owns a dataList of rows, where a row gives a row number, a sid
 * and a trade name. The class adds only this data list to what ResponseInfoData declares.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBlockTradeListData extends ResponseInfoData implements Serializable {


    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Public as well as reachable through getData and setData, so callers may also assign it
     * directly; it stays null until something sets it.
     */
    public List<Data> data;

    public static class Data {

        public int getBlockMax() {
            return blockMax;
        }

        public ArrayList<DataList> getDataList() {
            return dataList;
        }

        public void setBlockMax(int blockMax) {
            this.blockMax = blockMax;
        }

        public void setDataList(ArrayList<DataList> dataList) {
            this.dataList = dataList;
        }

        public static class DataList {

            public int getRowNum() {
                return rowNum;
            }

            public int getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }

            public void setRowNum(int rowNum) {
                this.rowNum = rowNum;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The input keys here are snake_case ("row_num", "trade_name") while the Java names
             * differ, so a field can be renamed without changing the mapping, but changing an
             * annotation breaks it.
             */
            @SerializedName("row_num")
            int rowNum;
            @SerializedName("sid")
            int sid;
            @SerializedName("trade_name")
            String title;
        }

        @SerializedName("block_max")
        int blockMax;
        @SerializedName("data_list")
        ArrayList<DataList> dataList;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public String getTradeBlock() {
            return tradeBlock;
        }

        public String getTradeBlockName() {
            return tradeBlockName;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setTradeBlock(String tradeBlock) {
            this.tradeBlock = tradeBlock;
        }

        public void setTradeBlockName(String tradeBlockName) {
            this.tradeBlockName = tradeBlockName;
        }

        /**
         * The keys "totalpage", "totalrecord", "tradeblock" and "tradeblock_name" are lowercase in
         * the input, and these annotations carry that exact spelling.
         */
        @SerializedName("totalpage")
        int totalPage;
        @SerializedName("totalrecord")
        int totalRecord;
        @SerializedName("tradeblock")
        String tradeBlock;
        @SerializedName("tradeblock_name")
        String tradeBlockName;

    }
}
