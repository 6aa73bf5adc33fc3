/*
 * Serializable bean for one dialect entry: integer codes for the dialect and its level, each with
 * a matching String field whose name ends in N. The setters store each value on its own, so
 * nothing here keeps a code and its string in step.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * @info  app基本資料
 */
public class DialectInfo implements Serializable{
	
	private int dialect;
	private int dialectLevel;
	private String dialectN;
	private String dialectLevelN;
	
	public int getDialect() {
		return dialect;
	}
	public int getDialectLevel() {
		return dialectLevel;
	}
	public String getDialectLevelN() {
		return dialectLevelN;
	}
	public String getDialectN() {
		return dialectN;
	}
	public void setDialect(int dialect) {
		this.dialect = dialect;
	}
	public void setDialectLevel(int dialectLevel) {
		this.dialectLevel = dialectLevel;
	}
	public void setDialectLevelN(String dialectLevelN) {
		this.dialectLevelN = dialectLevelN;
	}
	public void setDialectN(String dialectN) {
		this.dialectN = dialectN;
	}

}
