/*
 * Carries one flag read from the JSON key DelCollect; it stays false until deserialization or
 * setDelCollect sets it.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DelCollectJobResult  extends ExtensionData implements Serializable {


	@SerializedName("DelCollect")
	private boolean DelCollect;


	public boolean isDelCollect() {
		return DelCollect;
	}

	public void setDelCollect(boolean delCollect) {
		DelCollect = delCollect;
	}
}
