/*
 * Response with a limit, a description and an array of option strings, all stored as given.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class BlockedOptionOutput extends BaseOutput {
	private String BlockLimit;
	private String BlockDescription;
	private String[] BlockOpt;

	public String getBlockDescription() {
		return BlockDescription;
	}

	public String getBlockLimit() {
		return BlockLimit;
	}

	public String[] getBlockOpt() {
		return BlockOpt;
	}

	public void setBlockDescription(String blockDescription) {
		BlockDescription = blockDescription;
	}

	public void setBlockLimit(String blockLimit) {
		BlockLimit = blockLimit;
	}

	/**
	 * The array is stored without copying, so changes made through the caller's reference show up
	 * in getBlockOpt, and the reverse.
	 */
	public void setBlockOpt(String[] blockOpt) {
		BlockOpt = blockOpt;
	}
	
}
