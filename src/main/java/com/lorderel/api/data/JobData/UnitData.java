/*
 * Versioned list of UnitItem entries; ver is a boxed Long that is null until set, and both fields
 * change only through their setters or deserialization.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class UnitData {
    private Long ver;
    private ArrayList<UnitItem> list;

    public ArrayList<UnitItem> getList() {
        return list;
    }

    public Long getVer() {
        return ver;
    }

    public void setList(ArrayList<UnitItem> list) {
        this.list = list;
    }

    public void setVer(Long ver) {
        this.ver = ver;
    }
}
