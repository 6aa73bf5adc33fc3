/*
 * Holds one block's number, description and moveable flag as a serializable bean. Values are set
 * and read only through plain getters and setters, with no checks on any of them.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * @info  app基本資料
 */
public class BlockInfo implements Serializable{
	
	private int no;
	private String des;
	private int moveable;		//0:不能移動 1:可以移動
	
	public String getDes() {
		return des;
	}

	public int getMoveable() {
		return moveable;
	}

	public int getNo() {
		return no;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setMoveable(int moveable) {
		this.moveable = moveable;
	}

	public void setNo(int no) {
		this.no = no;
	}

}
