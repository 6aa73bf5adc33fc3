/*
 * Describes one mail type built from a kind, a type and a name. mailKind and mailType are set only
 * by the constructor, while id, mailName and groupTotalCount have setters and mailContent has only
 * a getter.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class MailTypeInfo implements Serializable {

    private int groupTotalCount;

    private int id;

    public String getMailContent() {
        return mailContent;
    }

    private String mailContent;

    /**
     * No no-arg constructor is declared, so every instance needs a kind, a type and a name; id and
     * groupTotalCount start at 0 and mailContent at null.
     */
    public MailTypeInfo(int kind, int type, String name) {
        this.mailKind = kind;
        this.mailType = type;
        this.mailName = name;
    }

    public int getId() {
        return id;
    }

    public int getMailKind() {
        return mailKind;
    }

    public int getGroupTotalCount() {
        return groupTotalCount;
    }

    public void setGroupTotalCount(int groupTotalCount) {
        this.groupTotalCount = groupTotalCount;
    }


    private int mailKind;
    private int mailType;


    public int getMailType() {
        return mailType;
    }

    private String mailName;


    public String getMailName() {
        return mailName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMailName(String mailName) {
        this.mailName = mailName;
    }
}
