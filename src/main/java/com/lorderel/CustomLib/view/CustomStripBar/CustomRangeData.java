/*
 * Holds one bar's data for CustomStripBar: a title, an integer value the chart treats as a
 * percentage, a flag that makes the chart draw a marker icon, and a unit suffix printed after the
 * value.
 */
package com.lorderel.CustomLib.view.CustomStripBar;

public class CustomRangeData {
    private String title;
    private int perset;
    private boolean isMe;
    private String unit = "%";

    public CustomRangeData(String title, int perset, boolean isMe){
        this.title = title;
        this.perset = perset;
        this.isMe = isMe;
    }

    public int getPerset() {
        return perset;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setIsMe(boolean me) {
        isMe = me;
    }

    public void setPerset(int perset) {
        this.perset = perset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null unit is ignored, so the unit is never null and stays "%" until a non-null value is
     * set.
     */
    public void setUnit(String unit) {
        if (unit != null)
            this.unit = unit;
    }
}
