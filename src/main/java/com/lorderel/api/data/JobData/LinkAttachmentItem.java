/*
 * Holds one attachment entry with a name, a file number, a URL and a serial. Both strings start
 * empty rather than null and both ints start at zero. Every field has a plain getter and setter
 * that store values unchanged.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class LinkAttachmentItem implements Serializable{

    private String exhibitName = "";
    private int fileNo;
    private String fileUrl = "";
    private int serial;

    public String getExhibitName() {
        return this.exhibitName;
    }

    public int getFileNo() {
        return this.fileNo;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public int getSerial() {
        return this.serial;
    }

    public void setExhibitName(String exhibitName) {
        this.exhibitName = exhibitName;
    }

    public void setFileNo(int fileNo) {
        this.fileNo = fileNo;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

}
