/*
 * Carries a cancellation reason and two number strings, sNos and tNos, for a complaint deletion;
 * all three stay null until their setters run.
 */
package com.lorderel.api.data.TalentPost;

public class DeleteComplainPost {
    private String cancelWhy, sNos, tNos;

    public String getCancelWhy() {
        return cancelWhy;
    }

    public String getsNos() {
        return sNos;
    }

    public String gettNos() {
        return tNos;
    }

    public void setCancelWhy(String cancelWhy) {
        this.cancelWhy = cancelWhy;
    }

    public void setsNos(String sNos) {
        this.sNos = sNos;
    }

    public void settNos(String tNos) {
        this.tNos = tNos;
    }
}
