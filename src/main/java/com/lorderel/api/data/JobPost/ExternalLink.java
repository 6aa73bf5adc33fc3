/*
 * A plain bean with a title and a link, both strings that stay null until set; nothing here checks
 * the link's format.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * A link a resume shows.
 */
public class ExternalLink implements Serializable {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
