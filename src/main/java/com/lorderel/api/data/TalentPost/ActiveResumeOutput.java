/*
 * Status response with a page of ResumesData in ActiveResumes plus three counters. There are no
 * setters, so all values come from parsing.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ResumesData;

import java.util.ArrayList;

public class ActiveResumeOutput extends BaseOutput {

    private ArrayList<ResumesData> ActiveResumes;
    /**
     * The counters are ints and read 0 when absent from the response.
     */
    private int inComingCnt;
    private int newCnt;
    private int total;

    public ArrayList<ResumesData> getActiveResumes() {
        return ActiveResumes;
    }

    public int getInComingCnt() {
        return inComingCnt;
    }

    public int getNewCnt() {
        return newCnt;
    }

    public int getTotal() {
        return total;
    }
}
