/*
 * Adds a resume GUID string to the fields inherited from BaseStatusResult. There is a getter but
 * no setter, so the value is filled from outside, such as by deserialization.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * 履歷回傳的共用結果資料
 */

public class BaseResumeResult extends BaseStatusResult implements Serializable {

    /**
     * 履歷 GUID
     */
    private String resumeGuid;

    //=========================================================
    // [START] GETTER
    //=========================================================

    public String getResumeGuid() {
        return resumeGuid;
    }
    //=========================================================
    // [END] GETTER
    //=========================================================
}
