/*
 * Pairs an item label with a score held as a String and a boolean Position flag, all readable and
 * settable. Because Score is a String, callers must parse it before comparing scores as numbers.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteAnalysisItem implements Serializable {
    private String Item;
    private String Score;
    private boolean Position;


    public String getItem() {
        return Item;
    }

    public String getScore() {
        return Score;
    }

    public boolean isPosition() {
        return Position;
    }

    public void setItem(String item) {
        Item = item;
    }

    public void setPosition(boolean position) {
        Position = position;
    }

    public void setScore(String score) {
        Score = score;
    }
}
