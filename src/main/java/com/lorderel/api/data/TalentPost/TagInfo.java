/*
 * One tag entry, with owner user number, tag number, count, tag name, user name and organisation
 * number, plus a local selection flag. Only the tag name and the selection flag can be changed
 * after the object is filled.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class TagInfo implements Serializable {

    private int oUserNo;
    private int tagNo;
    private int cnt;
    private String tagName;
    private String uName;
    private int organNo;
    /**
     * Starts false for every new instance and changes only through setSelected.
     */
    private boolean isSelected = false;//是否被選中


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the oUserNo field; the getter drops the leading o.
     */
    public int getUserNo() {
        return oUserNo;
    }

    public int getTagNo() {
        return tagNo;
    }

    public int getCnt() {
        return cnt;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getOrganNo() {
        return organNo;
    }

    public String getUName() {
        return uName;
    }
}
