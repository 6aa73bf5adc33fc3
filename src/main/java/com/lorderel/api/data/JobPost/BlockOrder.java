/*
 * Pairs a text label with a display flag in a serializable bean. Both values are fixed by the
 * constructor and can be changed later through the setters.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

@SuppressWarnings("serial")
public class BlockOrder implements Serializable{
	private String text;
	private boolean isDisplay;
	public BlockOrder(String text, boolean isDisplay) {
		super();
		this.text = text;
		this.isDisplay = isDisplay;
	}
	public boolean getIsDisplay() {
		return isDisplay;
	}
	public String getText() {
		return text;
	}
	public void setIsDisplay(boolean isDisplay) {
		this.isDisplay = isDisplay;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	

}
