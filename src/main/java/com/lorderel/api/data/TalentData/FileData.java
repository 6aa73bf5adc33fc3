/*
 * Gson-mapped pair of file name and link strings. Both start as empty strings, and that value
 * stays in place when the incoming JSON lacks the matching key.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FileInfo物件
 *
 */
public class FileData implements Serializable {
    /**
     * 檔名
     */
    @SerializedName("FileName")
    private String FileName = "";
    /**
     * 超連結
     */
    @SerializedName("FileLink")
    private String FileLink = "";

    /**
     * Get FileLink
     */
    public String getFileLink() {
        return FileLink;
    }

    /**
     * Get FileName
     */
    public String getFileName() {
        return FileName;
    }

}
