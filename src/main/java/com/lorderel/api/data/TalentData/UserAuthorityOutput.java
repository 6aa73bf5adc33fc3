/*
 * Extends BaseOutput with the values under "Perm", "ShowField", "UserPermit" and "mConfirmed",
 * each with a getter and a setter.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAuthorityOutput extends BaseOutput implements Serializable {

	@SerializedName("Perm")
	private String perm;

	@SerializedName("ShowField")
	private int showField;

	/**
	 * Filled from the "UserPermit" key and null when that key is absent. The getter returns this
	 * same list object, so changes made to it alter this output.
	 */
	@SerializedName("UserPermit")
	private ArrayList<Integer> userPermList;
	
	@SerializedName("mConfirmed")
	private int mConfirmed;

	public String getPerm() {
		return perm;
	}

	public int getShowField() {
		return showField;
	}

	public ArrayList<Integer> getUserPermList() {
		return userPermList;
	}

	public int getmConfirmed() {
		return mConfirmed;
	}

	public void setPerm(String perm) {
		this.perm = perm;
	}

	public void setShowField(int showField) {
		this.showField = showField;
	}

	public void setUserPermList(ArrayList<Integer> userPermList) {
		this.userPermList = userPermList;
	}

	public void setmConfirmed(int mConfirmed) {
		this.mConfirmed = mConfirmed;
	}

}
