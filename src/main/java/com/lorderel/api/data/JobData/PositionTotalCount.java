/*
 * Holds lists of coded entries, each with a count, a code number, a code name and a child-code
 * string. The entries are split across three Position lists and two AreaData lists. Every list is
 * set and read whole through plain getters and setters, with no copying, so a caller holding a
 * returned list shares it with this object. AreaData and Position carry the same four fields but
 * are kept as separate inner types.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class PositionTotalCount extends ExtensionData {

    /**
     * The three Position lists have no initializer, so each getter returns null until its setter
     * or a filler assigns a list.
     */
    private ArrayList<Position> Position1;
    private ArrayList<Position> Position2;
    private ArrayList<Position> Position3;

    /**
     * Area and Area1 follow the same null-until-set rule as the Position lists.
     */
    private ArrayList<AreaData> Area;
    private ArrayList<AreaData> Area1;

    public ArrayList<AreaData> getArea() {
        return Area;
    }

    public ArrayList<AreaData> getArea1() {
        return Area1;
    }

    public ArrayList<Position> getPosition1() {
        return Position1;
    }

    public ArrayList<Position> getPosition2() {
        return Position2;
    }

    public ArrayList<Position> getPosition3() {
        return Position3;
    }

    public void setArea(ArrayList<AreaData> area) {
        Area = area;
    }

    public void setArea1(ArrayList<AreaData> area1) {
        Area1 = area1;
    }

    public void setPosition1(ArrayList<Position> position1) {
        Position1 = position1;
    }

    public void setPosition2(ArrayList<Position> position2) {
        Position2 = position2;
    }

    public void setPosition3(ArrayList<Position> position3) {
        Position3 = position3;
    }

    /**
     * Non-static inner class: code outside PositionTotalCount must create it from an instance, as
     * outer.new AreaData(). count starts at 0 and the three strings start as null.
     */
    public class AreaData {

        private int count;
        private String childcodes;
        private String codename;
        private String codeno;

        public String getChildcodes() {
            return childcodes;
        }

        public String getCodename() {
            return codename;
        }

        public String getCodeno() {
            return codeno;
        }

        public int getCount() {
            return count;
        }

        public void setChildcodes(String childcodes) {
            this.childcodes = childcodes;
        }

        public void setCodename(String codename) {
            this.codename = codename;
        }

        public void setCodeno(String codeno) {
            this.codeno = codeno;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Same shape as AreaData, but the two types are unrelated, so an ArrayList of one can't be
     * passed where the other is expected.
     */
    public class Position {
        private int count;
        private String childcodes;
        private String codename;
        private String codeno;

        public String getChildcodes() {
            return childcodes;
        }

        public String getCodename() {
            return codename;
        }

        public String getCodeno() {
            return codeno;
        }

        public int getCount() {
            return count;
        }

        public void setChildcodes(String childcodes) {
            this.childcodes = childcodes;
        }

        public void setCodename(String codename) {
            this.codename = codename;
        }

        public void setCodeno(String codeno) {
            this.codeno = codeno;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
