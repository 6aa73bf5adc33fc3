/*
 * Chat list reply read by Gson: a success flag, two message strings, an integer status and a list
 * of Data pages. Each Data holds paging totals and a list of ChatData. Each ChatData describes one
 * conversation tied to a job and a company, with its last message, last message type, notify count
 * and a time string. Getters and setters are plain field access with no checks, so values pass
 * through exactly as deserialized or set.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetChatList implements Serializable {
    /**
     * is_success binds to isSuccess; the accessor is named isIsSuccess, following the field name.
     */
    @SerializedName("is_success")
    private boolean isSuccess;
    private String msg;
    private String message;
    private int status;
    /**
     * data is null when the key is missing, so callers must check before iterating.
     */
    private List<Data> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing GetChatList; totalpage and
     * totalrecord are kept as reported, with no check that dataList's size agrees.
     */
    public static class Data {
        @SerializedName("totalpage")
        private int totalPage;
        @SerializedName("totalrecord")
        private int totalRecord;
        /**
         * data_list maps to dataList, which is null if absent.
         */
        @SerializedName("data_list")
        private List<ChatData> dataList;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public List<ChatData> getDataList() {
            return dataList;
        }

        public void setDataList(List<ChatData> dataList) {
            this.dataList = dataList;
        }

        /**
         * One chat entry; job_id and company_id are ints here, while company_userid is a string.
         */
        public static class ChatData {
            @SerializedName("job_id")
            private int jobId;
            @SerializedName("job_name")
            private String jobName;
            /**
             * job_status and company_status are booleans read as sent; nothing here derives them
             * from other fields.
             */
            @SerializedName("job_status")
            private boolean jobStatus;
            @SerializedName("company_id")
            private int companyId;
            @SerializedName("company_userid")
            private String companyUserid;
            @SerializedName("company_name")
            private String companyName;
            @SerializedName("company_status")
            private boolean companyStatus;
            @SerializedName("company_logo")
            private String companyLogo;
            @SerializedName("chat_last_msg")
            private String chatLastMsg;
            @SerializedName("chat_last_type")
            private int chatLastType;
            /**
             * notify_count stays 0 when the key is absent, since int fields default to 0.
             */
            @SerializedName("notify_count")
            private int notifyCount;

            private String time;

            public int getJobId() {
                return jobId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public boolean isJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(boolean jobStatus) {
                this.jobStatus = jobStatus;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompanyUserid() {
                return companyUserid;
            }

            public void setCompanyUserid(String companyUserid) {
                this.companyUserid = companyUserid;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public boolean isCompanyStatus() {
                return companyStatus;
            }

            public void setCompanyStatus(boolean companyStatus) {
                this.companyStatus = companyStatus;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public String getChatLastMsg() {
                return chatLastMsg;
            }

            public void setChatLastMsg(String chatLastMsg) {
                this.chatLastMsg = chatLastMsg;
            }

            public int getChatLastType() {
                return chatLastType;
            }

            public void setChatLastType(int chatLastType) {
                this.chatLastType = chatLastType;
            }

            public int getNotifyCount() {
                return notifyCount;
            }

            public void setNotifyCount(int notifyCount) {
                this.notifyCount = notifyCount;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
