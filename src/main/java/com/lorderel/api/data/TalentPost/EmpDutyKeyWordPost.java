/*
 * Request holder that pairs a role number with position text; the constructor sets both, and the
 * setters can replace either.
 */
package com.lorderel.api.data.TalentPost;

public class EmpDutyKeyWordPost {
    public EmpDutyKeyWordPost(int eRole, String position){
        this.eRole = eRole;
        this.Position = position;
    }

    /** 職位 **/
    private String Position;

    /** 刊登工作角色 **/
    private int eRole;

    public String getPosition() {
        return Position;
    }

    public int geteRole() {
        return eRole;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void seteRole(int eRole) {
        this.eRole = eRole;
    }
}
