/*
 * Status response holding the ContactList of ContactListData.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ContactListData;

import java.util.ArrayList;

public class AddressBookListOutput extends BaseOutput {

    private ArrayList<ContactListData> ContactList;

    public AddressBookListOutput() {
    }

    /**
     * The getter and setter use a raw ArrayList, so callers get no element type and must cast
     * items to ContactListData.
     */
    public ArrayList getContactList() {
        return ContactList;
    }

    public void setContactList(ArrayList ContactList) {
        this.ContactList = ContactList;
    }
}
