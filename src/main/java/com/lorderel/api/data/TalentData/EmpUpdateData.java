/*
 * Pairs an eNo with an UpdateID, both fixed by the constructor and exposed through no accessor.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class EmpUpdateData implements Serializable {
    private Integer eNo;
    private String UpdateID;

    public EmpUpdateData(Integer _eNo, String _updateID) {
        this.eNo = _eNo;
        this.UpdateID = _updateID;
    }
}
