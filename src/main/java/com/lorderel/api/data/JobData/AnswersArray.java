/*
 * Immutable pair of ints, sn and so, set only by the constructor and read back by getters.
 */
package com.lorderel.api.data.JobData;

public class AnswersArray {

    private int sn;
    private int so;

    public AnswersArray(int sn, int so){
        this.sn = sn;
        this.so = so;
    }

    public int getSn() {
        return sn;
    }

    public int getSo() {
        return so;
    }
}
