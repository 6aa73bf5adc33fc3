/*
 * Mutable holder for a mail template, holding its number, type, name, subject and content, each
 * with a getter and setter.
 */
package com.lorderel.api.data.TalentPost;

public class EditMailSamplePost {

    /**
     * The initializer applies only to MailType, so sNo starts at 0 and MailType at -1 until their
     * setters run, and the three strings start null.
     */
    private int sNo, MailType = -1;
    private String Name, Subject, Content;

    public String getContent() {
        return Content;
    }

    public int getMailType() {
        return MailType;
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

    public void setMailType(int mailType) {
        MailType = mailType;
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
