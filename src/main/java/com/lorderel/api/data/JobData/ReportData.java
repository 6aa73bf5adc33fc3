/*
 * Holds a report result: a status number, a message and a Playload. The Playload carries a name,
 * two date strings, trusty and reliable numbers, four lists named dimes, norms, scores and prs,
 * and lists of planets, advs and weaks entries. planets, advs and weaks are inner classes of
 * ReportData itself, not of Playload, and planets nests recs one level deeper. Every list is
 * created empty with its owner, so its getter returns an empty list rather than null. html, sDate
 * and dateIn have no initializer and stay null until filled.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class ReportData {

    /**
     * statu, msg and payload start at 0, an empty string and a fresh Playload, so getPayload is
     * non-null on a new ReportData.
     */
    private int statu=0;
    private String msg="";
    private Playload payload=new Playload();

    public String getMsg() {
        return msg;
    }

    public Playload getPayload() {
        return payload;
    }

    public int getStatu() {
        return statu;
    }

    /**
     * Non-static inner class, so creating one by hand needs a ReportData instance, as report.new
     * Playload().
     */
    public class Playload{

        private String name="";
        /**
         * sDate and dateIn have no default, unlike name, so their getters can return null.
         */
        private String sDate;
        private String dateIn;
        /**
         * trusty and reliable start at 0 and have no setters, so only deserialization changes
         * them.
         */
        private int trusty=0;
        private int reliable=0;
        private ArrayList<String> dimes=new ArrayList<>();
        private ArrayList<Integer> norms=new ArrayList<>();
        private ArrayList<Integer> scores=new ArrayList<>();
        private ArrayList<Integer> prs=new ArrayList<>();
        /**
         * The getters below spell these element types with full names such as
         * com.lorderel.api.data.JobData.ReportData.planets. Those full names point to the same
         * classes as the field declarations.
         */
        private ArrayList<planets> planets=new ArrayList<>();
        private ArrayList<advs> advs=new ArrayList<>();
        private ArrayList<weaks> weaks=new ArrayList<>();
        // The report's HTML page, shown by the resume page's nine-star button.
        private String html;

        public String getHtml() {
            return html;
        }

        public ArrayList<com.lorderel.api.data.JobData.ReportData.advs> getAdvs() {
            return advs;
        }

        public String getDateIn() {
            return dateIn;
        }

        public ArrayList<String> getDimes() {
            return dimes;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Integer> getNorms() {
            return norms;
        }

        public ArrayList<com.lorderel.api.data.JobData.ReportData.planets> getPlanets() {
            return planets;
        }

        public ArrayList<Integer> getPrs() {
            return prs;
        }

        public int getReliable() {
            return reliable;
        }

        public ArrayList<Integer> getScores() {
            return scores;
        }

        public int getTrusty() {
            return trusty;
        }

        public ArrayList<com.lorderel.api.data.JobData.ReportData.weaks> getWeaks() {
            return weaks;
        }

        /**
         * Getter for sDate, named getsDate with a lowercase s.
         */
        public String getsDate() {
            return sDate;
        }
    }

    /**
     * Each planet entry holds two ints, pn and pv, three strings, a list of ints and a list of
     * recs. All of these start at 0, empty or as an empty list.
     */
    public class planets{

        private int pn=0;
        private int pv=0;
        private String planet="";
        private String mode="";
        private String desc="";

        private ArrayList<Integer> dimes=new ArrayList<>();
        private ArrayList<recs> recs=new ArrayList<>();

        public String getDesc() {
            return desc;
        }

        public ArrayList<Integer> getDimes() {
            return dimes;
        }

        public String getMode() {
            return mode;
        }

        public String getPlanet() {
            return planet;
        }

        public int getPn() {
            return pn;
        }

        public int getPv() {
            return pv;
        }

        public ArrayList<com.lorderel.api.data.JobData.ReportData.planets.recs> getRecs() {
            return recs;
        }

        /**
         * Nested two levels deep, so creating one by hand needs a planets instance, which in turn
         * needs a ReportData.
         */
        public class recs {

            private int code=0;
            private String name="";

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Each entry has a name, score, pr, star and analysis. The ints start at 0 and the strings
     * start empty.
     */
    public class advs{

        private String name="";
        private int score=0;
        private int pr=0;
        private int star=0;
        private String analysis="";

        public String getAnalysis() {
            return analysis;
        }

        public String getName() {
            return name;
        }

        public int getPr() {
            return pr;
        }

        public int getScore() {
            return score;
        }

        public int getStar() {
            return star;
        }
    }

    /**
     * Pairs a name with a weakness string, both empty by default.
     */
    public class weaks{

        private String name="";
        private String weakness="";

        public String getName() {
            return name;
        }

        public String getWeakness() {
            return weakness;
        }
    }

}
