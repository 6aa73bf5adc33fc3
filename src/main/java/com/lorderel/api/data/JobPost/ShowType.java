/*
 * Serializable bean for one show option: a block number kept as a string, a number, a description,
 * an image URL and a list of ThemeNos. setThemeNos stores the reference it is given, so later
 * changes the caller makes to that list show through getThemeNos.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowType implements Serializable{
	
	private String blockNo;
	private String des;
	private String imageURL;
	private int no;
	private ArrayList<ThemeNos> themeNos;
	
	public String getBlockNo() {
		return blockNo;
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
	public  ArrayList<ThemeNos> getThemeNos(){
		return themeNos;
	}

	public void setBlockNo(String blockNo) {
		this.blockNo = blockNo;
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
	public void setThemeNos(ArrayList<ThemeNos> themeNos){
		this.themeNos = themeNos;
	}

}
