/*
 * Integer constants that identify search conditions. -1 means all, 101 through 116 are condition
 * kinds, 201 and 202 are two sort fields, and 301 is trade.
 */
package com.lorderel.api.data.JobPost;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @info 搜尋選單使用
 */
public class SearchConditionCode {

    public static final int ALL = -1;

    public static final int JOB_ROLE = 101;
    public static final int SALARY_TYPE = 102;
    public static final int WORK_TIME = 103;
    public static final int VACATION = 104;
    public static final int EDUCATION = 105;
    public static final int SALARY_HOUR = 106;
    public static final int SALARY_MONTH = 107;
    public static final int SALARY_ALL = 108;
    public static final int EXPERIENCE = 109;
    public static final int LANG = 110;
    public static final int CHARACTER = 111;
    public static final int CAPITAL = 112;
    public static final int STAFF = 113;
    public static final int BENEFIT = 114;
    public static final int ATTRIBUTE = 115;
    public static final int FEATURE = 116;

    /**
     * The sort fields use the 2xx range and trade uses 301, so their values cannot collide with
     * the 1xx condition codes.
     */
    public static final int FIELD_SORT_JOB = 201;
    public static final int FIELD_SORT_COMPANY = 202;
    public static final int TRADE = 301;

    /**
     * SOURCE retention means this marker exists only at compile time and cannot be seen through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

}
