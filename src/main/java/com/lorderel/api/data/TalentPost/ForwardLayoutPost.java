/*
 * Serializable request that holds four number or role strings and one int kind, each with a getter
 * and setter.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class ForwardLayoutPost implements Serializable {
    /**
     * The four strings start as empty strings, so their getters return "" rather than null unless
     * a setter passes null; tKind starts at 0.
     */
    private String rNos = "" , tNos = "", tRoles = "",  tGids = "";
    private int tKind;


    public String getrNos() {
        return rNos;
    }

    public String gettGids() {
        return tGids;
    }

    public int gettKind() {
        return tKind;
    }

    public String gettNos() {
        return tNos;
    }

    public String gettRoles() {
        return tRoles;
    }

    public void setrNos(String rNos) {
        this.rNos = rNos;
    }

    public void settGids(String tGids) {
        this.tGids = tGids;
    }

    public void settKind(int tKind) {
        this.tKind = tKind;
    }

    public void settNos(String tNos) {
        this.tNos = tNos;
    }

    public void settRoles(String tRoles) {
        this.tRoles = tRoles;
    }
}
