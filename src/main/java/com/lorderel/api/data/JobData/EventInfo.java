/*
 * Wraps a list of EventData with a ResponseInfo and a version number.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class EventInfo implements Serializable {

	protected ResponseInfo ResponseInfo = new ResponseInfo();
	protected ArrayList<EventData> Event;
	/**
	 * Reads -999 until setVersion stores a value; Event stays null if never filled.
	 */
	private int version = -999;

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

	public ArrayList<EventData> getEvent() {
		return Event;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getVersion() {
		return version;
	}
	
}
