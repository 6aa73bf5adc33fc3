/*
 * Holds four lists of ScoreData, one per skill field, behind plain accessors. Getters return the
 * stored list itself and setters keep the caller's list, so edits made through either reference
 * show up in this object.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class Language implements Serializable{
	private ArrayList<ScoreData> Hear;
	private ArrayList<ScoreData> Read;
	private ArrayList<ScoreData> Say;
	private ArrayList<ScoreData> Write;
	public ArrayList<ScoreData> getHear() {
		return Hear;
	}
	public ArrayList<ScoreData> getRead() {
		return Read;
	}
	public ArrayList<ScoreData> getSay() {
		return Say;
	}
	public ArrayList<ScoreData> getWrite() {
		return Write;
	}
	public void setHear(ArrayList<ScoreData> hear) {
		Hear = hear;
	}
	public void setRead(ArrayList<ScoreData> read) {
		Read = read;
	}
	public void setSay(ArrayList<ScoreData> say) {
		Say = say;
	}
	public void setWrite(ArrayList<ScoreData> write) {
		Write = write;
	}
	
	

}
