/*
 * Names four string codes, "1" to "4"; because they are strings, compare them with equals, not ==.
 */
package com.lorderel.api.data.JobData;

public class PersonalHotKeyType {

    public static final String PERSONAL_SEARCH = "1";
    public static final String SEARCH = "2";
    public static final String WEB_VIEW = "3";
    public static final String DEEP_LINK = "4";
}
