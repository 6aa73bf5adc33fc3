/*
 * Holder for a picker's date range and selection: start, end and selected times as longs, a
 * default Date and a formatted output string, each zero or null until set.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.Date;

public class DateData {
    private long startDate;
    private long endDate;
    private long selectDate;
    private Date defultDate;
    private String outputDate;

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    /**
     * This overload writes the Date default, not the long selection, so getSelectDate does not
     * change.
     */
    public void setSelectDate(Date selectDate) {
        defultDate = selectDate;
    }

    public Date getDefultDate() {
        return defultDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getOutputDate() {
        return outputDate;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setOutputDate(String outputDate) {
        this.outputDate = outputDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
