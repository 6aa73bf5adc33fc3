/*
 * Adds a list of ComplainData rows to BaseOutput; the setter keeps the given list reference as is,
 * and the getter returns null until it is set.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

import java.util.ArrayList;

public class ComplainDataOutput extends BaseOutput {

    private ArrayList<ComplainData> ComplainDatas;

    public ArrayList<ComplainData> getComplainDatas() {
        return ComplainDatas;
    }

    public void setComplainDatas(ArrayList<ComplainData> complainDatas) {
        ComplainDatas = complainDatas;
    }
}
