/*
 * Serializable wrapper that takes a list of EmpSortData in its constructor and keeps it in
 * EmpOrder, with no getter to read it back.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.EmpSortData;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveEmpSortPost implements Serializable {
    private ArrayList<EmpSortData> EmpOrder;

    public SaveEmpSortPost(ArrayList<EmpSortData> empOrder) {
        EmpOrder = empOrder;
    }
}
