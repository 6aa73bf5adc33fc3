/*
 * Mutable mail type record that pairs a numeric MailType with its name and a sample subject and
 * content, each with a getter and setter.
 */
package com.lorderel.api.data.TalentData;

public class MailTypeData {

    private int MailType;
    private String MailTypeName;
    /**
     * The sample subject and content are independent: setting one never fills the other, and both
     * stay null until set.
     */
    private String SampleSubject;
    private String SampleContent;


    public int getMailType() {
        return MailType;
    }

    public String getMailTypeName() {
        return MailTypeName;
    }

    public String getSampleContent() {
        return SampleContent;
    }

    public String getSampleSubject() {
        return SampleSubject;
    }

    public void setMailType(int mailType) {
        MailType = mailType;
    }

    public void setMailTypeName(String mailTypeName) {
        MailTypeName = mailTypeName;
    }

    public void setSampleContent(String sampleContent) {
        SampleContent = sampleContent;
    }

    public void setSampleSubject(String sampleSubject) {
        SampleSubject = sampleSubject;
    }
}
