package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * A school name suggested for what the user is typing.
 */
public class SchoolKeyWordData implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
