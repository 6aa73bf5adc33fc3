package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * Base of the resume step results: whether the step was saved, and the server's message when it was not.
 */
public class BaseStatusResult implements Serializable {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
