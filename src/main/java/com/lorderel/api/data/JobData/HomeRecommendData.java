/*
 * Holds a versioned list of HomeRecommendItem; ver is a boxed Long, so it reads null rather than 0
 * when never set.
 */
package com.lorderel.api.data.JobData;

import java.util.ArrayList;

public class HomeRecommendData {

	private Long ver;

	private ArrayList<HomeRecommendItem> list;

	public ArrayList<HomeRecommendItem> getList() {
		return list;
	}

	public Long getVer() {
		return ver;
	}

	public void setList(ArrayList<HomeRecommendItem> list) {
		this.list = list;
	}

	public void setVer(Long ver) {
		this.ver = ver;
	}

}
