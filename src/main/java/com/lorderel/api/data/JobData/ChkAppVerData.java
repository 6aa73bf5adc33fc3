package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * The app version check: status 0 up to date, 1 optional update, 2 forced update; store is the store link.
 */
public class ChkAppVerData implements Serializable {
    private Integer status;
    private String store;
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
