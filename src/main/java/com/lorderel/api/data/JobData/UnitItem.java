/*
 * One unit entry with web, name, a ts value, a login flag and a list of ContentItemNew items, all
 * read and written through plain accessors.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class UnitItem {
    private String web ;
    private Long ts;
    private String name;
    /**
     * Boxed Boolean and Long, so login and ts can be null, and unboxing them, as in if
     * (getLogin()), throws NullPointerException when unset.
     */
    private Boolean login;
    private ArrayList<ContentItemNew> list;

    public ArrayList<ContentItemNew> getList() {
        return list;
    }

    public Boolean getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public Long getTs() {
        return ts;
    }

    public String getWeb() {
        return web;
    }

    public void setList(ArrayList<ContentItemNew> list) {
        this.list = list;
    }

    public void setLogin(Boolean login) {
        this.login = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
