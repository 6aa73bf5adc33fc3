/*
 * Holds one banner ad's title, link and image URL as strings, with plain getters and setters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * ADTitle 是廣告標題，ADLink 是廣告連結網址，ADImg 廣告圖片網址
 */
public class BannerData implements Serializable {

	/**
	 * Each field starts as an empty string, so an unset banner returns "" rather than null. A
	 * setter or deserializer can still put null in.
	 */
	private String ADTitle = "";
	private String ADLink = "";
	private String ADImg = "";

	//=========================================================
	// [START] GETTER
	//=========================================================
	public String getADImg() {
		return ADImg;
	}

	public String getADLink() {
		return ADLink;
	}

	public String getADTitle() {
		return ADTitle;
	}
	//=========================================================
	// [END] GETTER
	//=========================================================

	//=========================================================
	// [START] SETTER
	//=========================================================
	public void setADImg(String ADImg) {
		this.ADImg = ADImg;
	}

	public void setADLink(String ADLink) {
		this.ADLink = ADLink;
	}

	public void setADTitle(String ADTitle) {
		this.ADTitle = ADTitle;
	}
	//=========================================================
	// [END] SETTER
	//=========================================================

}
