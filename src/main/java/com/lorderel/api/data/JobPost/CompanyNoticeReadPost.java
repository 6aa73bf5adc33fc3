/*
 * Serializable bean that holds a kind code and a list of company mail numbers. Kind starts at 0,
 * and the list stays null until setList is called.
 */
package com.lorderel.api.data.JobPost;

import com.lorderel.api.data.JobData.CompanyMailNo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @info  公司未讀數量
 */
public class CompanyNoticeReadPost implements Serializable{
	private int kind = 0;	//0:after買下第一個廣告方案之後，1:before買第一個廣告
	private ArrayList<CompanyMailNo> list;
	
	public int getKind() {
		return kind;
	}
	public ArrayList<CompanyMailNo> getList() {
		return list;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public void setList(ArrayList<CompanyMailNo> list) {
		this.list = list;
	}

}
