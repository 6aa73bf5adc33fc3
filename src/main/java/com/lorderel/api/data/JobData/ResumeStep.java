/*
 * Holds one resume step's number, score, and optional and required field strings. getSetpRequired
 * is the getter for stepRequired.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeStep implements Serializable {
    private int step;
    private int score;

    private String stepOptional;
    private String stepRequired;

    public int getScore() {
        return score;
    }

    public String getSetpRequired() {
        return stepRequired;
    }

    public int getStep() {
        return step;
    }

    public String getStepOptional() {
        return stepOptional;
    }
}
