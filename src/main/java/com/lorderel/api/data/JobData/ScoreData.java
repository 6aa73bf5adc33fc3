/*
 * Pairs an item label with its score. Both are kept as strings, so any numeric use needs parsing
 * by the caller.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ScoreData implements Serializable {

    private String Item;
    private String Score;

    public String getItem() {
        return Item;
    }

    public String getScore() {
        return Score;
    }

    public void setItem(String item) {
        Item = item;
    }

    public void setScore(String score) {
        Score = score;
    }
}
