/*
 * Plain code-table entry: a code number, three name variants, an image reference and an integer
 * type.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class DutyTypeData implements Serializable {
	/**
	 * Every string starts as "", so getters return null only if a setter stores null; codetype
	 * defaults to 0, which callers cannot tell apart from an explicit 0.
	 */
	private String codeno = "";
	private String codenameA = "";
	private String codenameB = "";
	private String codenameC = "";
	private String codeimg = "";
	private int codetype;

	public String getCodeno() {
		return codeno;
	}

	public String getCodenameA() {
		return codenameA;
	}

	public String getCodenameB() {
		return codenameB;
	}

	public String getCodenameC() {
		return codenameC;
	}

	public String getCodeimg() {
		return codeimg;
	}

	public int getCodetype() {
		return codetype;
	}

	public void setCodeno(String s) {
		codeno = s;
	}

	public void setCodenameA(String s) {
		codenameA = s;
	}

	public void setCodenameB(String s) {
		codenameB = s;
	}

	public void setCodenameC(String s) {
		codenameC = s;
	}

	public void setCodeimg(String s) {
		codeimg = s;
	}

	public void setCodetype(int t) {
		codetype = t;
	}

}
