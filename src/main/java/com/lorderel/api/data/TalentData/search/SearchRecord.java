/*
 * Holds one saved search: a record string and the SearchInfo behind it, plus a type and four
 * summary strings (job type, area, age/education/sex, other). The type and summaries are filled
 * through setters after construction. It mirrors SearchNoRecord but carries SearchInfo and the
 * summary fields.
 */
package com.lorderel.api.data.TalentData.search;

import com.lorderel.api.data.TalentPost.SearchInfo;

import java.io.Serializable;

public class SearchRecord implements Serializable {

    private String type, Record;
    private SearchInfo Post;
    private String jobType;//職類
    private String jobArea;//工作地點
    private String educationAgeSex;//年齡與學歷、性別
    private String other;//其他

    /**
     * Only Record and Post are assigned here, so type and all four summary strings stay null until
     * their setters are called.
     */
    public SearchRecord(String Record, SearchInfo Post) {
        this.Record = Record;
        this.Post = Post;
    }

    public String getEducationAgeSex() {
        return educationAgeSex;
    }

    public String getJobArea() {
        return jobArea;
    }

    public String getJobType() {
        return jobType;
    }

    public String getOther() {
        return other;
    }

    public SearchInfo getPost() {
        return Post;
    }

    public String getRecord() {
        return Record;
    }

    public String getType() {
        return type;
    }

    public void setEducationAgeSex(String educationAgeSex) {
        this.educationAgeSex = educationAgeSex;
    }

    public void setJobArea(String jobArea) {
        this.jobArea = jobArea;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setType(String type) {
        this.type = type;
    }

}
