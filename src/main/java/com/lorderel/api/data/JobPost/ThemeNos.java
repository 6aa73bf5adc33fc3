/*
 * Serializable bean for one theme: a number, a description and a list of color code strings.
 * setColorCodes keeps the caller's list object itself, not a copy.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;
import java.util.ArrayList;

public class ThemeNos implements Serializable{

	private ArrayList<String> colorCodes;
	private String des;
	private int   no;
	public ArrayList<String> getColorCodes() {
		return colorCodes;
	}
	public String getDes() {
		return des;
	}
	public int getNo() {
		return no;
	}
	public void setColorCodes(ArrayList<String> colorCodes) {
		this.colorCodes = colorCodes;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setNo(int no) {
		this.no = no;
	}
	
}
