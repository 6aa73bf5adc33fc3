/*
 * Holds a file name and a file number for one attachment. FileNo is a boxed Integer, so it is null
 * when no value was set.
 */
package com.lorderel.api.data.TalentData;

public class AttachFiles {
    private String FileName;// 檔案名稱
    private Integer FileNo;// 檔案號碼

    /**
     * 獲取檔案名稱
     */
    public String getFileName() {
        return FileName;
    }

    /**
     * 獲取檔案號碼
     */
    public Integer getFileNo() {
        return FileNo;
    }
}
