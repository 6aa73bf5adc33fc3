/*
 * Extends ResumeUpdateResult with two strings, resumeOpened and resumeMsg, and a list of
 * ResumeStep entries. All three are exposed through getters only.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

/**
 * @Description 我的履歷 新增一個履歷
 */

public class ResumeCreateResult extends ResumeUpdateResult {
    //resumeOpened 是否開公開
    private String resumeOpened, resumeMsg;
    // resumeStep 完整度
    private ArrayList<ResumeStep> resumeStep;

    public String getResumeMsg() {
        return resumeMsg;
    }

    /**
     * resumeOpened is a String here, while ResumeData declares a boolean of the same name, so
     * copying between them needs a conversion.
     */
    public String getResumeOpened() {
        return resumeOpened;
    }

    public ArrayList<ResumeStep> getResumeStep() {
        return resumeStep;
    }
}
