/*
 * Holds three plain int fields, CharNo, Max and Min, each with a getter and setter; setters store
 * the values as given.
 */
package com.lorderel.api.data.TalentData;

public class CharAgeData {
	private int CharNo;
	private int Max;
	private int Min;

	public int getCharNo() {
		return CharNo;
	}

	public int getMax() {
		return Max;
	}

	public int getMin() {
		return Min;
	}

	public void setCharNo(int charNo) {
		CharNo = charNo;
	}

	public void setMax(int max) {
		Max = max;
	}

	public void setMin(int min) {
		Min = min;
	}
}
