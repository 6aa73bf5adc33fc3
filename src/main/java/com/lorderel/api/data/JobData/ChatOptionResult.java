/*
 * Wraps a single boolean read from the JSON key Status, alongside whatever ExtensionData carries.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

public class ChatOptionResult extends ExtensionData {
    @SerializedName("Status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
