/*
 * Upload reply whose isSuccess returns the raw status flag, false when absent, alongside the
 * returned url.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class UploadState extends ExtensionData implements Serializable {
    private boolean status;
    private String url;

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return status;
    }
}
