/*
 * Request body that pairs an open flag with a posting number; it has no getters, so its values can
 * be read only through reflection.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class EmpInfoPost implements Serializable {
    public EmpInfoPost(int Opened, int eNo){
        this.Opened = Opened;
        this.eNo = eNo;
    }

    private int Opened;
    private int eNo;
}
