/*
 * Reply to a file upload: the stored filename and a status flag, exposed as isSuccess, which
 * returns status unchanged.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedBackUploadData implements Serializable {
    @SerializedName("filename")
    private String filename;
    @SerializedName("status")
    private boolean status;

    public String getFilename() {
        return filename;
    }

    public boolean isSuccess() {
        return status;
    }
}
