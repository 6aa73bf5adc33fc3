/*
 * Plain holder for one entry: a name, a web string, a long dateChangeLast and a list of
 * ContentItemNew sub-items, each with a getter and a setter. No defaults are set, so name, web and
 * the list read null and dateChangeLast reads 0 until assigned. setJobSupplySub keeps the passed
 * list itself, so later changes to it show through getJobSupplySub.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class newUnitItem {
    private long dateChangeLast;
    private String name;

    public void setDateChangeLast(long dateChangeLast) {
        this.dateChangeLast = dateChangeLast;
    }

    public void setJobSupplySub(ArrayList<ContentItemNew> jobSupplySub) {
        this.jobSupplySub = jobSupplySub;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public long getDateChangeLast() {
        return dateChangeLast;
    }

    public ArrayList<ContentItemNew> getJobSupplySub() {
        return jobSupplySub;
    }

    public String getName() {
        return name;
    }

    public String getWeb() {
        return web;
    }

    private ArrayList<ContentItemNew> jobSupplySub;
    private String web;

}
