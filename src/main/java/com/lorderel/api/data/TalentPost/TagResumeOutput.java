/*
 * Response listing tagged resumes along with a total count.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ResumesData;

import java.util.ArrayList;

public class TagResumeOutput extends BaseOutput {


    /**
     * TotalCnt is read from the response, not computed from Resumes, so the two need not match.
     */
    private int TotalCnt;
    private ArrayList<ResumesData> Resumes;

    public ArrayList<ResumesData> getResumes() {
        return Resumes;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }
}
