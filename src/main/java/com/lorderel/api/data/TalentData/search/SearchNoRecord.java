/*
 * Pairs a record string with its SearchNoInfo, plus a type that is set only after construction.
 */
package com.lorderel.api.data.TalentData.search;

import com.lorderel.api.data.TalentPost.SearchNoInfo;

import java.io.Serializable;

public class SearchNoRecord implements Serializable {

    /**
     * Not set by the constructor, so it stays null until setType runs.
     */
    private String type;
    private String Record;
    private SearchNoInfo Post;

    /**
     * Stores both arguments as given, with no null checks.
     */
    public SearchNoRecord(String Record, SearchNoInfo Post) {
        this.Record = Record;
        this.Post = Post;
    }

    public SearchNoInfo getPost() {
        return Post;
    }

    public String getRecord() {
        return Record;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
