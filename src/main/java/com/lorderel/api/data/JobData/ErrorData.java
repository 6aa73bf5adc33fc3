/*
 * Holds an error message and a password string, each read-only through getters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ErrorData implements Serializable {
	private String error;
	private String password;

	public String getError() {
		return error;
	}

	public String getPassword() {
		return password;
	}
}
