/*
 * Result of a submission: statu and msg at top level, and a payload with examID, examDate and
 * total; all read by plain field names and defaulting to 0 or empty.
 */
package com.lorderel.api.data.JobData;

public class SubmitData {
    private int statu = 0;
    private String msg = "";
    private Playload payload = new Playload();

    public String getMsg() {
        return msg;
    }

    public Playload getPayload() {
        return payload;
    }

    public int getStatu() {
        return statu;
    }

    public class Playload {
        private int examID = 0;
        private String examDate = "";
        private int total = 0;

        public String getExamDate() {
            return examDate;
        }

        public int getExamID() {
            return examID;
        }

        public int getTotal() {
            return total;
        }
    }
}
