/*
 * Response carrying a list of similar resumes. Resumes has no initialiser, so getResumes returns
 * null when the response has no Resumes key, and callers must check for null before iterating.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ResumeSimilarData;

import java.util.ArrayList;

public class SimilarResumeSimpleOutput extends BaseOutput {
    private ArrayList<ResumeSimilarData> Resumes;

    public ArrayList<ResumeSimilarData> getResumes() {
        return Resumes;
    }
}
