/*
 * Holds one blocked entry: a number, a name, a reason and a date, with the date kept as a string.
 * It also keeps a selection flag for list use.
 */
package com.lorderel.api.data.TalentData;

public class BlockedData {

	private int tNo;
	private String tName;
	private String BlockWhy;
	private String BlockDate;
	/**
	 * Starts false; it changes only through setSelected and is separate from the entry's data.
	 */
	private boolean isSelected = false;

	public String getBlockDate() {
		return BlockDate;
	}

	public String getBlockWhy() {
		return BlockWhy;
	}

	public String gettName() {
		return tName;
	}

	public int gettNo() {
		return tNo;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setBlockDate(String blockDate) {
		BlockDate = blockDate;
	}

	public void setBlockWhy(String blockWhy) {
		BlockWhy = blockWhy;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void settName(String tName) {
		this.tName = tName;
	}

	public void settNo(int tNo) {
		this.tNo = tNo;
	}

}
