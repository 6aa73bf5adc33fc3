/*
 * Holds a status number, a message and a Playload with a total, a match count, an availability
 * flag, a day count and a list of exam entries. Only the payload is exposed. It is built together
 * with the object, so on a new ProfileData getPayload returns a Playload with zeroed counts and an
 * empty exam list.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class ProfileData {

    private int statu=0;
    private String msg="";
    private Playload payload=new Playload();

    public Playload getPayload() {
        return payload;
    }


    public class Playload {

        private int total=0;
        private int match=0;
        private boolean available=false;
        private int days=0;

        private ArrayList<ExamsArray> exams=new ArrayList<>();


        public int getDays() {
            return days;
        }

        public ArrayList<ExamsArray> getExams() {
            return exams;
        }

        public int getMatch() {
            return match;
        }

        public int getTotal() {
            return total;
        }

        public boolean isAvailable() {
            return available;
        }


        /**
         * Each exam entry pairs an id, which starts at 0, with a date string, which starts empty.
         */
        public class ExamsArray {

            private int examID=0;
            private String examDate="";

            public String getExamDate() {
                return examDate;
            }

            public int getExamID() {
                return examID;
            }

        }

    }



}
