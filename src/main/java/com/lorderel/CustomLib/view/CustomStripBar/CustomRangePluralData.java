/*
 * Holds one row of CustomStripBar's multi-series chart: a title and a list of percentage values.
 * The chart draws at most the first three values as separate bars, and the list is kept by
 * reference.
 */
package com.lorderel.CustomLib.view.CustomStripBar;

import java.util.ArrayList;

public class CustomRangePluralData {

    private String title;
    private ArrayList<Integer> perset;

    public CustomRangePluralData(String title, ArrayList<Integer> perset) {
        this.title = title;
        this.perset = perset;
    }

    public ArrayList<Integer> getPerset() {
        return perset;
    }

    public String getTitle() {
        return title;
    }

    public void setPerset(ArrayList<Integer> perset) {
        this.perset = perset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
