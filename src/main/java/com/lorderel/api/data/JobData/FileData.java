package com.lorderel.api.data.JobData;

import android.net.Uri;

/**
 * A file the user picked: its display name, its size in bytes and its content uri.
 */
public class FileData {
    private String name;
    private long size;
    private Uri uri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
