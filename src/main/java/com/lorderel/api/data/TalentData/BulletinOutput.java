/*
 * Response holding one Bulletin, read from the JSON key Bulletin.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

public class BulletinOutput extends BaseOutput {
	@SerializedName("Bulletin")
    private Bulletin bulletin;

	public Bulletin getBulletin() {
		return bulletin;
	}
}
