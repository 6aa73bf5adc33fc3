/*
 * Pairs a calendar number with a set date, both as strings. The number is fixed by the constructor
 * and has no setter, while the date can be replaced later through setSetdate.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CalendarSetList implements Serializable{
    private String calendarno;
    private String setdate;


    public CalendarSetList(String calendarno, String setdate) {
        this.calendarno = calendarno;
        this.setdate = setdate;
    }

    public String getCalendarno() {
        return calendarno;
    }


    public String getSetdate() {
        return setdate;
    }

    public void setSetdate(String setdate) {
        this.setdate = setdate;
    }
}
