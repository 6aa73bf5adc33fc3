/*
 * Request body holding only an eRole value, set in the constructor. It has no accessor, so the
 * value cannot change after construction.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class VisitInfoPost implements Serializable {

    private int eRole;

    public VisitInfoPost(int eRole) {
        this.eRole = eRole;
    }
}
