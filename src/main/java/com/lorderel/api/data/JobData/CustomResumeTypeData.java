/*
 * Holds three lists of show types, share types and block info. The plain getters and setters store
 * and return the list references without copying or null checks.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BlockInfo;
import com.lorderel.api.data.JobPost.ShareType;
import com.lorderel.api.data.JobPost.ShowType;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomResumeTypeData extends ExtensionData implements Serializable{
	/**
	 * Each field shares its name with its element type, but inside ArrayList<...> the name still
	 * resolves to the imported class.
	 */
	private ArrayList<ShowType> ShowType;
	private ArrayList<ShareType> ShareType;
	private ArrayList<BlockInfo> BlockInfo;

	public ArrayList<BlockInfo> getBlockInfo() {
		return BlockInfo;
	}
	public ArrayList<ShareType> getShareType() {
		return ShareType;
	}
	public ArrayList<ShowType> getShowType() {
		return ShowType;
	}
	public void setBlockInfo(ArrayList<BlockInfo> blockInfo) {
		BlockInfo = blockInfo;
	}
	public void setShareType(ArrayList<ShareType> shareType) {
		ShareType = shareType;
	}
	public void setShowType(ArrayList<ShowType> showType) {
		ShowType = showType;
	}
}
