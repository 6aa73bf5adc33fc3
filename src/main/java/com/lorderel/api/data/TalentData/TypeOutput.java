/*
 * Pairs a version string from "Version" with a list of TypeCategory entries from "Category". Both
 * can be replaced through setters.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TypeOutput implements Serializable {

	@SerializedName("Version")
	private String version;

	/**
	 * The list is stored and returned by reference, not copied.
	 */
	@SerializedName("Category")
	private List<TypeCategory> typeCategoryList;

	public List<TypeCategory> getTypeCategoryList() {
		return typeCategoryList;
	}

	public String getVersion() {
		return version;
	}

	public void setTypeCategoryList(List<TypeCategory> typeCategoryList) {
		this.typeCategoryList = typeCategoryList;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
