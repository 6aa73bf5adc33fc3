/*
 * Read-only response holding an interim string, a message and a status flag, filled by Gson from
 * the capitalized keys "Interim", "Message" and "Status"; a missing "Status" reads as false.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterPasswordData implements Serializable {
    @SerializedName("Interim")
    private String interim;
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private boolean status;

    public String getInterim() {
        return this.interim;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isStatus() {
        return this.status;
    }
}
