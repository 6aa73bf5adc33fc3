/*
 * Adds per-step resume results and overall optional and required field strings to
 * BaseStatusResult. It has getters only.
 */
package com.lorderel.api.data.JobData;

public class ResumeStatusResult extends BaseStatusResult {
    private ResumeStep[] resumeStep;
    private String sumOptional ;        //可選填欄位
    private String sumRequired ;        //必填欄位

    public ResumeStep[] getResumeStep() {
        return resumeStep;
    }

    public String getSumOptional() {
        return sumOptional;
    }

    public String getSumRequired() {
        return sumRequired;
    }
}
