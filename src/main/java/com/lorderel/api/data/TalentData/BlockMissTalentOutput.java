package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

/**
 * Response carrying one talent's number, gid, name and role on top of BaseOutput. All four fields
 * are plain values with matching getters and setters. The int fields read 0 and the strings null
 * until they are set.
 */
public class BlockMissTalentOutput extends BaseOutput {

    private int tNo;
    private String tGid;
    private String tName;
    private int tRole;

    public String gettGid() {
        return tGid;
    }

    public String gettName() {
        return tName;
    }

    public int gettNo() {
        return tNo;
    }

    public int gettRole() {
        return tRole;
    }

    public void settGid(String tGid) {
        this.tGid = tGid;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public void settNo(int tNo) {
        this.tNo = tNo;
    }

    public void settRole(int tRole) {
        this.tRole = tRole;
    }
}
