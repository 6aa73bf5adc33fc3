/*
 * Describes one custom resume: its GUID, type and theme codes, display flags, last save time,
 * release URL, and lists of block orders and external links. It is a plain Serializable holder
 * with no logic and no Gson annotations. Each setter stores its argument and each getter returns
 * the stored reference, lists included, without copying.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BlockOrder;
import com.lorderel.api.data.JobPost.ExternalLink;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomResumeData implements Serializable {
	private String resumeGUID;
	/**
	 * Type and Theme start at -1 rather than 0, so an instance never given a value reports -1.
	 */
	private int Type =-1;
	private boolean PlusShow;
	private int Theme =-1;
	private String LastSaveTime;
	/**
	 * These fields share their names with their element types, but inside the generic arguments
	 * BlockOrder and ExternalLink still name the imported classes.
	 */
	private ArrayList<BlockOrder> BlockOrder;
	private boolean Opened;
	private ArrayList<ExternalLink> ExternalLink;

	private String ReleaseUrl;
	public ArrayList<BlockOrder> getBlockOrder() {
		return BlockOrder;
	}
	public ArrayList<ExternalLink> getExternalLink() {
		return ExternalLink;
	}
	public String getLastSaveTime() {
		return LastSaveTime;
	}
	public boolean getPlusShow() {
		return PlusShow;
	}
	public String getReleaseUrl() {
		return ReleaseUrl;
	}
	public String getResumeGUID() {
		return resumeGUID;
	}
	public int getTheme() {
		return Theme;
	}
	public int getType() {
		return Type;
	}
	public boolean isOpened() {
		return Opened;
	}
	public void setBlockOrder(ArrayList<BlockOrder> blockOrder) {
		BlockOrder = blockOrder;
	}
	public void setExternalLink(ArrayList<ExternalLink> externalLink) {
		ExternalLink = externalLink;
	}
	public void setLastSaveTime(String lastSaveTime) {
		LastSaveTime = lastSaveTime;
	}
	public void setOpened(boolean opened) {
		Opened = opened;
	}
	public void setPlusShow(boolean plusShow) {
		PlusShow = plusShow;
	}
	public void setReleaseUrl(String releaseUrl) {
		ReleaseUrl = releaseUrl;
	}
	public void setResumeGUID(String resumeGUID) {
		this.resumeGUID = resumeGUID;
	}
	public void setTheme(int theme) {
		Theme = theme;
	}
	public void setType(int type) {
		Type = type;
	}
}
