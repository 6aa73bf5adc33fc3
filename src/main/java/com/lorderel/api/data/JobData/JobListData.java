/*
 * Models a job search response: a status code and message, two counts, an authentication flag and
 * a list of Data entries. Each Data entry describes one job posting, with company, salary,
 * station, area, icon and application-count details, and holds nested ApplyNumber and Icon
 * objects. Under Gson, fields without @SerializedName bind to JSON keys spelled exactly like the
 * field, so renaming such a field changes which key fills it. The outer class has no constructor
 * and only getters, so its fields keep their Java defaults (0, false, null) unless deserialization
 * fills them.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.newapi.model.SearchConditionInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobListData implements Serializable {

    private int code;
    private String message;
    private int count;
    private int topCount;

    /**
     * The capitalised field name is the JSON key Gson matches; isAuthenticated() reads it.
     */
    private boolean IsAuthenticated;

    /**
     * Nothing initialises this list, so getList() returns null rather than an empty list when the
     * JSON has no "list" key.
     */
    private ArrayList<Data> list;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<Data> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public int getTopCount() {
        return topCount;
    }

    public boolean isAuthenticated() {
        return IsAuthenticated;
    }

    /**
     * Adds the two counts; count 20 and topCount 3 give 23.
     */
    public int totalCount() {
        return count + topCount;
    }

    /**
     * Static nested, so it can be created and deserialised without an enclosing JobListData.
     */
    public static class Data implements Serializable {

        private String analysis_link; // 職務分析連結
        private String job_id; // 工作ID
        private String job_name; // 工作名稱
        private String station_name; // 車站名稱
        private String salary; // 薪資
        private String salaryCommit; // 薪資說明
        private String intro; // 工作介紹
        private String experience; // 工作經歷
        private ArrayList<String> mailtime; // 寄信時間
        private String station_distance; // 車站距離
        private String date; // 日期
        private String corp_id; // 公司ID
        private String corp_name; // 公司名稱
        private String image_url; // 公司圖片
        private boolean feature; // 精選
        private boolean happy_corp; // 快樂公司
        private String workcity; // 工作城市
        private ArrayList<Icon> icon; // 圖標
        private String companyTradeID; // 公司產業ID

        /**
         * area holds Integers, while salary, date and station_distance are kept as the received
         * strings; nothing here parses them.
         */
        private ArrayList<Integer> area; // 區域
        private ApplyNumber apply_number; // 應徵人數
        private String fastOnJobTime; // 即刻上工時間
        private int role; // 角色
        private int isMultiApply; // 一次應徵

        private boolean isShowLinkPlaceImage; // 是否顯示連結地點圖片
        private boolean is_read; // 是否已讀
        private boolean recruitFlag;
        /**
         * Maps the JSON key "IsDeliveFolder" to this field; setDeliverFolder lets callers change
         * it after parsing.
         */
        @SerializedName("IsDeliveFolder")
        private boolean isDeliverFolder;//是否已於履歷夾投遞
        /**
         * An Integer rather than an int, so a missing "deliveType" key leaves it null.
         * getDeliveryType can then return null, and unboxing that into an int throws
         * NullPointerException.
         */
        @SerializedName("deliveType")
        private Integer deliveryType;//投遞類型
        @SerializedName("HandpickedUrl")
        private String HandpickedUrl;
        /**
         * Has no annotation, so it binds to a key named "searchConditionInfo".
         */
        private List<SearchConditionInfo> searchConditionInfo;

        public String getAnalysis_link() {
            return analysis_link;
        }

        public ApplyNumber getApply_number() {
            return apply_number;
        }

        public ArrayList<Integer> getArea() {
            return area;
        }

        public String getCompanyTradeID() {
            return companyTradeID;
        }

        public String getCorp_id() {
            return corp_id;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public String getDate() {
            return date;
        }

        public Integer getDeliveryType() {
            return deliveryType;
        }

        public String getExperience() {
            return experience;
        }

        public String getFastOnJobTime() {
            return fastOnJobTime;
        }

        public ArrayList<Icon> getIcon() {
            return icon;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsMultiApply() {
            return isMultiApply;
        }

        public String getJob_id() {
            return job_id;
        }

        public String getJob_name() {
            return job_name;
        }

        public ArrayList<String> getMailtime() {
            return mailtime;
        }

        public int getRole() {
            return role;
        }

        public String getSalary() {
            return salary;
        }

        public String getSalaryCommit() {
            return salaryCommit;
        }

        public List<SearchConditionInfo> getSearchConditionInfo() {
            return searchConditionInfo;
        }

        public String getStation_distance() {
            return station_distance;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getWorkcity() {
            return workcity;
        }

        public boolean isDeliverFolder() {
            return isDeliverFolder;
        }

        public boolean isFeature() {
            return feature;
        }

        public boolean isHappy_corp() {
            return happy_corp;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public boolean isRecruitFlag() {
            return recruitFlag;
        }

        public boolean isShowLinkPlaceImage() {
            return isShowLinkPlaceImage;
        }

        /**
         * Only nine fields in Data have setters; the others can change only through
         * deserialisation.
         */
        public void setDeliverFolder(boolean deliverFolder) {
            isDeliverFolder = deliverFolder;
        }

        public void setDeliveryType(Integer type) {
            this.deliveryType = type;
        }

        public void setFastOnJobTime(String fastOnJobTime) {
            this.fastOnJobTime = fastOnJobTime;
        }

        public void setIsMultiApply(int isMultiApply) {
            this.isMultiApply = isMultiApply;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSalaryCommit(String salaryCommit) {
            this.salaryCommit = salaryCommit;
        }

        public String getHandpickedUrl() {
            return HandpickedUrl;
        }

        public void setHandpickedUrl(String handpickedUrl) {
            HandpickedUrl = handpickedUrl;
        }

        public void setSearchConditionInfo(List<SearchConditionInfo> searchConditionInfo) {
            this.searchConditionInfo = searchConditionInfo;
        }

        public void setShowLinkPlaceImage(boolean isShowLinkPlaceImage) {
            this.isShowLinkPlaceImage = isShowLinkPlaceImage;
        }

        public static class ApplyNumber implements Serializable {

            private int min;
            private int max;

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }

            /**
             * Returns min plus max; min 5 and max 10 give 15, and with both keys missing the
             * result is 0.
             */
            public int getPositionView() {
                int totalApplyNum=0;
                try {
                    totalApplyNum=min + max;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return totalApplyNum;
            }
        }

        /**
         * Has only getters, so style and title come solely from the parsed JSON.
         */
        public static class Icon implements Serializable {

            // 圖標的樣式
            private String style;
            // 圖標的標題
            private String title;

            // 取得圖標的樣式
            public String getStyle() {
                return style;
            }

            // 取得圖標的標題
            public String getTitle() {
                return title;
            }

        }

    }

}
