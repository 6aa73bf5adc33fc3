/*
 * Represents one message within a notice detail: its content, send and view dates, reply deadline
 * values, attached files, calendar entries and a template. Fields take JSON keys from their own
 * lowercase or snake_case names and have getters only, so an item does not change after parsing.
 * Dates stay strings; nothing here parses them.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyNoticeDetailItem implements Serializable {
    private int row_num;

    private String mailcontent;

    private TemplateData template;

    private String replydatein;

    private int sendkind;

    private String wishreplydate;

    private int wishreplyday;

    private String oviewdate;

    /**
     * Each DownloadFile entry describes one attachment; the list is null, not empty, when the key
     * is absent.
     */
    private ArrayList<DownloadFile> download_file;

    private int notify_type;

    private int interviewkind;

    private String maildetailno;

    private String tviewdate;

    private String datesend;

    private boolean timeoverdue;

    /**
     * These lists use the same CalendarSetList type as BottonModel's lists and are likewise null
     * when missing.
     */
    private ArrayList<CalendarSetList> calendar_cancel;
    private ArrayList<CalendarSetList> calendar_set;

    public ArrayList<CalendarSetList> getCalendar_cancel() {
        return calendar_cancel;
    }

    public ArrayList<CalendarSetList> getCalendar_set() {
        return calendar_set;
    }

    public String getDatesend() {
        return datesend;
    }

    public ArrayList<DownloadFile> getDownloadFile() {
        return download_file;
    }

    public int getInterviewkind() {
        return interviewkind;
    }

    public String getMailcontent() {
        return mailcontent;
    }

    public String getMaildetailno() {
        return maildetailno;
    }

    public int getNotify_type() {
        return notify_type;
    }

    public String getOviewdate() {
        return oviewdate;
    }

    public String getReplydatein() {
        return replydatein;
    }

    public int getReplywishmsg() {
        return replywishmsg;
    }

    public int getRow_num() {
        return row_num;
    }

    public int getSendkind() {
        return sendkind;
    }

    public int getSid() {
        return sid;
    }

    public TemplateData getTemplate() {
        return template;
    }

    public String getTviewdate() {
        return tviewdate;
    }

    public String getWishreplydate() {
        return wishreplydate;
    }

    public int getWishreplyday() {
        return wishreplyday;
    }

    public boolean isTimeoverdue() {
        return timeoverdue;
    }

    /**
     * sid here is an int, while CompanyNoticeData and CompanyViewData store sid as a String, so
     * the values need converting before being compared across these classes.
     */
    private int replywishmsg;
    private int sid;

    /**
     * DownloadFile is a static nested class, so it can be created without an enclosing item; it
     * holds a display name, a download URL and a file number, with getters only.
     */
    public static class DownloadFile implements Serializable{
        private String showfilename;
        private String downloadurl;
        private String mailfileno;

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getMailfileno() {
            return mailfileno;
        }

        public String getShowfilename() {
            return showfilename;
        }
    }


}
