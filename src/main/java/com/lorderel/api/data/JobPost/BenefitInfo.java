package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * A benefit of a job.
 */
public class BenefitInfo implements Serializable {
    private String no;
    private String name;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
