/*
 * Adds black-list option data to BaseOutput: two strings and two string arrays. The getters return
 * the stored arrays themselves, so a caller that edits a returned array changes this object's
 * state.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class ComplainOptionOutput extends BaseOutput {


    private String BlackConfirm;
    private String BlackDescription;
    /**
     * Held by reference and null until setBlackKind runs; BlackOpt behaves the same way.
     */
    private String[] BlackKind;
    private String[] BlackOpt;

    public String getBlackConfirm() {
        return BlackConfirm;
    }

    public String getBlackDescription() {
        return BlackDescription;
    }

    public String[] getBlackKind() {
        return BlackKind;
    }

    public String[] getBlackOpt() {
        return BlackOpt;
    }

    public void setBlackConfirm(String blackConfirm) {
        BlackConfirm = blackConfirm;
    }

    public void setBlackDescription(String blackDescription) {
        BlackDescription = blackDescription;
    }

    /**
     * The array passed in is stored without copying, so later changes the caller makes to it show
     * through getBlackKind.
     */
    public void setBlackKind(String[] blackKind) {
        BlackKind = blackKind;
    }

    public void setBlackOpt(String[] blackOpt) {
        BlackOpt = blackOpt;
    }
}
