/*
 * Deserialized action item whose title, link and image URL come from the ActionTitle, ActionLink
 * and ActionImg keys, each starting as an empty string.
 */
package com.lorderel.api.data.JobData;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionData extends ExtensionData implements Serializable {

    /**
     * Puts a space between characters, so "ABC" becomes "A B C". A title shorter than two
     * characters returns an empty string.
     */
    public String getHandledTitle() {
        String handledTitle = "";
        if (!TextUtils.isEmpty(title) && title.length() > 1) {
            for (int index = 0; index < title.length(); index++) {
                handledTitle += title.charAt(index);
                if (index != title.length() - 1) handledTitle += " ";
            }
        }
        return handledTitle;
    }

    @SerializedName("ActionTitle")
    private String title = "";

    @SerializedName("ActionLink")
    private String link = "";

    @SerializedName("ActionImg")
    private String imageUrl = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
