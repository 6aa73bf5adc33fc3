/*
 * Holds one page of row records plus the overall page and record counts, with each row carried as
 * a DataLists object in dataLists. Every field is private and can only be read from outside. No
 * setter or constructor assigns them, so values arrive only through reflective population such as
 * deserialization. A plainly constructed instance reports null for the list and 0 for both counts.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class UrlData implements Serializable {

    public ArrayList<DataLists> getDataLists() {
        return dataLists;
    }

    /**
     * Null until populated, so callers iterating getDataLists() must handle null as well as an
     * empty list.
     */
    private ArrayList<DataLists> dataLists;
    /**
     * totalpage and totalrecord are kept both here and inside each row, and nothing in this file
     * keeps the two copies in step.
     */
    private int totalpage;
    private int totalrecord;

    public int getTotalpage() {
        return totalpage;
    }

    public int getTotalrecord() {
        return totalrecord;
    }

    // 營建ITEM
    public static class DataLists implements Serializable {
        /**
         * Row fields can likewise only be read; txt1 to txt10 are generic text slots, and this
         * class gives them no fixed meaning.
         */
        private int RowNum;
        private int sid;
        private String txt1;
        private String txt2;
        private String txt3;
        private String txt4;
        private String txt5;
        private String txt6;
        private String txt7;
        private String txt8;
        private String txt9;
        private String txt10;
        private int totalrecord;
        private int totalpage;
        private int connectSid;
        private String projectCode;
        private int OrganNo;
        private int employeeNo;
        private String place;
        /**
         * Declared as Object, so its runtime type depends on whatever filled it; str_lastCheckDate
         * is a separate String field, and nothing here derives one from the other.
         */
        private Object lastCheckDate;
        private String str_lastCheckDate;
        private String projectName;
        private String lastCheckStaff;
        private int topSid;
        private String img_path;
        private int status;
        private int order_by;

        public int getRowNum() {
            return RowNum;
        }

        public int getSid() {
            return sid;
        }

        public String getTxt1() {
            return txt1;
        }

        public String getTxt2() {
            return txt2;
        }

        public String getTxt3() {
            return txt3;
        }

        public String getTxt4() {
            return txt4;
        }

        public String getTxt5() {
            return txt5;
        }

        public String getTxt6() {
            return txt6;
        }

        public String getTxt7() {
            return txt7;
        }

        public String getTxt8() {
            return txt8;
        }

        public String getTxt9() {
            return txt9;
        }

        public String getTxt10() {
            return txt10;
        }

        public int getTotalrecord() {
            return totalrecord;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public int getConnectSid() {
            return connectSid;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public int getOrganNo() {
            return OrganNo;
        }

        public int getEmployeeNo() {
            return employeeNo;
        }

        public String getPlace() {
            return place;
        }

        public Object getLastCheckDate() {
            return lastCheckDate;
        }

        public String getStr_lastCheckDate() {
            return str_lastCheckDate;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getLastCheckStaff() {
            return lastCheckStaff;
        }

        public int getTopSid() {
            return topSid;
        }

        public String getImg_path() {
            return img_path;
        }

        public int getStatus() {
            return status;
        }

        public int getOrder_by() {
            return order_by;
        }
    }
}
