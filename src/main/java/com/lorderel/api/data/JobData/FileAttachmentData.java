/*
 * Describes an attached file by name, URL, original name and attach name.
 */
package com.lorderel.api.data.JobData;

public class FileAttachmentData {
    private String fileName;
    private String fileUrl;
    private String fileOriginalName;
    private String attachName;

    public String getFileName() {
        return fileName;
    }

    public String getAttachName() {
        return attachName;
    }


    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Falls back to the text after the first "f=" in fileUrl, e.g. "a?f=cv.pdf" gives "cv.pdf"; a
     * null or empty URL, or one without "f=", gives null, which is not cached, so later calls
     * retry.
     */
    public String getFileOriginalName() {
        if (fileOriginalName != null && !fileOriginalName.isEmpty())
            return fileOriginalName;
        if (fileUrl == null || fileUrl.isEmpty())
            return null;
        int i;
        if ((i = fileUrl.indexOf("f=")) != -1){
            // cache the name taken from the "f=" query part of the url
            fileOriginalName = fileUrl.substring(i+2, fileUrl.length());
            return fileOriginalName;
        }
        return null;
    }
}
