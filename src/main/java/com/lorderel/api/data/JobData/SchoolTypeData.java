/*
 * Holds one school code entry: a code number, two names and a code type, each with a getter and a
 * setter.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SchoolTypeData implements Serializable{

	private String codenameA;
	private String codenameB;
	private String codeno;
	private int codetype;

	/**
	 * Every string starts empty and codetype starts at 0, so a fresh instance returns no null
	 * until a setter passes null in.
	 */
	public SchoolTypeData(){
		super();
		codeno = "";
		codenameA = "";
		codenameB = "";
		codetype=0;
	}

	public String getCodenameA(){
		return codenameA;
	}

	public String getCodenameB(){
		return codenameB;
	}

	public String getCodeno(){
		return codeno;
	}
	public int getCodetype() {
		return codetype;
	}

	public void setCodenameA(String codenameA){
		this.codenameA = codenameA;
	}

	public void setCodenameB(String codenameB){
		this.codenameB = codenameB;
	}

	public void setCodeno(String codeno){
		this.codeno = codeno;
	}
	public void setCodetype(int codetype) {
		this.codetype = codetype;
	}
}
