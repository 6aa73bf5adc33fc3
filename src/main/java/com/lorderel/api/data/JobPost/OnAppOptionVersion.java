/*
 * Stores a database version and an option version, and reports whether either one differs from a
 * given pair.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class OnAppOptionVersion implements Serializable{
	
	private int dbVersion = 0 ;
	private int optionVersion =0;

	/**
	 * Delegates to the two-argument constructor with 0 and 0.
	 */
	public OnAppOptionVersion() {
		this(0,0);
	}
	
	public OnAppOptionVersion(int dbversion ,int optionversion) {
		dbVersion = dbversion;
		optionVersion = optionversion;
	}

	public int getDbVersion() {
		return dbVersion;
	}

	public int getOptionVersion() {
		return optionVersion;
	}
	
	/**
	 * Returns true when either number differs. For example, stored 3,5 checked against 3,6 gives
	 * true, and only an exact match on both gives false.
	 */
	public boolean needUpdate(int dbVersion,int optionVersion){
		return (this.dbVersion!=dbVersion ||
				this.optionVersion!=optionVersion);
	}

	public void setDbVersion(int dbVersion) {
		this.dbVersion = dbVersion;
	}

	public void setOptionVersion(int optionVersion) {
		this.optionVersion = optionVersion;
	}	
	
}
