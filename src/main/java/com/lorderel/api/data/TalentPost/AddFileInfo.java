/*
 * Pairs an attachment's URL with its display name.
 */
package com.lorderel.api.data.TalentPost;

import android.content.Context;

import com.lorderel.R;

import java.io.Serializable;

public class AddFileInfo implements Serializable {

    private String FileName;
    private String FileURL;

    public AddFileInfo(String FileURL, String FileName) {
        this.FileURL = FileURL;
        this.FileName = FileName;
    }

    /**
     * Builds the placeholder for when nothing is attached: an empty URL, with the localised
     * R.string.equals_no_attachment text as the name. The Context is needed to resolve that
     * resource.
     */
    public static AddFileInfo getEmptyInfo(Context context) {
        return new AddFileInfo("", context.getString(R.string.equals_no_attachment));
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileURL() {
        return FileURL;
    }
}
