/*
 * Wraps the outcome of an HTTP call: the parsed result of type T, the raw response text, the
 * status code and an error string, each set and read through plain accessors.
 */
package com.lorderel.api.data.JobData;

import android.text.TextUtils;

public class HttpResultData<T> extends ExtensionData {
    private String errorStr;
    private int httpStatusCode;
    private T resultData;
    private String resultStr;

    public T getData() {
        return this.resultData;
    }

    public String getErrorStr() {
        return this.errorStr;
    }

    public int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public String getResultStr() {
        return this.resultStr;
    }

    /**
     * Success depends only on errorStr being null or empty, and httpStatusCode is not consulted.
     * For example, status 500 with no errorStr set still returns true.
     */
    public boolean getResultSuccess() {
        return TextUtils.isEmpty(this.errorStr);
    }

    public void setData(T resultData) {
        this.resultData = resultData;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
