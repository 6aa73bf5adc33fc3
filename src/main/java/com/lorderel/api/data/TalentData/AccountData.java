/*
 * A two-field bean pairing an account with a display name; both are strings that stay null until
 * set, and nothing here checks their format or uniqueness.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

/**
 * An account of the account list.
 */
public class AccountData implements Serializable {
    private String account;
    private String name;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
