package com.lorderel.api.data.JobPost;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A benefit group of a job: its type and the benefits listed under it.
 */
public class BenefitInfo implements Serializable {
    private String type;
    private ArrayList<String> content = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<String> getContent() {
        return content;
    }

    public void setContent(ArrayList<String> content) {
        this.content = content;
    }
}
