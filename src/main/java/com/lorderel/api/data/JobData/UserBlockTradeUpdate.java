package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * The answer to an update of the user's blocked trades.
 */
public class UserBlockTradeUpdate implements Serializable {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
