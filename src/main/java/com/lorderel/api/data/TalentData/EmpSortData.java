/*
 * Packs eNo, eRole and Hit through its constructor; it has no accessors, so these values are read
 * only through serialization or reflection.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

public class EmpSortData implements Serializable {
    private Integer eNo;
    private Integer eRole;
    private Integer Hit;

    public EmpSortData(Integer _eNo,Integer _eRole,Integer _hit){
        this.eNo=_eNo;
        this.eRole=_eRole;
        this.Hit=_hit;
    }


}
