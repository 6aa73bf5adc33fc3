/*
 * Holds one bulletin: a title, content, an IDNo string and four int fields. Every field has a
 * plain getter and setter.
 */
package com.lorderel.api.data.TalentData;

public class Bulletin {
    /**
     * Title and Content start as empty strings rather than null, so reading them before any setter
     * runs gives "".
     */
    private String Title = "";
    private String Content = "";
    private int Opened = 0;
    /**
     * IDNo has no initial value, so it stays null until setIDNo is called, unlike the other string
     * fields.
     */
    private String IDNo;
    /**
     * Opened, Type, Repeat and Show start at 0 until set.
     */
    private int Type = 0;
    private int Repeat = 0;
    private int Show = 0;

    public String getContent() {
        return Content;
    }

    public String getIDNo() {
        return IDNo;
    }

    public int getOpened() {
        return Opened;
    }

    public int getRepeat() {
        return Repeat;
    }

    public int getShow() {
        return Show;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setIDNo(String iDNo) {
        IDNo = iDNo;
    }

    public void setOpened(int opened) {
        Opened = opened;
    }

    public void setRepeat(int repeat) {
        Repeat = repeat;
    }

    public void setShow(int show) {
        Show = show;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }
}
