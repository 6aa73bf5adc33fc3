/*
 * Response holding HasTags, a list of tag names as strings, and Tags, a list of TagInfo entries.
 * Either list is null when its key is absent.
 */
package com.lorderel.api.data.TalentPost;

import java.util.List;

public class TagListOutput extends BaseOutput {
    private List<String> HasTags;
    private List<TagInfo> Tags;

    public List<String> getHasTags() {
        return HasTags;
    }

    public List<TagInfo> getTags() {
        return Tags;
    }
}
