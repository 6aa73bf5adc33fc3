/*
 * Holds the detail of one company notice conversation: job and organisation fields, paging totals,
 * a list of CompanyNoticeDetailItem messages and a BottonModel with calendar and template data.
 * Unannotated fields read JSON keys equal to their snake_case names, and several getters expose
 * them under camelCase names; for example, getJobName() returns job_name. There are getters only,
 * so values come from parsing. Through CompanyNoticeDetailListData, an instance also holds a
 * nested list of further detail objects.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyNoticeDetailData extends CompanyNoticeDetailListData implements Serializable {
    /**
     * Groups a mail detail number with calendar entries to set and to cancel and a template; it
     * has getters only, and each field stays null when the JSON lacks its key.
     */
    public static class BottonModel implements Serializable {
        private String mailDetailNo;
        private ArrayList<CalendarSetList> calendar_cancel;
        private ArrayList<CalendarSetList> calendar_set;
        private TemplateData template;


        public ArrayList<CalendarSetList> getCalendar_cancel() {
            return calendar_cancel;
        }

        public ArrayList<CalendarSetList> getCalendar_set() {
            return calendar_set;
        }

        public String getMailDetailNo() {
            return mailDetailNo;
        }

        public TemplateData getTemplate() {
            return template;
        }
    }


    /**
     * The annotation fixes this exact key string, so editing it changes which JSON key fills the
     * message.
     */
    @SerializedName("isapplyavaibable_message")
    private String isApplyAvailableMessage;

    private BottonModel botton_model;

    public BottonModel getBottonModel() {
        return botton_model;
    }

    public String getIsApplyAvailableMessage() {
        return isApplyAvailableMessage;
    }

    public String getJobName() {
        return job_name;
    }

    public String getJobNo() {
        return job_no;
    }

    public int getJob_matching() {
        return job_matching;
    }

    public int getLastmailtype() {
        return lastmailtype;
    }

    public String getMailno() {
        return mailno;
    }

    public String getOrganName() {
        return organ_name;
    }

    public String getOrganNo() {
        return organ_no;
    }

    public int getTlastreplywishmsg() {
        return tlastreplywishmsg;
    }

    public String getTname() {
        return tname;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public int getTotalrecord() {
        return totalrecord;
    }

    public boolean isCorpvalid() {
        return corpvalid;
    }

    public boolean isEmpvalid() {
        return empvalid;
    }

    public boolean isIsapplyavailable() {
        return isapplyavailable;
    }

    public boolean isUser_without() {
        return user_without;
    }

    private int totalpage;
    private String mailno;
    private String organ_name;
    private String job_name;
    private String job_no;
    private String organ_no;

    private int totalrecord;
    private boolean corpvalid;
    private boolean empvalid;

    private String tname;
    private boolean user_without;
    private int lastmailtype;
    private int tlastreplywishmsg;
    private boolean isapplyavailable;
    private int job_matching;

    /**
     * data_list has no initializer and stays null if the response lacks the key, so callers must
     * check it before iterating.
     */
    private ArrayList<CompanyNoticeDetailItem> data_list;

    public ArrayList<CompanyNoticeDetailItem> getDataList() {
        return data_list;
    }
}
