/*
 * Mutable holder of a Title string, an sNo number and a nested SearchResumeData object, each with
 * a plain getter and setter.
 */
package com.lorderel.api.data.TalentPost;

public class SaveOptData {
	private String Title;
	private SearchResumeData SearchData;
	/**
	 * An int, so it reads 0 until setsNo is called.
	 */
	private int sNo;
	
	public SearchResumeData getSearchData() {
		return SearchData;
	}
	public String getTitle() {
		return Title;
	}
	
	public int getsNo() {
		return sNo;
	}
	public void setSearchData(SearchResumeData searchData) {
		SearchData = searchData;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setsNo(int sNo) {
		this.sNo = sNo;
	}
}
