/*
 * Two int constants for the search kinds: job is 2 and company is 1.
 */
package com.lorderel.api.data.JobPost;

/**
 * @info  搜尋種類選單
 */
public class SearchType {

    public static final int SEARCH_TYPE_JOB = 2;        //搜尋類別-職務
    public static final int SEARCH_TYPE_COMPANY = 1;    //搜尋類別-企業


}
