package com.lorderel.function.connect;

/**
 * How HttpConnect sends a request: CT_GOOGLE_GPS and CT_JSON_NEW are GETs (the latter with the data
 * appended to the URL), every other type POSTs the data as a body with the content type its name says.
 */
public class ContentType {
    public static final int CT_JSON = 0;
    public static final int CT_URLENCODE = 1;
    public static final int CT_UPLOADFILE = 2;
    public static final int CT_UPLOADFILE_URLENCODE = 3;
    public static final int CT_GOOGLE_GPS = 4;
    public static final int CT_JSON_NEW = 5;
    public static final int CT_JSON_NEW_POST = 6;
    public static final int CT_JOB_NINE_STAR = 7;
    public static final int CT_JOB_NINE_STAR_H = 8;
    public static final int CT_JOB_JOB_NEW_POST = 9;
    public static final int CT_JOB_JOB_NEW_UPLOADFILE = 10;
}
