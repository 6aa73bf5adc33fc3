/*
 * Response model that holds the EmpInfo list, which is null when the response carries none.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class EmpListOutput extends BaseOutput {
    private ArrayList<EmpInfo> EmpLists;

    public ArrayList<EmpInfo> getEmpLists() {
        return EmpLists;
    }
}
