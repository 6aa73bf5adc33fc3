/*
 * Holds a numeric code and an untyped message. Callers must check the message's runtime type
 * before casting it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeResponse implements Serializable {
	private int code;
	private Object message;
	public int getCode() {
		return code;
	}
	public Object getMessage() {
		return message;
	}
}
