/*
 * Status response carrying an ActiveEmpLists list of ActiveEmp items, with a getter only.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ActiveEmp;

import java.util.ArrayList;

public class ActiveEmpOutput extends BaseOutput {

    private ArrayList<ActiveEmp> ActiveEmpLists;

    public ArrayList<ActiveEmp> getActiveEmpLists() {
        return ActiveEmpLists;
    }
}
