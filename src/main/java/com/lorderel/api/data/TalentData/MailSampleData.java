/*
 * Mutable mail sample record in which every field has a getter and a setter, and the selection
 * flag starts false.
 */
package com.lorderel.api.data.TalentData;

public class MailSampleData {


    /**
     * The numeric MailType and MailTypeName are stored independently, so setting one does not
     * update the other.
     */
    private int MailType;
    private String MailTypeName;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected = false;
    /**
     * An int, so an unset sNo reads as 0.
     */
    private int sNo;
    private String Name;
    private String Subject;
    /**
     * Content and FixContent are separate fields: setContent leaves FixContent unchanged, and the
     * reverse also holds.
     */
    private String Content;
    private String FixContent;


    public String getContent() {
        return Content;
    }

    public String getFixContent() {
        return FixContent;
    }

    public int getMailType() {
        return MailType;
    }

    public String getMailTypeName() {
        return MailTypeName;
    }

    public String getName() {
        return Name;
    }

    public String getSubject() {
        return Subject;
    }

    public int getsNo() {
        return sNo;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setFixContent(String fixContent) {
        FixContent = fixContent;
    }

    public void setMailType(int mailType) {
        MailType = mailType;
    }

    public void setMailTypeName(String mailTypeName) {
        MailTypeName = mailTypeName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setsNo(int sNo) {
        this.sNo = sNo;
    }
}
