/*
 * Models question subjects with answer options, read by plain field names since none carry
 * @SerializedName; the path runs from payload to subjects to each subject's opts.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class SubjectsData {
    private int statu = 0;
    private String msg = "";
    private Playload payload = new Playload();

    public Playload getPayload() {
        return payload;
    }

    /**
     * Playload, SubjectsList and PotsList are inner rather than static classes, so each instance
     * is tied to an enclosing instance of the class around it.
     */
    public class Playload {
        private ArrayList<SubjectsList> subjects = new ArrayList<>();

        public ArrayList<SubjectsList> getSubjects() {
            return subjects;
        }

        /**
         * A subject with an integer sn, descriptive text and its option list, defaulting to 0, an
         * empty string and an empty list.
         */
        public class SubjectsList {
            private int sn = 0;
            private String desc = "";
            private ArrayList<PotsList> opts = new ArrayList<>();

            public String getDesc() {
                return desc;
            }

            public ArrayList<PotsList> getOpts() {
                return opts;
            }

            public int getSn() {
                return sn;
            }

            /**
             * One option with its own on, desc and sc values; on and sc default to 0.
             */
            public class PotsList {
                private int on = 0;
                private String desc = "";
                private int sc = 0;

                public String getDesc() {
                    return desc;
                }

                public int getOn() {
                    return on;
                }

                public int getSc() {
                    return sc;
                }
            }
        }
    }
}
