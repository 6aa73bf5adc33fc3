/*
 * Describes one event entry: deadline and timestamp values, a login flag, several image and
 * background strings, a title, a web string and a view ID. Every field has a plain getter and
 * setter with no checks.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class EventData implements Serializable {
	/**
	 * deadline and timeStamp are raw longs stored as given; their unit is whatever the setter's
	 * caller uses, and both default to 0.
	 */
	private long deadline;
	private boolean login;
	private String largImage;
	private String backgroundImage;
	private String background;
	private String image;

	/**
	 * String fields default to null until set.
	 */
	private String title;
	private String web;
	private String viewID;
	private long timeStamp;

	public long getDeadline() {
		return deadline;
	}

	public boolean isLogin() {
		return login;
	}

	public String getLargImage() {
		return largImage;
	}

	public String getTitle() {
		return title;
	}

	public String getWeb() {
		return web;
	}

	public String getViewID() {
		return viewID;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getBackgroundImage() {
		return backgroundImage;
	}

	public String getBackground() {
		return background;
	}

	public String getImage() {
		return image;
	}

	public void setBackgroundImage(String s) {
		backgroundImage = s;
	}

	public void setDeadline(long d) {
		deadline = d;
	}

	public void setBackground(String d) {
		background = d;
	}

	public void setImage(String d) {
		image = d;
	}

	public void setLogin(boolean d) {
		login = d;
	}

	public void setLargImage(String d) {
		largImage = d;
	}

	public void setTitle(String d) {
		title = d;
	}

	public void setWeb(String d) {
		web = d;
	}

	public void setViewID(String d) {
		viewID = d;
	}

	public void setTimeStamp(long t) {
		timeStamp = t;
	}

}
