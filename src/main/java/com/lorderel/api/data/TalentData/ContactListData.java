/*
 * Holds one contact as a string sNo, a mail and a name, each with a getter and setter, plus a
 * selection flag that starts false.
 */
package com.lorderel.api.data.TalentData;

public class ContactListData {

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    /**
     * Unlike ComplainData, sNo here is a String, so an unset value reads as null, not 0.
     */
    private String sNo;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected = false;

    public String getMail() {
        return Mail;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    private String Mail;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String Name;

}
