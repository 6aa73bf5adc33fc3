/*
 * Holds a tag number with a new and an old name, which Gson writes under the keys tagNo,
 * tagNameNew and tagNameOld; the fields are set only by the constructor.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class ReNameFolderInfo {
	@SerializedName("tagNo")private int tagNo;
	@SerializedName("tagNameNew")private String tagNameNew;
	@SerializedName("tagNameOld")private String tagNameOld;
	public ReNameFolderInfo(int tagNo, String tagNameNew, String tagNameOld) {
		super();
		this.tagNo = tagNo;
		this.tagNameNew = tagNameNew;
		this.tagNameOld = tagNameOld;
	}
	
}
