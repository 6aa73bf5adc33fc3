/*
 * Exposes a single Result object read from the JSON key Result, alongside the ExtensionData
 * fields.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckIsValidData extends ExtensionData implements Serializable {
    @SerializedName("Result")
    private Result Result;

    public Result getResult() {
        return Result;
    }
}
