/*
 * Carries an Integer list and a String list that Gson maps to the JSON keys tNos and tGids;
 * getters and setters hand over the list references themselves.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReadedVisitPost{
    @SerializedName("tNos") private ArrayList<Integer> tNos;
    /**
     * The field is spelled tgids but the annotation fixes the JSON key as tGids, so renaming the
     * field leaves the wire format unchanged.
     */
    @SerializedName("tGids") private ArrayList<String> tgids;
    
    
	public ReadedVisitPost(ArrayList<Integer> tNos, ArrayList<String> tgids) {
		super();
		this.tNos = tNos;
		this.tgids = tgids;
	}
	public ArrayList<String> getTgids() {
		return tgids;
	}
	public ArrayList<Integer> gettNos() {
		return tNos;
	}
	public void setTgids(ArrayList<String> tgids) {
		this.tgids = tgids;
	}
	public void settNos(ArrayList<Integer> tNos) {
		this.tNos = tNos;
	}
}
