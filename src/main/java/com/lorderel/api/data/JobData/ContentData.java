/*
 * Holds a list of ContentItemNew with a version number. ver is a boxed Long, so it is null rather
 * than 0 when unset, and callers must check it before unboxing.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class ContentData {
    private ArrayList<ContentItemNew> list;
    private Long ver;

    public ArrayList<ContentItemNew> getList() {
        return list;
    }

    public Long getVer() {
        return ver;
    }

    public void setList(ArrayList<ContentItemNew> list) {
        this.list = list;
    }

    public void setVer(Long ver) {
        this.ver = ver;
    }
}
