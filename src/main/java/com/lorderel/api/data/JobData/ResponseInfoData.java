/*
 * Holds a message, a success flag and a status number, all read-only through getters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResponseInfoData implements Serializable {
    private String message="";
    private boolean is_success=false;
    private int status=0;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the is_success field, which is false until filled. The getter name drops the is_
     * prefix.
     */
    public boolean isSuccess() {
        return is_success;
    }
}
