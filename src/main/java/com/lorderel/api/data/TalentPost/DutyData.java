/*
 * One code entry with a number and a name; values that are never set read as 0 and an empty string
 * rather than null.
 */
package com.lorderel.api.data.TalentPost;

public class DutyData {
    public String getCodeName() {
        return CodeName;
    }

    public int getCodeNo() {
        return CodeNo;
    }

    private int CodeNo = 0;
    private String CodeName = "";
}
