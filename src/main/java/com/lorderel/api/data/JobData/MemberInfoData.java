/*
 * Gathers a member's data in one Serializable object: a code and message, notification counts, an
 * aptitude test entry, lists of viewed jobs, paired works and salary tables, and a MemberBehavior.
 * Nested static classes model each part. Most nested classes declare no accessors, so their
 * private fields are reached only through serialization or reflection. The outer getters return
 * the stored references directly.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.newapi.model.MemberBehavior;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberInfoData implements Serializable {

    /**
     * Every nested type implements Serializable because Java serialization of this object also
     * writes each non-null field, and it fails with NotSerializableException on a field whose type
     * is not serializable.
     */
    private int code;
    private String message;
    private Notifications notifications;
    private AptitudeTest aptitude_test;
    private ArrayList<HistoryViewJob> history_view_job;
    private ArrayList<PairWork> pair_work;
    private ArrayList<Salary> salary;
    private MemberBehavior memberBehavior;

    public AptitudeTest getAptitude_test() {
        return aptitude_test;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<HistoryViewJob> getHistory_view_job() {
        return history_view_job;
    }

    public MemberBehavior getMemberBehavior() {
        return memberBehavior;
    }

    public String getMessage() {
        return message;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public ArrayList<PairWork> getPair_work() {
        return pair_work;
    }

    public ArrayList<Salary> getSalary() {
        return salary;
    }

    /**
     * This is the only field with a setter, so it is the one value callers can replace after the
     * object is built.
     */
    public void setMemberBehavior(MemberBehavior memberBehavior) {
        this.memberBehavior = memberBehavior;
    }

    /**
     * One salary table: job category IDs as a list of Integer, range and regional salary strings,
     * a link string, and one object per education level.
     */
    public static class Salary implements Serializable {

        private ArrayList<Integer> job_category;
        private String job_category_range;
        private String salary_range;
        private String job_name;
        private String central_salary;
        private String north_salary;
        private String east_salary;
        private String south_salary;
        private String data_range;
        private String more_analysis_link;
        private HighSchool high_school;
        private Bachelor bachelor;
        private Master master;
        private Doctor doctor;
        private Specialist specialist;


        /**
         * Doctor, Master, Bachelor, Specialist and HighSchool share one shape of five salary
         * strings, salary1 to salary5, and none of them declares accessors.
         */
        public static class Doctor implements Serializable {
            private String salary1;
            private String salary2;
            private String salary3;
            private String salary4;
            private String salary5;
        }

        public static class Master implements Serializable {
            private String salary1;
            private String salary2;
            private String salary3;
            private String salary4;
            private String salary5;
        }

        public static class Bachelor implements Serializable {
            private String salary1;
            private String salary2;
            private String salary3;
            private String salary4;
            private String salary5;
        }

        public static class Specialist implements Serializable {
            private String salary1;
            private String salary2;
            private String salary3;
            private String salary4;
            private String salary5;
        }

        public static class HighSchool implements Serializable {

            private String salary1;
            private String salary2;
            private String salary3;
            private String salary4;
            private String salary5;
        }

    }


    /**
     * Holds an id, a title and an int number, with no accessors.
     */
    public static class PairWork implements Serializable {
        private String id;
        private String title;
        private int number;
    }

    /**
     * Seven int counters, each with a getter. Any counter that is not filled reads zero.
     */
    public static class Notifications implements Serializable {

        private int invite;
        private int saw;
        private int apply;
        private int other;
        private int chatcount;
        private int mailfiltercount;
        private int viewedcount;

        public int getApply() {
            return this.apply;
        }

        public int getChatcount() {
            return this.chatcount;
        }

        public int getInvite() {
            return invite;
        }

        public int getMailfiltercount() {
            return this.mailfiltercount;
        }

        public int getOther() {
            return other;
        }

        public int getSaw() {
            return this.saw;
        }

        public int getViewedcount() {
            return this.viewedcount;
        }

    }


    /**
     * Here open is a boolean but complete is an int, so callers must not treat the two flags
     * alike. No accessors are declared.
     */
    public static class AptitudeTest implements Serializable {
        private String title;
        private boolean open;
        private int id;
        private String link;
        private String image;
        private int complete;
    }

    /**
     * Holds a viewed job with area codes as a list of Integer, job and company ids and names, an
     * image string, and a nested salary range.
     */
    public static class HistoryViewJob implements Serializable {

        private ArrayList<Integer> area;
        private int job_id;
        private String job_name;
        private int corp_id;
        private String corp_name;
        private String corp_image;
        private SalaryRange salary_range;

        /**
         * Holds a method string with int min and max bounds; nothing here checks that min is at
         * most max.
         */
        public static class SalaryRange implements Serializable {
            private String method;
            private int min;
            private int max;
        }
    }


}
