/*
 * Wraps a list of ResumeStep entries. With no setter, only deserialization fills it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeStepOutput implements Serializable {
    private ArrayList<ResumeStep> resumeSteps;

    public ArrayList<ResumeStep> getResumeSteps() {
        return resumeSteps;
    }
}
