/*
 * Response wrapping a list of BlockedData; the getter and setter pass the list by reference.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

import java.util.ArrayList;

public class BlockedDataOutut extends BaseOutput {
	
	private ArrayList<BlockedData> BlockedDatas;

	public ArrayList<BlockedData> getBlockedDatas() {
		return BlockedDatas;
	}

	public void setBlockedDatas(ArrayList<BlockedData> blockedDatas) {
		BlockedDatas = blockedDatas;
	}
}
