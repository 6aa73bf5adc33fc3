package com.lorderel.api.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type Upload data.
 */
public class UploadData {
    /**
     * This class holds one upload: a bitmap, a file reference or URIs, plus extra form fields in
     * BoundaryData.
     */
    private Bitmap photo;
    private String filename;

    private long size;

    private String path;

    private HashMap<String, String> BoundaryData;

    private Context context;

    private Uri mUri;

    /**
     * The list starts empty, but setmUris can replace it with any list, including null.
     */
    private ArrayList<Uri> mUris = new ArrayList<>();

    /**
     * The type defaults to 0 until setType is called.
     */
    private int type = 0;

    /**
     * Gets boundary data.
     *
     * @return the boundary data
     */
    public HashMap<String, String> getBoundaryData() {
        return BoundaryData;
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Gets file name.
     *
     * @return the file name
     */
    public String getFileName() {
        return filename;
    }

    /**
     * Gets filename.
     *
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Gets path.
     *
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * Gets photo.
     *
     * @return the photo
     */
    public Bitmap getPhoto() {
        return photo;
    }

    /**
     * Gets size.
     *
     * @return the size
     */
    public long getSize() {
        return size;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Gets m uri.
     *
     * @return the m uri
     */
    public Uri getmUri() {
        return mUri;
    }

    /**
     * Gets m uris data
     *
     * @return the m uris
     */
    public ArrayList<Uri> getmUris() {
        return mUris;
    }

    /**
     * Sets boundary data.
     *
     * @param boundaryData the boundary data
     */
    public void setBoundaryData(HashMap<String, String> boundaryData) {
        BoundaryData = boundaryData;
    }

    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sets file name.
     *
     * @param filename the file name
     */
    public void setFileName(String filename) {
        this.filename = filename;
    }

    /**
     * Sets filename.
     *
     * @param filename the filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Sets path.
     *
     * @param path the path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets photo.
     *
     * @param photo the photo
     */
    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    /**
     * Sets size.
     *
     * @param size the size
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets m uri.
     *
     * @param mUri the m uri
     */
    public void setmUri(Uri mUri) {
        this.mUri = mUri;
    }

    /**
     * Sets m uris.
     *
     * @param mUris the m uris
     */
    public void setmUris(ArrayList<Uri> mUris) {
        this.mUris = mUris;
    }
}
