/*
 * Holds the settings for a notice tab list: three sort fields, a dateline string and a max count.
 * All start with non-null defaults, and the class does not implement Serializable.
 */
package com.lorderel.api.data.JobPost;

public class NoticeTabListType {
	private int fieldSortM=-1;			//訊息分類 定位其: -1
	private int fieldSortD = 0;			//配合ms:-1時，讓不特別去做分類 new:0	 read:1	reply:2
	private int fieldSortC = 0;			//配合ms:4時，固定是讓他分類到「僅通知公司」；new:4 read:5 reply:6
	/**
	 * dateline starts empty rather than null and maxCount starts at 0. Neither value is checked
	 * when set.
	 */
	private String dateline = "";
	private int maxCount = 0;
	
	
	public String getDateline() {
		return dateline;
	}
	public int getFieldSortC() {
		return fieldSortC;
	}
	public int getFieldSortD() {
		return fieldSortD;
	}
	public int getFieldSortM() {
		return fieldSortM;
	}
	public int getMaxCount() {
		return maxCount;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public void setFieldSortC(int fieldSortC) {
		this.fieldSortC = fieldSortC;
	}
	public void setFieldSortD(int fieldSortD) {
		this.fieldSortD = fieldSortD;
	}
	public void setFieldSortM(int fieldSortM) {
		this.fieldSortM = fieldSortM;
	}
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
	

}
