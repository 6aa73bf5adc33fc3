/*
 * Holds a suitability comparison: the Imbolden, MySelf, Others and Style strings next to a
 * ResponseInfo, a StatusResult and a resume name. Unlike CompeteAnalysisReturnData, the response
 * info and result sit in the same object as the payload strings rather than in a separate result
 * wrapper. Every field has a getter and a setter.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteSuitableData implements Serializable {
    private String Imbolden;
    private String MySelf;
    private String Others;
    private ResponseInfo ResponseInfo;
    private StatusResult Result;
    private String Style;
    /**
     * Only ResumeName starts as "", so it reads as empty when its key is missing, while the other
     * strings stay null.
     */
    private String ResumeName = "";

    public String getImbolden() {
        return Imbolden;
    }

    public String getMySelf() {
        return MySelf;
    }

    public String getOthers() {
        return Others;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo;
    }

    public StatusResult getResult() {
        return Result;
    }

    public String getResumeName() {
        return ResumeName;
    }

    public String getStyle() {
        return Style;
    }

    public void setImbolden(String imbolden) {
        Imbolden = imbolden;
    }

    public void setMySelf(String mySelf) {
        MySelf = mySelf;
    }

    public void setOthers(String others) {
        Others = others;
    }

    public void setResponseInfo(ResponseInfo responseInfo) {
        ResponseInfo = responseInfo;
    }

    public void setResult(StatusResult result) {
        Result = result;
    }

    public void setResumeName(String resumeName) {
        ResumeName = resumeName;
    }

    public void setStyle(String style) {
        Style = style;
    }
}
