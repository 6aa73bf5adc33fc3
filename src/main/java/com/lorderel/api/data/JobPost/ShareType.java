/*
 * Serializable bean for one share option: a number, a code, a description and an image URL string.
 * Each is stored as set with no checks, and stays null or 0 until set.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class ShareType implements Serializable{
	
  private String code;
  private String des;
  private String imageURL;
  private int no;
  
	public String getCode() {
	return code;
}
	public String getDes() {
		return des;
	}
	public String getImageURL() {
		return imageURL;
	}
	public int getNo() {
		return no;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
	public void setNo(int no) {
		this.no = no;
	} 
  
}
