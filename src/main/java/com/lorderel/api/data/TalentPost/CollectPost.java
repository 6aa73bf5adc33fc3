/*
 * Carries the tGids, rNos and tNos strings with tRole and empNo, all set in the constructor.
 * tagNos and tagName are optional and set later.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class CollectPost implements Serializable {

    private String tGids, rNos, tNos;//標籤號碼、履歷號碼
    private int tRole;
    private int empNo;
    private String tagNos;
    private String tagName;

    /**
     * Argument order differs from field order: rNos and tNos come first, then tGids.
     */
    public CollectPost(String rNos, String tNos, String tGids, int tRole, int empNo) {
        this.rNos = rNos;
        this.tNos = tNos;
        this.tGids = tGids;
        this.tRole = tRole;
        this.empNo = empNo;
    }

    public String gettGids() {
        return tGids;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * The setter name is singular, but it writes the tagNos field.
     */
    public void setTagNo(String tagNos) {
        this.tagNos = tagNos;
    }
}
