/*
 * Extends BaseOutput with a list of SearchOpt entries, which Gson maps from the SearchOpt JSON key
 * and getOpts returns.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchOptOutput extends BaseOutput {

    @SerializedName("SearchOpt")
    private ArrayList<SearchOpt> opts;

    public ArrayList<SearchOpt> getOpts() {
		return opts;
	}
}
