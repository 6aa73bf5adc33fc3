/*
 * Holds one job application record with ids, company and position, send date, status codes and an
 * optional list of follow-up arrangements. Apart from readed, no field has a setter or constructor
 * argument. The other values therefore arrive only by direct field population, such as reflective
 * deserialization. readed starts false and is changed through setReaded.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyRecordData implements Serializable {
    //寄件編號
    private String mailno;
    //應徵ID
    private String sid;
    //工作ID
    private String organno;
    //員工編號
    private String employeeno;
    /*
    投遞狀態
    1	未查看
    2	已查看
    3	(仍在處理中)
    4	安排面試
    5	非此領域
    */
    private String status;
    //公司名稱
    private String organ;

    //應徵職缺
    private String position0;
    //投遞日期(西元)
    private String datesend;

    //位階：1.一般 2.主管 3.高階
    private int group;
    //是否開啟信件 0.未開啟 1、2.已開啟(有作業瀏覽信件)
    private int opened;
    //最後邀約狀態：1已邀約，2微開啟邀約，3已開啟邀約
    private String invitstatus;
    //競爭力網址
    private String competitorUrl;

    /**
     * May be null when a record has no arrangements. Each TrackDetail holds a date string and a
     * content string.
     */
    private ArrayList<TrackDetail> track_detail;

    /**
     * The only field here with both an explicit default, false, and a setter.
     */
    private boolean readed = false;

    //=========================================================
    // [START] GETTER
    //=========================================================

    public String getCompetitorUrl() {
        return competitorUrl;
    }

    public String getDatesend() {
        return datesend;
    }

    public String getEmployeeno() {
        return employeeno;
    }

    /**
     * group and opened are ints, while status and invitstatus are Strings.
     */
    public int getGroup() {
        return group;
    }

    public String getInvitstatus() {
        return invitstatus;
    }

    public String getMailno() {
        return mailno;
    }

    /**
     * Both 1 and 2 count as opened, so a check should test for a non-zero value rather than for 1.
     */
    public int getOpened() {
        return opened;
    }

    public String getOrgan() {
        return organ;
    }

    public String getOrganno() {
        return organno;
    }

    public String getPosition0() {
        return position0;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Reads snapshotUrl, which is declared further down among the getters. Java lets methods use
     * fields declared later in the class.
     */
    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    /**
     * The code is held as text, so it must be compared as a string, for example "4" rather than 4.
     */
    public String getStatus() {
        return status;
    }

    public boolean isReaded() {
        return readed;
    }

    public ArrayList<TrackDetail> getTrack_detail() {
        return track_detail;
    }

    //快照網址
    private String snapshotUrl;
    //=========================================================
    // [END] GETTER
    //=========================================================

    //=========================================================
    // [START] SETTER
    //=========================================================

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    //=========================================================
    // [END] SETTER
    //=========================================================

    public static class TrackDetail implements Serializable {

        //預安排日期(西元)
        private String predate;
        //預安排內容
        private String predicament;

        //=========================================================
        // [START] GETTER
        //=========================================================

        public String getPredate() {
            // Dates here and in datesend are plain Strings, so this class does no parsing or
            // format checking on them.
            return predate;
        }

        public String getPredicament() {
            return predicament;
        }


        //=========================================================
        // [END] GETTER
        //=========================================================
    }
}
