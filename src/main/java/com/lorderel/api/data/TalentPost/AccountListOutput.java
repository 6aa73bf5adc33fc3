/*
 * Status response whose "AccountLists" array is parsed into AccountData items.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.AccountData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccountListOutput extends BaseOutput {

    /**
     * Null rather than empty when the response has no "AccountLists" key.
     */
    @SerializedName("AccountLists")
    private ArrayList<AccountData> accountDataList;

    public ArrayList<AccountData> getAccountDataList() {
        return accountDataList;
    }
}
