/*
 * A status response that also carries a Tags string.
 */
package com.lorderel.api.data.TalentPost;

public class BasicMessage extends BaseOutput {

    private String Tags;

    public String getTags() {
        return Tags;
    }
}
