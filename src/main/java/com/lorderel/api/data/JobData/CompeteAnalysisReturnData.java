/*
 * Top-level envelope pairing a ResponseInfo with a CompeteAnalysisResult; reaching the sections
 * through getResult().getData() needs both levels to be non-null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteAnalysisReturnData implements Serializable {
    private ResponseInfo ResponseInfo;
    private CompeteAnalysisResult Result;

    public ResponseInfo getResponseInfo() {
        return ResponseInfo;
    }

    public CompeteAnalysisResult getResult() {
        return Result;
    }

    public void setResponseInfo(ResponseInfo responseInfo) {
        ResponseInfo = responseInfo;
    }

    public void setResult(CompeteAnalysisResult result) {
        Result = result;
    }
}
