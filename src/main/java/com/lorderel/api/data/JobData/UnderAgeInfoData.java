/*
 * Parses an underage-record reply: a message and a list of DataBean pages, each giving total
 * pages, total records and a list of entries. Each entry, a DataListBean, holds three integer file
 * status codes and an underage flag. Fields map from snake-case JSON keys through @SerializedName,
 * and every level has setters, so the tree can also be built in code.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnderAgeInfoData extends ResponseInfoData {
    /**
     * data and msg have no annotation, so Gson reads them from "data" and "msg"; both are null
     * when absent.
     */
    private List<DataBean> data;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The counts are primitive ints and read 0 when missing, while dataList stays null when
     * "data_list" is absent.
     */
    public static class DataBean {
        @SerializedName("totalpage")
        private int totalPage;
        @SerializedName("totalrecord")
        private int totalRecord;
        @SerializedName("data_list")
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        /**
         * Status values are kept as raw integers from "file1_status" to "file3_status"; nothing
         * here checks their range.
         */
        public static class DataListBean {
            @SerializedName("file1_status")
            private int file1Status;
            @SerializedName("file2_status")
            private int file2Status;
            @SerializedName("file3_status")
            private int file3Status;
            @SerializedName("isunderage")
            private boolean isUnderage;

            public int getFile1Status() {
                return file1Status;
            }

            public int getFile2Status() {
                return file2Status;
            }

            public int getFile3Status() {
                return file3Status;
            }

            public boolean isUnderage() {
                return isUnderage;
            }

            public void setFile1Status(int file1Status) {
                this.file1Status = file1Status;
            }

            public void setFile2Status(int file2Status) {
                this.file2Status = file2Status;
            }

            public void setFile3Status(int file3Status) {
                this.file3Status = file3Status;
            }

            /**
             * The setter name differs from the isUnderage getter, but both touch the same field.
             */
            public void setIsUnderage(boolean isUnderage) {
                this.isUnderage = isUnderage;
            }
        }
    }
}
