/*
 * Carries a status code and a message. The code field is read and written through getStatusCode
 * and setStatusCode.
 */
package com.lorderel.api.data;

public class APIStatus {
	
	/**
	 * status code 
	 */
	private int code;
	
	/**
	 * status message
	 */
	private String msg;
		
	public String getMsg() {
		return msg;
	}
	public int getStatusCode() {
		return code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatusCode(int statusCode) {
		this.code = statusCode;
	}
}
